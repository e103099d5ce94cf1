/*
 * Handles a tap that picks a dance template. It stamps the template with the picture path read
 * from the adapter's listener and puts the template id on the current activity's intent. It then
 * shows a toast and finishes that activity with RESULT_OK. Nothing happens while the adapter has
 * no listener.
 */
package app.calledor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.ui.fragment.CalleDorFragment;

public final class ChooseStyleClickListener implements View.OnClickListener {

    /**
     * The adapter's listener is read at click time, not at construction, so a listener set after
     * this object was built is still used.
     */
    public final VideoMaterialAdapter fragment;

    public final DanceStyleConfigEntity style;

    public ChooseStyleClickListener(VideoMaterialAdapter fragment, DanceStyleConfigEntity style) {
        this.fragment = fragment;
        this.style = style;
    }


    @Override
    public void onClick(View v) {
        VideoMaterialAdapter fragmentOut = this.fragment;
        // When set, the listener must be an CalleDorFragment, because its picPath is read below.
        VideoMaterialAdapter.Listener listener = fragmentOut.listener;
        if (listener != null) {
            DanceStyleConfigEntity entity = this.style;
            entity.makeFromPicPath = ((CalleDorFragment) listener).picPath;
            // 带着选中的模板id返回上一页
            Activity activity = AppContextHolder.getCurrentActivity();
            // The activity's own launching intent is reused as the result data, so the id goes
            // back under KEY_BUNDLE_DATA alongside whatever extras it already held.
            Intent intent = activity.getIntent();
            intent.putExtra("KEY_BUNDLE_DATA", entity.id);
            Toast.makeText(activity, "您已选择【" + entity.danceName + "】模版", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
