package app.calledor;

import android.view.View;

import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;

/**
 * Selects a style through the group adapter's listener. The item listener must be a
 * DanceMakeInnerListener and the chosen listener an CalleDorMakeActivity, or the casts throw.
 */
public final class StyleClickListener implements View.OnClickListener {
    public final DanceStyleItemAdapter adapter;
    public final DanceStyleConfigEntity style;

    public StyleClickListener(DanceStyleItemAdapter adapter, DanceStyleConfigEntity style) {
        this.adapter = adapter;
        this.style = style;
    }

    @Override
    public void onClick(View view) {
        DanceStyleItemAdapter outer = this.adapter;
        DanceStyleConfigEntity entity = this.style;
        // Nothing happens when either listener is unset.
        DanceStyleGroupAdapter.OnStyleChosenListener chosenListener;
        // 经由项监听取到组适配器上的选择监听
        if (outer.listener != null && (chosenListener = ((DanceStyleGroupAdapter.StyleGroupViewHolder.DanceMakeInnerListener) outer.listener)
                .groupAdapter()
                .listener) != null) {
            ((CalleDorMakeActivity) chosenListener).selectedStyle = entity;
            ((CalleDorMakeActivity) chosenListener).adapter.selectStyle(entity);
        }
    }
}
