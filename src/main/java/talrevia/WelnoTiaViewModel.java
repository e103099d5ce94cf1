package talrevia;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.feature.PageAction;

/**
 * Events shared by the main screen, the personal center and the history pages. It is taken from
 * the activity's ViewModelProvider (ViewModelFactory), so every fragment of that activity sees the
 * same instance.
 */
public final class WelnoTiaViewModel extends ViewModel {

    /**
     * Edit mode of the history lists: true shows the delete bar in place of the tab bar.
     */
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>();

    /**
     * Whether deleting is allowed at the moment; true hides the tab bar's delete button.
     */
    public final MutableLiveData<Boolean> deleteToggle = new MutableLiveData<>();

    /**
     * Posted on every scroll of the personal center: true once its content is scrolled to the
     * bottom, so the visible history list asks for its next page.
     */
    public final MutableLiveData<Boolean> loadNextPage = new MutableLiveData<>();

    /**
     * True when a task of any feature was made, finished or retried, so the history lists and the
     * personal center load their records again.
     */
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();

    /**
     * The personal center's hidden state, posted from its onHiddenChanged.
     */
    public final MutableLiveData<Boolean> pageHidden = new MutableLiveData<>();

    /**
     * True after the pay page returns, so the personal center loads the user info again.
     */
    public final MutableLiveData<Boolean> userInfoUpdated = new MutableLiveData<>();

    /**
     * Whether a history request is running.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * An action for the history page that is on screen.
     */
    public final MutableLiveData<PageAction> visibility = new MutableLiveData<>();

    /**
     * The picture made for sharing from the text-to-image history.
     */
    public final MutableLiveData<Bitmap> resultData = new MutableLiveData<>();

    /**
     * True hides the home showcase's action image and starts its pulse again.
     */
    public final MutableLiveData<Boolean> showCaseHideEvent = new MutableLiveData<>();
}
