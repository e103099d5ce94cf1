/*
 * Binds the rows of a muscle history list, each showing one record's picture, state, title and
 * time. For each row, the before and after image URLs are looked up in the user's saved
 * URL-to-local-path map. A hit is stored on the item, and a miss starts a background download. The
 * row then shows exactly one of the making, success or failed containers, chosen by the item's
 * flags. In edit mode the checkbox and its tap area appear, with the public isEditMode and
 * isSelectAll flags read on every bind.
 */
package app.lorvebex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libaimuscle.R;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import app.ui.MultiTask;

public final class MuscleHistoryAdapter extends BaseRecyclerAdapter {
    public boolean isEditMode;
    public boolean isSelectAll;
    public final Context context;
    /**
     * Maps a row position to a value; a non-empty value marks that row as checked when it is bound
     * in edit mode.
     */
    public final HashMap<Integer, String> selectedPositions;

    public MuscleHistoryAdapter(FragmentActivity activity) {
        super(activity);
        this.context = (Context) new WeakReference(activity).get();
        new Handler(Looper.getMainLooper());
        this.selectedPositions = new HashMap();
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int i) {
        return R.layout.item_ai_muscle_history_layout;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object data, int position) {
        LorveBexRecordEntity.Item itemEntity = (LorveBexRecordEntity.Item) data;
        ImageView imgNormalPic = (ImageView) holder.findView(R.id.img_normal_pic);
        ConstraintLayout containerInline = (ConstraintLayout) holder.findView(R.id.container_inline);
        ConstraintLayout containerMaking = (ConstraintLayout) holder.findView(R.id.container_making);
        TextView tvMaking = (TextView) holder.findView(R.id.tv_making);
        ConstraintLayout containerFailed = (ConstraintLayout) holder.findView(R.id.container_failed);
        TextView tvFailed = (TextView) holder.findView(R.id.tv_failed);
        int tvRetryId = R.id.tv_retry;
        TextView retry = (TextView) holder.findView(tvRetryId);
        ConstraintLayout containerSuccess = (ConstraintLayout) holder.findView(R.id.container_success);
        View viewCheckArea = holder.findView(R.id.view_check_area);
        CheckBox isCheck = (CheckBox) holder.findView(R.id.cb_img_video_edit);
        TextView tapTitle = (TextView) holder.findView(R.id.tv_video_title);
        TextView tapTime = (TextView) holder.findView(R.id.tv_video_date_time);
        boolean isBorn = itemEntity.getIsBorn();
        boolean isBornSuccess = itemEntity.getIsBornSuccess();
        String mNormalResourcePath = itemEntity.beforeImageUrl;
        String mMuscleResourcePath = itemEntity.afterImageUrl;
        // The before picture is displayed only for records that did not succeed; a successful
        // record shows the after picture in the same ImageView instead.
        if (!TextUtils.isEmpty(mNormalResourcePath)) {
            String savedNormalPath = UserManage.getUserBean().lorveBexResourcePath.get(mNormalResourcePath);
            if (TextUtils.isEmpty(savedNormalPath)) {
                // A miss submits a kind 0 DrawResultHandler on a new cached pool. Its callback
                // saves the path and refreshes this row, so the next bind takes the cached branch.
                Executors.newCachedThreadPool().submit(new DrawResultHandler(this, mNormalResourcePath, itemEntity, position));
            } else {
                itemEntity.normalPicPath = savedNormalPath;
            }
            if (!isBornSuccess) {
                ImageLoadUtils.loadImage(this.context, imgNormalPic, mNormalResourcePath);
            }
        }
        if (!TextUtils.isEmpty(mMuscleResourcePath)) {
            String muscleResourcePath = UserManage.getUserBean().lorveBexResourcePath.get(mMuscleResourcePath);
            if (TextUtils.isEmpty(muscleResourcePath)) {
                Executors.newCachedThreadPool().submit(new MultiTask(this, mMuscleResourcePath, itemEntity, 2));
            } else {
                itemEntity.musclePicPath = muscleResourcePath;
            }
            if (isBornSuccess) {
                ImageLoadUtils.loadImageComparable(this.context, imgNormalPic, mMuscleResourcePath);
            }
        }
        // Row 0 is first set to the making layout, but each state branch below sets all four
        // containers again and so decides what stays visible.
        if (position == 0) {
            containerInline.setVisibility(View.GONE);
            containerMaking.setVisibility(View.VISIBLE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            tvMaking.setText(this.context.getString(R.string.format_ai_muscle_making_num_min, new Object[]{String.valueOf(15)}));
        }
        // isBorn is checked before isBornSuccess, so an item flagged as both shows the making
        // state; an item with neither flag shows the failed state.
        if (isBorn) {
            AppLog.debug("刷新为制作状态");
            containerInline.setVisibility(View.GONE);
            containerMaking.setVisibility(View.VISIBLE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            tvMaking.setText(this.context.getString(R.string.format_ai_muscle_making_num_min, new Object[]{String.valueOf(15)}));
        } else if (isBornSuccess) {
            containerInline.setVisibility(View.GONE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.VISIBLE);
            containerMaking.setVisibility(View.GONE);
            bindClickListener(holder, containerSuccess, itemEntity, position);
        } else {
            containerInline.setVisibility(View.GONE);
            containerMaking.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            containerFailed.setVisibility(View.VISIBLE);
            AppLog.error("刷新为生成失败状态");
            // The retry button shows only for retryable items, though its click listener is bound
            // either way.
            if (itemEntity.getIsCanRetry()) {
                retry.setVisibility(View.VISIBLE);
            } else {
                retry.setVisibility(View.GONE);
            }
            tvFailed.setText(itemEntity.failReason);
            bindClickListener(holder, retry, itemEntity, position);
        }
        tapTitle.setText(itemEntity.notes);
        tapTime.setText(itemEntity.addTime);
        if (this.isEditMode) {
            isCheck.setVisibility(View.VISIBLE);
            viewCheckArea.setVisibility(View.VISIBLE);
            // Only failed or successful records can be checked. In-progress ones get a disabled
            // box, and their tap area still takes clicks when isBorn is set.
            boolean isCanSelect = isFinished(itemEntity);
            isCheck.setEnabled(isCanSelect);
            AppLog.debug("是否为可选中状态 => " + isCanSelect);
            if (isCanSelect) {
                isCheck.setChecked(this.isSelectAll);
                AppLog.debug("设置选中状态为 => 选中 isSelectAll = " + this.isSelectAll);
                bindClickListener(holder, isCheck, itemEntity, position);
                bindClickListener(holder, viewCheckArea, itemEntity, position);
            } else {
                if (isBorn) {
                    bindClickListener(holder, viewCheckArea, itemEntity, position);
                }
                isCheck.setChecked(false);
            }
            // The checked state set just above is replaced here by the selectedPositions entry for
            // this position, so the box reflects that map alone.
            isCheck.setChecked(!TextUtils.isEmpty((CharSequence) this.selectedPositions.get(Integer.valueOf(position))));
            return;
        }
        // Outside edit mode the selection controls are hidden and unchecked.
        isCheck.setVisibility(View.GONE);
        viewCheckArea.setVisibility(View.GONE);
        isCheck.setChecked(false);
    }

    /**
     * True for failed or successful records; in-progress records and any other state return false.
     */
    public static boolean isFinished(LorveBexRecordEntity.Item itemEntity) {
        return itemEntity.getIsBornFailed() || itemEntity.getIsBornSuccess();
    }

    /**
     * Returns the first item in list order whose isBorn flag is set, or null if none is.
     */
    public final LorveBexRecordEntity.Item findBornItem() {
        List<LorveBexRecordEntity.Item> resultList = this.items;
        for (int i = 0; i < resultList.size(); i++) {
            LorveBexRecordEntity.Item resultEntity = resultList.get(i);
            if (resultEntity.getIsBorn()) {
                return resultEntity;
            }
        }
        return null;
    }

    /**
     * Returns the first index whose taskId equals the argument, or -1. A null argument throws
     * because equals is called on it, and items with a null taskId never match.
     */
    public final int indexOfTask(String taskId) {
        List<LorveBexRecordEntity.Item> resultList = this.items;
        for (int i = 0; i < resultList.size(); i++) {
            if (taskId.equals(resultList.get(i).taskId)) {
                return i;
            }
        }
        return -1;
    }
}
