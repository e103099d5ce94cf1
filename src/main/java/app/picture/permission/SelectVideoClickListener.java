/*
 * Click handler shared by two screens; kind chooses the behavior and target is cast to match. Kind
 * 0 closes a SelectVideoActivity. Any other kind shows the reset-beauty popup of a
 * ChatTypeFragment.
 */
package app.picture.permission;

import android.view.View;

import app.beauty.ResetBeautyAction;
import app.ui.home.ChatTypeFragment;
import com.fentedex.baselib.ui.SelectVideoActivity;
import com.fentedex.onetapaicameraplus.pop.PopCameraResetBeauty;

public final class SelectVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectVideoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                SelectVideoActivity obj = (SelectVideoActivity) target;
                obj.finish();
                break;
            }
            default: {
                ChatTypeFragment obj = (ChatTypeFragment) target;
                // The popup is created on the first click and cached on the fragment, so later
                // clicks reuse it. Its listener is replaced with a new ResetBeautyAction(8) on
                // every click.
                if (obj.resetBeautyPop == null) {
                    obj.resetBeautyPop = new PopCameraResetBeauty(obj.fragmentActivity);
                }
                PopCameraResetBeauty pop = obj.resetBeautyPop;
                pop.listener = new ResetBeautyAction(8);
                pop.showPopupWindow();
                break;
            }

        }
    }
}
