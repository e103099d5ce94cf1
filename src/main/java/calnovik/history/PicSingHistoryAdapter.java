/*
 * Binds the history list of generation tasks and holds the list-wide edit state that the click
 * listeners read. bindItem picks a panel by taskStatus (0, 50, 100, or a failure as reported by
 * isFail), loads a cover, and attaches new Play, Check, Retry and guide listeners that capture the
 * adapter and the entity. refreshItem merges polled task updates into the stored entities in
 * place. The checked flag lives on each entity, so it survives rebinding, but bindItem in editing
 * mode and setAllSelected both rewrite it.
 */
package calnovik.history;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.calnovik.CalnoVikManager;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicsing.R;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

import java.math.RoundingMode;
import java.util.List;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * AI定格记录 列表适配器
 */
public final class PicSingHistoryAdapter extends BaseRecyclerAdapter<CalnoVikHistoryItemEntity> {

    /**
     * 编辑中
     */
    public boolean editing;
    /**
     * 全选
     */
    public boolean allSelected;
    /**
     * Must be an CalnoVikHistoryFragment, because the click listeners cast it to that type. When
     * it is null, clicks that need it do nothing.
     */
    public ActionListener listener;

    /**
     * The listener is stored as given, and null is allowed, in which case the play, retry and
     * choose-change paths do nothing.
     */
    public PicSingHistoryAdapter(FragmentActivity activity, ActionListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Shows a task's cover from its local file when that file exists, and a default background
     * otherwise. It is static and uses the application context from AppContextHolder rather than
     * the adapter's context.
     */
    public static void loadCover(final CalnoVikHistoryItemEntity entity, ImageView imgNormalPic, View coverBg) {
        final String taskId = entity.taskId;
        CalnoVikManager.Holder holder = CalnoVikManager.holder;
        // The local path is derived from taskId alone, so every state of the same task shows the
        // same file.
        final String path = MediaFileUtils.getPicSingPath(taskId);
        if (CalnoVikManager.isFileExists(path)) {
            try {
                coverBg.setVisibility(View.VISIBLE);
                // Decoding is tried first and the bitmap passes through AppLog.processBitmap; if
                // anything in that throws, the path is handed to ImageLoadUtils instead, and the
                // cover background stays visible.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                imgNormalPic.setImageBitmap(AppLog.processBitmap(AppContextHolder.getContext(), bitmap));
            } catch (Exception e) {
                coverBg.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageIfAlive(AppContextHolder.getContext(), imgNormalPic, path);
            }
        } else {
            coverBg.setVisibility(View.GONE);
            ImageLoadUtils.loadImageComparable(AppContextHolder.getContext(), imgNormalPic, com.fentedex.baselib.R.mipmap.history_default_bg);
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshItem(CalnoVikHistoryItemEntity newEntity) {
        AppLog.log("wdc 刷新adapter结果_refreshItemData_id=" + newEntity.taskId);

        List<CalnoVikHistoryItemEntity> data = this.items;
        for (int i = 0; i < data.size(); i++) {
            // 先根据ID找出当前的数据
            CalnoVikHistoryItemEntity entity = data.get(i);
            // The match is made on taskId: the first match is updated and the loop stops, so any
            // later items with the same id are left untouched. taskId is dereferenced on each
            // stored entity, so every stored item needs a non-null taskId.
            if (entity.taskId.equals(newEntity.taskId)) {
                // 处理中状态未变, 或排队中状态与排队人数均未变时, 直接返回
                if (entity.taskStatus == 50 && entity.taskStatus == newEntity.taskStatus) {
                    // A status 50 entry therefore ignores changes to other fields, such as msg or
                    // pic_url, until its status itself changes.
                    return;
                }
                // For example, a status 0 task whose queue length goes from 3 to 2 passes this
                // check and is copied, while a length of 3 that stays 3 returns early.
                if (entity.taskStatus == 0 && entity.taskStatus == newEntity.taskStatus
                        && entity.queueLeng == newEntity.queueLeng) {
                    return;
                }
                // 数据不一致才更新
                entity.auditStatus = newEntity.auditStatus;
                entity.taskStatus = newEntity.taskStatus;
                entity.canRetry = newEntity.canRetry;
                entity.failReason = newEntity.failReason;
                entity.msg = newEntity.msg;
                entity.videoUrl = newEntity.videoUrl;
                entity.pic_url = newEntity.pic_url;
                entity.waitTime = newEntity.waitTime;
                entity.queueLeng = newEntity.queueLeng;
                // Fields are copied onto the stored object instead of replacing it, so listeners
                // already bound to this entity see the new values. The base class's index overload
                // then refreshes position i.
                refreshItem(i);
                break;
            }
        }
    }

    /**
     * The method returns at once when the value is unchanged, so no redraw happens. Clearing
     * unchecks every entry, while selecting checks every entry except those with status 50, whose
     * flag is left as it was; the whole list is then redrawn.
     */
    public final void setAllSelected(boolean allSelected) {
        if (allSelected == this.allSelected) {
            return;
        }
        if (!allSelected) {
            this.allSelected = false;
            // 全选取消时，清除所有选中状态
            for (CalnoVikHistoryItemEntity entity : this.items) {
                entity.checked = false;
            }
        } else {
            for (CalnoVikHistoryItemEntity entity : this.items) {
                // 全选时，制作中的任务不可选
                if (entity.taskStatus != 50) {
                    entity.checked = true;
                }
            }
        }
        this.allSelected = allSelected;
        notifyDataChanged();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public final void bindItem(BaseViewHolder holder, CalnoVikHistoryItemEntity item, int position) {
        CalnoVikHistoryItemEntity entity = item;
        View container_inline = (ConstraintLayout) holder.findView(R.id.container_inline);
        TextView tv_inline = (TextView) holder.findView(R.id.tv_inline);
        View container_making = (ConstraintLayout) holder.findView(R.id.container_making);
        TextView tv_making = (TextView) holder.findView(R.id.tv_making);
        View container_failed = (ConstraintLayout) holder.findView(R.id.container_failed);
        TextView tvRetry = (TextView) holder.findView(R.id.tv_retry);
        TextView tv_how_to_choice = (TextView) holder.findView(R.id.tv_how_to_choice);
        TextView tv_failed = (TextView) holder.findView(R.id.tv_failed);
        View container_success = (ConstraintLayout) holder.findView(R.id.container_success);
        ImageView imgNormalPic = (ImageView) holder.findView(R.id.img_normal_pic);
        View viewCheckArea = holder.findView(R.id.view_check_area);
        View viewCoverBg = holder.findView(R.id.view_cover_bg);
        TextView tv_video_date_time = (TextView) holder.findView(R.id.tv_video_date_time);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_img_video_edit);

        // 显示重试时间
        tv_video_date_time.setText(TextUtils.isEmpty(entity.retryTime) ? "" : entity.retryTime);
        // In editing mode, binding also writes back entity.checked: allSelected forces it to true,
        // and status 50 rows are forced to false and get a different button drawable. Outside
        // editing the checkbox is hidden and checked is left untouched.
        if (editing) {
            viewCheckArea.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            if (entity.taskStatus != 50) {
                checkBox.setButtonDrawable(AppContextHolder.getContext().getDrawable(com.fentedex.baselib.R.drawable.selector_history_edit_enabled));
                if (allSelected || entity.checked) {
                    entity.checked = true;
                    checkBox.setChecked(true);
                } else {
                    entity.checked = false;
                    checkBox.setChecked(false);
                }
            } else {
                entity.checked = false;
                checkBox.setChecked(false);
                checkBox.setButtonDrawable(context.getDrawable(com.fentedex.baselib.R.mipmap.sel_pic_d));
            }
        } else {
            viewCheckArea.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }

        if (entity.taskStatus == 0) { // 排队中
            loadCover(entity, imgNormalPic, viewCoverBg);
            container_inline.setVisibility(View.VISIBLE);
            container_making.setVisibility(View.GONE);
            container_failed.setVisibility(View.GONE);
            container_success.setVisibility(View.GONE);
            // Minutes are waitTime divided by 60 with no decimals, rounded down, and shown with 1
            // as the floor. For example, waitTime 150 gives 2, while waitTime 45 gives 0 and shows
            // 1. A queue length of 0 or below also shows 1.
            int queuingMinute = AppInfo.toBigDecimal(entity.waitTime).divide(AppInfo.toBigDecimal(60), 0, RoundingMode.DOWN).intValue();
            String num = entity.queueLeng <= 0 ? "1" : entity.queueLeng + "";
            String minute = queuingMinute > 0 ? queuingMinute + "" : "1";
            tv_inline.setText(AppContextHolder.getContext().getString(R.string.format_ai_sing_queue_num_min, num, minute));
        } else if (entity.taskStatus == 50) { // 处理中
            loadCover(entity, imgNormalPic, viewCoverBg);
            container_inline.setVisibility(View.GONE);
            container_making.setVisibility(View.VISIBLE);
            container_failed.setVisibility(View.GONE);
            container_success.setVisibility(View.GONE);
            // The same rounding applies to generateTime: 200 gives 3, and anything under 60 shows
            // 1.
            int makingMinute = AppInfo.toBigDecimal(entity.generateTime).divide(AppInfo.toBigDecimal(60), 0, RoundingMode.DOWN).intValue();
            tv_making.setText(AppContextHolder.getContext().getString(R.string.format_ai_sing_making_num_min, makingMinute > 0 ? makingMinute + "" : "1"));
        } else if (entity.taskStatus == 100) { // 已完成
            // Finished tasks load pic_url instead of the local cover, and their cover background
            // is hidden.
            ImageLoadUtils.loadImageIfAlive(AppContextHolder.getContext(), imgNormalPic, entity.pic_url);
            container_inline.setVisibility(View.GONE);
            container_making.setVisibility(View.GONE);
            container_failed.setVisibility(View.GONE);
            container_success.setVisibility(View.VISIBLE);
            viewCoverBg.setVisibility(View.GONE);
        } else if (entity.isFail()) { // 失败情况下
            loadCover(entity, imgNormalPic, viewCoverBg);
            container_inline.setVisibility(View.GONE);
            container_making.setVisibility(View.GONE);
            container_failed.setVisibility(View.VISIBLE);
            container_success.setVisibility(View.GONE);
            // Retry is shown only when addTime passes UserManage.isWithinTwoDays and retryDoorOpen
            // returns true; both other paths hide it.
            if (UserManage.isWithinTwoDays(entity.addTime)) {
                // 是否展示重试按钮
                if (entity.retryDoorOpen()) {
                    tvRetry.setVisibility(View.VISIBLE);
                } else {
                    tvRetry.setVisibility(View.GONE);
                }
            } else {
                tvRetry.setVisibility(View.GONE);
            }
            tv_failed.setText(entity.getFailReason());
            // 审核状态为11或12时展示“如何挑选照片”
            if (entity.auditStatus > 10 && entity.auditStatus < 13) {
                tv_how_to_choice.setVisibility(View.VISIBLE);
            } else {
                tv_how_to_choice.setVisibility(View.GONE);
            }
        }

        // New listeners are built on every bind, so a recycled row acts on the entity it currently
        // shows. Play and Check both read editing at tap time, not at bind time.
        container_success.setOnClickListener(new PlayClickListener(this, entity));
        viewCheckArea.setOnClickListener(new CheckClickListener(this, entity, checkBox));
        tvRetry.setOnClickListener(new RetryClickListener(this, entity));
        tv_how_to_choice.setOnClickListener(new HowToChoiceClickListener());
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_pic_sing_record;
    }

    /**
     * It declares no methods, so it carries no callbacks of its own.
     */
    public interface ActionListener {
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

}
