/*
 * Groups the camera screen's views into final public fields that the screen reads directly. The
 * constructor is the only writer and there is no getter, so root is read as a field. Two
 * live-window types from the imported SDK package are held side by side, one basic and one
 * extended, along with custom expand-function and progress widgets.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fentedex.onetapaicameraplus.widgets.AiMpExpandFuncView;
import com.fentedex.onetapaicameraplus.widgets.MagicProgress;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsLiveWindowExt;

/**
 * View binding of the camera screen (CameraActivity): the two preview windows, the capture, switch,
 * more and exit controls, the beauty and filter tabs, the intensity bar, the result panel
 * (tipTopPanel) with its save buttons and progress view, the focus box, the captured picture, the
 * shutter image and the frame-rate text.
 */
public final class CameraBinding {
    public final ConstraintLayout root;
    public final AiMpExpandFuncView expandFuncView;
    public final TextView textBeauty;
    public final TextView textFilter;
    public final ConstraintLayout bannerContainer;
    public final FrameLayout aiButton;
    public final ImageView iconClose;
    public final ImageView iconExit;
    public final ImageView focusView;
    public final ImageView moreButton;
    public final ImageView resultImage;
    /**
     * iconSwitch is a TextView although the controls next to it are ImageViews, so text calls
     * apply to it rather than image calls.
     */
    public final TextView iconSwitch;
    public final ImageView largeImg;
    /**
     * saveButton, saveListButton and progressView are LinearLayouts, so listeners and visibility
     * set through these fields act on the whole row.
     */
    public final LinearLayout saveButton;
    public final LinearLayout saveListButton;
    public final LinearLayout progressView;
    /**
     * surfaceView and surfaceViewExt are separate instances of two different types, so code that
     * works with one preview must use the matching field.
     */
    public final NvsLiveWindow surfaceView;
    public final NvsLiveWindowExt surfaceViewExt;
    /**
     * MagicProgress is a custom widget type, distinct from the LinearLayout held in progressView.
     */
    public final MagicProgress videoProgressBar;
    public final ConstraintLayout tipTopPanel;
    public final TextView filterNameText;
    public final TextView fpsText;
    public final TextView labelText;
    public final TextView infoText;

    public CameraBinding(ConstraintLayout root, AiMpExpandFuncView expandFuncView, TextView textBeauty, TextView textFilter,
                         ConstraintLayout bannerContainer, FrameLayout aiButton, ImageView iconClose, ImageView iconExit,
                         ImageView focusView, ImageView moreButton, ImageView resultImage, TextView iconSwitch,
                         ImageView largeImg, LinearLayout saveButton, LinearLayout saveListButton,
                         LinearLayout progressView, NvsLiveWindow surfaceView, NvsLiveWindowExt surfaceViewExt,
                         MagicProgress videoProgressBar, ConstraintLayout tipTopPanel, TextView filterNameText,
                         TextView fpsText, TextView labelText, TextView infoText) {
        this.root = root;
        this.expandFuncView = expandFuncView;
        this.textBeauty = textBeauty;
        this.textFilter = textFilter;
        this.bannerContainer = bannerContainer;
        this.aiButton = aiButton;
        this.iconClose = iconClose;
        this.iconExit = iconExit;
        this.focusView = focusView;
        this.moreButton = moreButton;
        this.resultImage = resultImage;
        this.iconSwitch = iconSwitch;
        this.largeImg = largeImg;
        this.saveButton = saveButton;
        this.saveListButton = saveListButton;
        this.progressView = progressView;
        this.surfaceView = surfaceView;
        this.surfaceViewExt = surfaceViewExt;
        this.videoProgressBar = videoProgressBar;
        this.tipTopPanel = tipTopPanel;
        this.filterNameText = filterNameText;
        this.fpsText = fpsText;
        this.labelText = labelText;
        this.infoText = infoText;
    }
}
