package app.calledor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.PicDanceRecordEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import java.util.List;

import ui.picdance.PicDanceManager;

/**
 * AI图片跳舞 历史记录列表适配器
 */
public final class PicDanceHistoryAdapter extends BaseRecyclerAdapter<PicDanceHistoryEntity> {

    /**
     * 编辑中
     */
    public boolean editMode;
    /**
     * 全选
     */
    public boolean allChecked;
    /**
     * Must be a PicDanceHistoryFragment, because the click listeners cast it to that type.
     */
    public Listener listener;

    public PicDanceHistoryAdapter(FragmentActivity activity, Listener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Shows the picture the task was made from, kept in the task's record, with the cover
     * overlay. Without one the default background is shown.
     */
    public static void loadCover(PicDanceHistoryEntity entity, ImageView imgNormalPic, View coverBg) {
        PicDanceRecordEntity record = PicDanceManager.findRecord(entity.taskId);
        String path = record == null ? "" : record.localImgPath;
        if (!TextUtils.isEmpty(path) && PicDanceManager.isLocalFileValid(path)) {
            coverBg.setVisibility(View.VISIBLE);
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                imgNormalPic.setImageBitmap(AppLog.processBitmap(AppContextHolder.getContext(), bitmap));
            } catch (Exception e) {
                ImageLoadUtils.loadImageIfAlive(AppContextHolder.getContext(), imgNormalPic, path);
            }
        } else {
            coverBg.setVisibility(View.GONE);
            ImageLoadUtils.loadImageComparable(AppContextHolder.getContext(), imgNormalPic, com.fentedex.baselib.R.mipmap.history_default_bg);
        }
    }

    /**
     * A polled task came back: the first item with its taskId takes the new state and only that
     * row is redrawn.
     */
    public final void onTaskFinished(PicDanceHistoryEntity newEntity) {
        AppLog.log("wdc 刷新adapter结果_refreshItemData_id=" + newEntity.taskId);
        List<PicDanceHistoryEntity> data = this.items;
        for (int i = 0; i < data.size(); i++) {
            PicDanceHistoryEntity entity = data.get(i);
            if (entity.taskId.equals(newEntity.taskId)) {
                // 处理中状态未变, 或排队中状态与排队人数均未变时, 不刷新
                if (entity.taskStatus == 50 && newEntity.taskStatus == 50) {
                    return;
                }
                if (entity.taskStatus == 0 && newEntity.taskStatus == 0 && entity.queueLeng == newEntity.queueLeng) {
                    return;
                }
                entity.taskStatus = newEntity.taskStatus;
                entity.videoUrl = newEntity.videoUrl;
                entity.queueLeng = newEntity.queueLeng;
                entity.waitTime = newEntity.waitTime;
                entity.generateTime = newEntity.generateTime;
                entity.auditStatus = newEntity.auditStatus;
                entity.canRetry = newEntity.canRetry;
                refreshItem(i);
                return;
            }
        }
    }

    public final void setAllChecked(boolean allChecked) {
        if (allChecked == this.allChecked) {
            return;
        }
        // 全选时，制作中的任务不可选
        for (PicDanceHistoryEntity entity : this.items) {
            if (!allChecked || entity.taskStatus != 50) {
                entity.checked = allChecked;
            }
        }
        this.allChecked = allChecked;
        notifyDataChanged();
    }

    /**
     * Drops the select-all state, for a list that is about to be loaded again.
     */
    public final void resetState() {
        allChecked = false;
        notifyDataChanged();
    }

    /**
     * Redraws the whole list after items was replaced.
     */
    public final void refreshData() {
        notifyDataChanged();
    }

    @Override
    public final void bindItem(BaseViewHolder holder, PicDanceHistoryEntity entity, int position) {
        View containerInline = holder.findView(R.id.container_inline);
        TextView tvInline = holder.findView(R.id.tv_inline);
        View containerMaking = holder.findView(R.id.container_making);
        TextView tvMaking = holder.findView(R.id.tv_making);
        View containerFailed = holder.findView(R.id.container_failed);
        TextView tvRetry = holder.findView(R.id.tv_retry);
        TextView tvHowToChoice = holder.findView(R.id.tv_how_to_choice);
        TextView tvFailed = holder.findView(R.id.tv_failed);
        View containerSuccess = holder.findView(R.id.container_success);
        ImageView imgNormalPic = holder.findView(R.id.img_normal_pic);
        View viewCheckArea = holder.findView(R.id.view_check_area);
        View viewCoverBg = holder.findView(R.id.view_cover_bg);
        TextView tvVideoDateTime = holder.findView(R.id.tv_video_date_time);
        CheckBox checkBox = holder.findView(R.id.cb_img_video_edit);

        tvVideoDateTime.setText(TextUtils.isEmpty(entity.addTime) ? "" : entity.addTime);
        if (editMode) {
            viewCheckArea.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            // Tasks being made cannot be deleted, so they are never checked.
            if (entity.taskStatus != 50) {
                checkBox.setButtonDrawable(context.getDrawable(com.fentedex.baselib.R.drawable.selector_history_edit_enabled));
                entity.checked = allChecked || entity.checked;
                checkBox.setChecked(entity.checked);
            } else {
                entity.checked = false;
                checkBox.setButtonDrawable(context.getDrawable(com.fentedex.baselib.R.mipmap.sel_pic_d));
            }
        } else {
            viewCheckArea.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }

        containerInline.setVisibility(entity.taskStatus == 0 ? View.VISIBLE : View.GONE);
        containerMaking.setVisibility(entity.taskStatus == 50 ? View.VISIBLE : View.GONE);
        containerSuccess.setVisibility(entity.taskStatus == 100 ? View.VISIBLE : View.GONE);
        containerFailed.setVisibility(entity.isFail() ? View.VISIBLE : View.GONE);
        if (entity.taskStatus == 100) {
            viewCoverBg.setVisibility(View.GONE);
            ImageLoadUtils.loadImageIfAlive(context, imgNormalPic, entity.videoUrl);
        } else {
            loadCover(entity, imgNormalPic, viewCoverBg);
        }
        if (entity.taskStatus == 0) { // 排队中
            // Seconds are shown as whole minutes, at least 1; a queue of 0 or less shows as 1.
            int minute = Math.max(entity.waitTime / 60, 1);
            int num = Math.max(entity.queueLeng, 1);
            tvInline.setText(context.getString(R.string.format_ai_pic_dance_queue_num_min, String.valueOf(num), String.valueOf(minute)));
        } else if (entity.taskStatus == 50) { // 处理中
            int minute = Math.max(entity.generateTime / 60, 1);
            tvMaking.setText(context.getString(R.string.format_ai_pic_dance_making_num_min, String.valueOf(minute)));
        } else if (entity.isFail()) { // 失败
            // Audit status 11 or 12 is a picture that broke the rules: it is not retried, and the
            // "how to choose a picture" guide is offered instead.
            boolean violation = entity.auditStatus > 10 && entity.auditStatus < 13;
            tvFailed.setText(violation ? R.string.string_born_violation_failed : R.string.string_born_failed);
            tvHowToChoice.setVisibility(violation ? View.VISIBLE : View.GONE);
            tvRetry.setVisibility(!violation && entity.canRetry != 0 ? View.VISIBLE : View.GONE);
        }

        // Rows are recycled, so the listeners are replaced on every bind.
        containerSuccess.setOnClickListener(new HistoryPlayClickListener(this, entity));
        viewCheckArea.setOnClickListener(new HistoryItemClickListener(this, entity, checkBox));
        tvRetry.setOnClickListener(new RetryTaskClickListener(this, entity));
        tvHowToChoice.setOnClickListener(new DefaultClickListener());
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_pic_dance_record;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    /**
     * Carries no methods. The click listeners cast it to PicDanceHistoryFragment.
     */
    public interface Listener {
    }
}
