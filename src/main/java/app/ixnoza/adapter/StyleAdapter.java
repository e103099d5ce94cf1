/*
 * Shows redraw styles as a list of icons with names and highlights the row whose position equals
 * selectedIndex.
 */
package app.ixnoza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicredraw.R;
import com.fentedex.libpicredraw.entities.RedrawStyleEntity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import com.fentedex.baselib.mgr.AppContextHolder;

public final class StyleAdapter extends BaseRecyclerAdapter {
    /**
     * This is read only in bindItem, so a change shows only after the affected rows are rebound.
     * Its default of 0 highlights the first style.
     */
    public int selectedIndex;

    public StyleAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final void bindItem(BaseViewHolder output, Object inputObj, int position) {
        Group group;
        // Items are raw Objects here and must be RedrawStyleEntity instances, or the cast throws
        // ClassCastException.
        final RedrawStyleEntity entity = (RedrawStyleEntity) inputObj;
        group = output.findView(R.id.g_sel_view);
        final ImageView styleImage = output.findView(R.id.img_style);
        final TextView styleView = output.findView(R.id.tv_style_name);
        ImageView seleted = output.findView(R.id.seleted_sle);
        // For example, with selectedIndex 2, only the row at position 2 shows the selection group
        // and marker. Every other row hides both, which also resets recycled views.
        if (selectedIndex == position) {
            group.setVisibility(View.VISIBLE);
            seleted.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
            seleted.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadImageIfAlive(AppContextHolder.getCurrentActivity(), styleImage, entity.icon);
        styleView.setText(entity.styleStr);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_redraw_style;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[]{};
    }
}
