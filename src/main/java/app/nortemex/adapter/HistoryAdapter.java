/*
 * Binds history records, each showing a date, an image and one of three states read from the
 * record: in progress, succeeded or failed. Succeeded items register their image for clicks and
 * failed items register their retry text. In edit mode every item also registers its check area.
 * Check marks come from checkedStates, keyed by position. findPositionByTaskId maps a task id back
 * to an index, so a caller can refresh a single row.
 */
package app.nortemex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

/**
 * 历史记录 Adapter
 */
public final class HistoryAdapter extends BaseRecyclerAdapter<AiNorteMexHistoryEntity.ImgListDTO> {

    public final Context context;
    /**
     * Maps each position to its check value. A value above 0 means checked and a missing key means
     * unchecked. The field is not final, so a caller may replace the whole map.
     */
    public HashMap<Integer, Integer> checkedStates;
    /**
     * 是否进入了编辑模式。
     */
    public boolean editMode;

    public HistoryAdapter(FragmentActivity activity) {
        super(activity);
        context = new WeakReference<>(activity).get();
        checkedStates = new HashMap<>();
    }

    /**
     * 根据 taskId 找到对应下标，找不到时返回 -1。
     */
    public int findPositionByTaskId(String taskId) {
        // Linear scan where the first match wins. It calls equals on each item's taskId, so an
        // item with a null taskId throws NullPointerException, while a null argument simply never
        // matches and yields -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).taskId.equals(taskId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, AiNorteMexHistoryEntity.ImgListDTO itemData, int position) {
        AiNorteMexHistoryEntity.ImgListDTO data = itemData;

        TextView tvInLineOrMaking = viewHolder.findView(R.id.tv_in_line_or_making);
        TextView tvRetry = viewHolder.findView(R.id.tv_retry);
        ImageView imgHistoryFrame = viewHolder.findView(R.id.img_history_frame);
        TextView tvFailed = viewHolder.findView(R.id.tv_failed);
        TextView tvTitle = viewHolder.findView(R.id.tv_title);
        TextView tvDate = viewHolder.findView(R.id.tv_date);
        CheckBox checkBox = viewHolder.findView(R.id.cb_edit);
        View viewEditCheck = viewHolder.findView(R.id.view_edit_check);

        Group groupInLineOrMaking = viewHolder.findView(R.id.group_in_line_or_making);
        Group groupFailed = viewHolder.findView(R.id.group_failed);
        Group groupInvalid = viewHolder.findView(R.id.group_invalid);
        Group groupEdit = viewHolder.findView(R.id.group_edit);

        boolean isBorn = data.getIsBorn();
        boolean isSuccess = data.getIsSuccess();
        boolean isFailed = data.getIsFailed();

        tvDate.setText(data.addTime);
        String imgUrl0 = data.magicImgUrl;
        // magicImgUrl is loaded for every state, and the success branch then loads imgUrl into the
        // same view.
        ImageLoadUtils.loadImage(context, imgHistoryFrame, imgUrl0);
        // The flags are tested in this order, so a record that is both born and failed shows as in
        // progress. If no flag is set, none of these views is touched by the branches.
        if (isBorn) {
            groupInLineOrMaking.setVisibility(View.VISIBLE);
            tvRetry.setVisibility(View.GONE);
            groupFailed.setVisibility(View.GONE);
            groupInvalid.setVisibility(View.GONE);
            // For example, a magicPreDoneTime of 5 is passed as the string "5" into the format
            // resource.
            String strFormat = context.getString(R.string.format_ai_making_num_min, String.valueOf(data.magicPreDoneTime));
            tvInLineOrMaking.setText(strFormat);
        } else if (isSuccess) {
            tvRetry.setVisibility(View.GONE);
            groupInLineOrMaking.setVisibility(View.GONE);
            groupFailed.setVisibility(View.GONE);
            groupInvalid.setVisibility(View.GONE);
            ImageLoadUtils.loadImageIfAlive(context, imgHistoryFrame, data.imgUrl);
            bindClickListener(viewHolder, imgHistoryFrame, itemData, position);
        } else if (isFailed) {
            // Retry shows only when the record allows it, but the retry view gets a click binding
            // either way.
            if (data.getIsCanRetry()) {
                tvRetry.setVisibility(View.VISIBLE);
            } else {
                tvRetry.setVisibility(View.GONE);
            }
            groupFailed.setVisibility(View.VISIBLE);
            groupInLineOrMaking.setVisibility(View.GONE);
            groupInvalid.setVisibility(View.GONE);
            tvFailed.setText(data.failReason);
            bindClickListener(viewHolder, tvRetry, itemData, position);
        }

        // Records still in progress cannot be selected: their box is disabled, and in edit mode it
        // is forced unchecked whatever checkedStates holds.
        boolean enableSelect = !data.getIsBorn();
        checkBox.setEnabled(enableSelect);
        if (editMode) {
            groupEdit.setVisibility(View.VISIBLE);

            if (enableSelect) {
                Integer checkedState = checkedStates.get(position);
                if (checkedState == null) {
                    checkedState = 0;
                }
                checkBox.setChecked(checkedState > 0);
            } else {
                checkBox.setChecked(false);
            }
            // The click binding goes on the check area, not on the box itself.
            bindClickListener(viewHolder, viewEditCheck, itemData, position);
        } else {
            groupEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_magic_paint_history_layout;
    }

    @Override
    public int[] getItemMargins() {
        return new int[0];
    }
}
