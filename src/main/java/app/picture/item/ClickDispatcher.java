/*
 * Routes taps from several lists through one OnClickListener whose kind picks the branch. Kind 0
 * toggles a feedback option and shows or hides the pop-up's free-text input. Kind 1 dismisses a
 * reminder and reports agreement. Kind 2 opens a corner video preview for a dance style, and any
 * other kind records a character choice. The constructor stores target and payload as plain
 * Objects, and each branch casts them to the types its kind expects, so a dispatcher built with a
 * mismatched kind throws a ClassCastException when tapped.
 */
package app.picture.item;

import android.view.View;
import android.view.ViewGroup;

import com.fentedex.baselib.entities.ExtractPersonEntity;
import com.fentedex.baselib.entities.FeedBackChoseEntity;
import com.fentedex.baselib.pop.PopCornerVideoSamePreview;
import com.fentedex.baselib.pop.PopFeedbackWindow;
import com.fentedex.baselib.pop.PopReminder;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;

import app.home.adapters.CharacterAdapter;
import app.home.adapters.CharacterClickHandler;
import app.calledor.DanceStyleGroupAdapter;
import app.calledor.DanceStyleItemAdapter;
import app.media.CallbackDispatcher;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the character branch.
     */
    public final int kind;
    /**
     * The adapter or pop-up the tap acts on; each branch casts it to the type its kind expects.
     */
    public final Object target;
    /**
     * The row entity or callback for the tap, cast by each branch just like target.
     */
    public final Object payload;
    public ClickDispatcher(Object target, int kind,Object payload){
        this.kind =kind;
        this.target =target;
        this.payload =payload;
    }
    /**
     * Runs action for a tap on view, unless the tap comes too soon after the previous one.
     */
    public static void dispatcherTouched(View view, Runnable action) {
        if (androidx.appcompat.app.AppStateHelpers.isFastClick(view)) {
            return;
        }
        action.run();
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                FeedbackAdapter adapter = (FeedbackAdapter) target;
                FeedBackChoseEntity feedBackChoseEntity = (FeedBackChoseEntity) payload;
                // The option is toggled before the redraw and before the chosen list is rebuilt,
                // so both see the new state.
                feedBackChoseEntity.setChosestate(!feedBackChoseEntity.getChosestate());
                adapter.notifyDataSetChanged();
                // Without a listener the tap only toggles and redraws. With one, the listener is
                // cast to a CallbackDispatcher whose owner is the feedback pop-up.
                if (adapter.listener != null) {
                    // Collects every chosen option in list order, e.g. options A, other and C with
                    // A and other chosen give [A, other].
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (((FeedBackChoseEntity) adapter.items.get(i)).getChosestate()) {
                            arrayList.add((FeedBackChoseEntity) adapter.items.get(i));
                        }
                    }
                    PopFeedbackWindow popFeedbackWindow = (PopFeedbackWindow) ((CallbackDispatcher) adapter.listener).owner;
                    int i2 = PopFeedbackWindow.DEFAULT_FLAG;
                    // The free-text input is shown only while the "other" option is chosen
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        // The label must match exactly; the first chosen match shows the input and
                        // returns early, skipping the hide step below.
                        if (((FeedBackChoseEntity) arrayList.get(i3)).getWarnstr().equals("其他")) {
                            popFeedbackWindow.otherMessageInput.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // No chosen option matched, so the input is hidden and its text cleared, which
                    // drops anything typed while it was shown.
                    popFeedbackWindow.otherMessageInput.setVisibility(View.GONE);
                    popFeedbackWindow.otherMessageInput.setText("");
                    return;
                }

                break;
            case 1:
                PopReminder popReminder = (PopReminder) target;
                DialogUtils.AgreeCallback callback = (DialogUtils.AgreeCallback) payload;
                // The reminder is dismissed before the callback gets true, so the callback runs
                // with the pop-up already closed.
                popReminder.dismiss();
                callback.onResult(true);
                break;
            case 2:
                DanceStyleItemAdapter danceStyleItemAdapter = (DanceStyleItemAdapter) target ;
                DanceStyleConfigEntity danceStyleConfigEntity = ((DanceStyleConfigEntity) payload);
                // The preview opens only when both the item listener and the group adapter's style
                // listener are set. The chain casts them to the inner listener and to
                // CalleDorMakeActivity.
                DanceStyleItemAdapter.OnItemClickListener onItemClickListener = danceStyleItemAdapter.listener;
                if (onItemClickListener != null) {
                    DanceStyleGroupAdapter.OnStyleChosenListener chosenListener =
                            ((DanceStyleGroupAdapter.StyleGroupViewHolder.DanceMakeInnerListener) onItemClickListener).groupAdapter().listener;
                    if (chosenListener != null) {
                        CalleDorMakeActivity activity = (CalleDorMakeActivity) chosenListener;
                        // The pop-up is created once per activity and reused on later taps.
                        if (activity.popPreview == null) {
                            activity.popPreview = new PopCornerVideoSamePreview(activity);
                        }
                        PopCornerVideoSamePreview popCornerVideoSamePreview = activity.popPreview;
                        // Keep the preview card at a 9:16 aspect ratio
                        ViewGroup.LayoutParams layoutParams = popCornerVideoSamePreview.dataCard.getLayoutParams();
                        // Float math keeps the fraction, e.g. width 500 gives 500 / 9 * 16 =
                        // 888.9, truncated to 888, where integer division would give 55 * 16 =
                        // 880.
                        layoutParams.height = (int) ((layoutParams.width / 9.0f) * 16.0f);
                        popCornerVideoSamePreview.dataCard.setLayoutParams(layoutParams);
                        activity.popPreview.audioToggle.setVisibility(View.VISIBLE);
                        activity.popPreview.makeSameText.setText("使用模版");
                        activity.popPreview.setupVideo(danceStyleConfigEntity.videoCover, danceStyleConfigEntity.url);
                        PopCornerVideoSamePreview popCornerVideoSamePreview2 = activity.popPreview;
                        // The activity receives the make-same action, and previewStyle is set
                        // after the pop-up is shown to the style whose video it plays.
                        popCornerVideoSamePreview2.makeSameListener = activity;
                        popCornerVideoSamePreview2.showPopupWindow();
                        activity.previewStyle = danceStyleConfigEntity;
                    }
                }
                break;

            default:
                CharacterAdapter characterAdapter = (CharacterAdapter) target;
                ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean childrenBean = (ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean) payload;
                int i4 = childrenBean.getId();
                String str = childrenBean.getIcon();
                // Stores the chosen id on the adapter, copies id and icon into the handler's bean
                // only when a callback is set, then redraws every row.
                characterAdapter.entityId = i4;
                CharacterAdapter.CharacterSelectListener selectListener = characterAdapter.callback;
                if (selectListener != null) {
                    CharacterClickHandler characterClickHandler = (CharacterClickHandler) selectListener;
                    characterClickHandler.bean.setRelationId(i4);
                    characterClickHandler.bean.setIcon(str);
                }
                characterAdapter.notifyDataSetChanged();
                break;
        }
    }
}
