/*
 * Lists same-style entries and tracks a single selection by row position in selectedIndex.
 * selectById moves that selection to the entry with a given id and returns that entry, and
 * bindItem reads selectedIndex to tick the matching row.
 */
package calnovik.history;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libaipicsing.R;
import com.fentedex.libaipicsing.entities.CalnoVikMkSameEntity;

import java.util.List;

/**
 * AI定格 同款 列表适配器
 */
public final class MkSameAdapter extends BaseRecyclerAdapter {

    /**
     * This is an index into items, not an id, and it starts at 0 so the first entry counts as
     * selected before any call.
     */
    public int selectedIndex;

    public MkSameAdapter(Context context) {
        super(context);
        selectedIndex = 0;
    }

    /**
     * 条件选中
     *
     * @param singThemeId 歌曲id
     */
    public final CalnoVikMkSameEntity selectById(int singThemeId) {
        final List<CalnoVikMkSameEntity> data = this.items;
        // An id of 0 means the default first entry, so the list must not be empty here, because
        // get(0) throws IndexOutOfBoundsException on an empty list.
        if (singThemeId == 0) {
            // 默认选中
            if (selectedIndex != 0) {
                selectedIndex = 0;
                notifyDataChanged();
            }
            return data.get(0);
        }
        // 遍历所有歌曲数据
        for (int i = 0; i < data.size(); i++) {
            CalnoVikMkSameEntity singItem = data.get(i);
            if (singItem.id == singThemeId) {
                // 选中
                if (selectedIndex != i) {
                    selectedIndex = i;
                    notifyDataChanged();
                }
                return singItem;
            }
        }
        // When no entry has this id the method returns null and leaves the previous selection in
        // place.
        return null;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object item, int position) {
        CalnoVikMkSameEntity entity = (CalnoVikMkSameEntity) item;
        CheckBox cbSelect = (CheckBox) holder.findView(R.id.cb_select);
        ImageView imgFrame = (ImageView) holder.findView(R.id.img_frame);
        ImageView imgSelect = (ImageView) holder.findView(R.id.img_select);
        View viewMask = holder.findView(R.id.view_mask);
        View viewClickCheck = holder.findView(R.id.view_click_check);
        TextView tv_mode_name = (TextView) holder.findView(R.id.tv_mode_name);

        ImageLoadUtils.loadImageIfAlive(context, imgFrame, entity.singCover);
        // Only the row at selectedIndex shows as ticked and shows the extra select image.
        boolean is_select = selectedIndex == position;
        cbSelect.setChecked(is_select);
        if (is_select) {
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        tv_mode_name.setText(entity.singName);

        // The cover, the mask and the check area are each passed to the base class's
        // bindClickListener with the same item and position.
        bindClickListener(holder, imgFrame, entity, position);
        bindClickListener(holder, viewMask, entity, position);
        bindClickListener(holder, viewClickCheck, entity, position);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_pic_sing_mk_same;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

}
