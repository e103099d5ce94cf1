/*
 * Shows the history of generation jobs as list rows and keeps a selection map for an edit mode.
 * bindItem shows one of four status panels for each entry. It tests the entry's flags in this
 * order: queued, making, succeeded, failed. It then fills in the title and time and, when editMode
 * is on, sets the checkbox from checkedPositions. setSelectAll fills or clears that map from the
 * items list, and removeById, findFirstPending and indexOfId walk the same list in order. editMode
 * and selectAll are plain public fields read at bind time, so rows only show a change to them
 * after they are bound again.
 */
package app.effects.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import callback.BitmapSaveTask;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.TalreViaLoadAnimWidget;
import com.fentedex.libimgvideo.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class HistoryAdapter extends BaseRecyclerAdapter {

    /**
     * Runs work on the main thread; bindItem posts a BitmapSaveTask here instead of running it
     * during binding.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Used by bindItem to format the queue and making texts and to load covers.
     */
    public final Context context;

    /**
     * Maps an adapter position to the id of the item chosen there. bindItem treats a value above
     * zero as checked, so an item whose id is 0 shows unchecked even when it is in the map.
     */
    public HashMap<Integer, Integer> checkedPositions;

    /**
     * When true, bindItem shows the checkbox and check area on every row; it is set from outside
     * and only shows once rows are bound again.
     */
    public boolean editMode;

    /**
     * Last value given to setSelectAll. bindItem writes it into enabled checkboxes before the
     * checkedPositions lookup sets their final state.
     */
    public boolean selectAll;

    public HistoryAdapter(FragmentActivity activity) {
        super(activity);
        context = new WeakReference<>(activity).get();
        this.checkedPositions = new HashMap<>();
        HashMap<Integer, Integer> inlineInfo = new HashMap<>();
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_img_video_history_layout;
    }

    // 以位置作为条目类型
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, Object item, int i) {
        // Every item in this adapter must be a ListDTO, or the cast throws ClassCastException.
        AiImgVideoHistoryEntity.ListDTO dto = (AiImgVideoHistoryEntity.ListDTO) item;

        // 初始化控件
        ImageView imgNormalPic = holder.findView(R.id.img_normal_pic);
        ConstraintLayout containerInline = holder.findView(R.id.container_inline);
        TalreViaLoadAnimWidget aiBoxLoad = holder.findView(R.id.ai_box_load);
        TextView tvInline = holder.findView(R.id.tv_inline);
        TextView tvVideoType = holder.findView(R.id.tv_video_tpye);
        ConstraintLayout containerMaking = holder.findView(R.id.container_making);
        TextView tvMaking = holder.findView(R.id.tv_making);
        ConstraintLayout containerFailed = holder.findView(R.id.container_failed);
        TextView tvFailed = holder.findView(R.id.tv_failed);
        TextView tvRetry = holder.findView(R.id.tv_retry);
        ConstraintLayout containerSuccess = holder.findView(R.id.container_success);
        ImageView imgVideoPlay = holder.findView(R.id.img_video_play);
        View viewCheckArea = holder.findView(R.id.view_check_area);
        CheckBox cbImgVideoEdit = holder.findView(R.id.cb_img_video_edit);
        TextView tvVideoTitle = holder.findView(R.id.tv_video_title);
        TextView tvVideoDateTime = holder.findView(R.id.tv_video_date_time);

        // 获取控件显示内容,先初始化一次封面
        final boolean inline = dto.getIsInline();
        // These flags are read once and decide both how the cover loads and which status panel
        // shows.
        final boolean born = dto.getIsBorn();
        final boolean isSuccess = dto.getIsBornSuccess();
        final int queueCount = dto.queueCount;
        final String waitMin = dto.waitMin;

        // 加载原图
        if (!TextUtils.isEmpty(dto.cover)) {
            // 加载原图,生成成功才加载高清图
            if (isSuccess) {
                AppLog.info("dev - 初始化原图 - 描述词 = " + dto.prompt);
                // A finished job gets its cover through BitmapSaveTask posted to the main handler,
                // so the image is set after this bind returns; unfinished jobs load the cover
                // directly below.
                mainHandler.post(new BitmapSaveTask(this, imgNormalPic, dto, 4));
            } else {
                AppLog.info("dev - 初始化原图的高斯模糊 - 描述词 = " + dto.prompt);
                String cover = dto.cover;
                ImageLoadUtils.loadImage(context, imgNormalPic, cover);
            }
        } else {
            // 初始化封面
            AppLog.debug("dev 初始化封面");
            // Resource 0 leaves the view with no image, so a reused row does not keep the previous
            // entry's cover.
            imgNormalPic.setImageResource(0);
        }

        // 1.排队中
        if (inline) {
            // The flags are tested in a fixed order, so an entry flagged both queued and making
            // shows only the queue panel. Each branch hides the other three panels because rows
            // are reused.
            AppLog.info("刷新为排队状态");
            containerInline.setVisibility(View.VISIBLE);
            containerMaking.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            containerFailed.setVisibility(View.GONE);
            tvVideoType.setVisibility(View.GONE);
            // A queue count of 0 is shown as position 1. For example, queueCount 0 and waitMin "3"
            // fill the string with "1" and "3", while queueCount 5 gives "5".
            String inlineNum = queueCount == 0 ? "1" : String.valueOf(queueCount);
            String showQueue = context.getString(R.string.format_ai_img_video_inline_num_min, inlineNum, String.valueOf(waitMin));
            tvInline.setText(showQueue);
        }
        // 2.制作中
        else if (born) {
            AppLog.info("刷新为制作状态");
            containerInline.setVisibility(View.GONE);
            containerMaking.setVisibility(View.VISIBLE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            tvVideoType.setVisibility(View.GONE);
            // The making text uses only waitMin; the queue count is not shown in this state.
            String showMaking = context.getString(R.string.format_ai_img_video_making_num_min, String.valueOf(waitMin));
            tvMaking.setText(showMaking);
        }
        // 3.生成成功
        else if (isSuccess) {
            containerInline.setVisibility(View.GONE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.VISIBLE);
            containerMaking.setVisibility(View.GONE);
            tvVideoType.setVisibility(View.VISIBLE);

            int videoType = dto.videoType;
            // Types 1, 2 and 3 get the single, double and triple image labels. Any other value
            // hides the label that was just made visible.
            if (videoType == 1) {
                tvVideoType.setText("单图");
            } else if (videoType == 2) {
                tvVideoType.setText("双图");
            } else if (videoType == 3) {
                tvVideoType.setText("三图");
            } else {
                tvVideoType.setVisibility(View.GONE);
            }

            // event
            bindClickListener(holder, containerSuccess, dto, i);
            // The whole success panel and the play icon are both registered through
            // bindClickListener with the same entry and position.
            bindClickListener(holder, imgVideoPlay, dto, i);
        }
        // 4.生成失败
        else {
            containerInline.setVisibility(View.GONE);
            containerMaking.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            containerFailed.setVisibility(View.VISIBLE);
            tvVideoType.setVisibility(View.GONE);

            // The retry text shows only when the entry allows a retry. Its listener is still
            // registered below whether it shows or not.
            boolean canRetry = dto.getIsCanRetry();
            String failReason = dto.failReason;

            if (canRetry) {
                tvRetry.setVisibility(View.VISIBLE);
            } else {
                tvRetry.setVisibility(View.GONE);
            }
            // An empty or null failReason falls back to the built-in failed text.
            if (TextUtils.isEmpty(failReason)) {
                AppLog.warn("刷新为默认的生成失败状态");
                tvFailed.setText(R.string.string_born_failed);
            } else {
                AppLog.warn("刷新为接口返回的生成失败状态");
                tvFailed.setText(failReason);
            }
            // event
            bindClickListener(holder, tvRetry, dto, i);
        }
        tvVideoTitle.setText(dto.prompt);
        tvVideoDateTime.setText(dto.addTime);

        // 是否都可以点击选择,以及如何选择
        if (editMode) {
            // 1.编辑模式下显示选择框
            cbImgVideoEdit.setVisibility(View.VISIBLE);
            viewCheckArea.setVisibility(View.VISIBLE);

            // 2.失败、排队中或生成成功的条目才可选择
            boolean enabled = isBusy(dto);
            // Only entries that pass isBusy get an enabled checkbox and listeners on both the box
            // and the area around it. An entry in the making state keeps a disabled box but still
            // has its check area registered.
            cbImgVideoEdit.setEnabled(enabled);
            if (enabled) {
                // 全选模式还是单选模式
                cbImgVideoEdit.setChecked(selectAll);
                bindClickListener(holder, cbImgVideoEdit, dto, i);
                bindClickListener(holder, viewCheckArea, dto, i);
            } else {
                // 制作中仅响应选择区域的点击
                if (born) {
                    bindClickListener(holder, viewCheckArea, dto, i);
                }
            }
            // 是否选中仍然根据checkedPositions
            Integer checkedId = this.checkedPositions.get(i);
            // A position missing from the map counts as 0, meaning unchecked. For example, after
            // setSelectAll(true) stores id 42 at position 3, row 3 binds as checked.
            if (checkedId == null) {
                checkedId = 0;
            }
            boolean isChecked = checkedId > 0;
            cbImgVideoEdit.setChecked(isChecked);

        } else {
            // 3.非编辑模式,则不显示选择框
            cbImgVideoEdit.setVisibility(View.GONE);
            viewCheckArea.setVisibility(View.GONE);
            // Outside edit mode the box is hidden and unchecked, so a reused row carries no check.
            cbImgVideoEdit.setChecked(false);
        }
    }


    /**
     * description: 判断条目是否可被选中(生成失败、排队中或生成成功)
     */
    public static boolean isBusy(AiImgVideoHistoryEntity.ListDTO dto) {
        // True for failed, queued or succeeded entries, so an entry flagged only as making returns
        // false.
        boolean busy = dto.getIsBornFailed() || dto.getIsInline() || dto.getIsBornSuccess();
        return busy;
    }

    /**
     * description: 删除一个特定的元素
     */
    public final void removeById(int id) {
        List<AiImgVideoHistoryEntity.ListDTO> items = this.items;
        // Scans in list order and removes the first entry whose id matches and which passes
        // isBusy, then refreshes. A matching entry that fails isBusy stays, and an id that is not
        // found changes nothing and triggers no refresh.
        for (int i = 0; i < items.size(); ++i) {
            AiImgVideoHistoryEntity.ListDTO dto = items.get(i);
            boolean busy = isBusy(dto);
            boolean match = dto.id == id;
            if (match && busy) {
                // 删除
                items.remove(dto);
                // Stopping right after the removal keeps the index loop from going on over a list
                // that just shrank.
                notifyDataChanged();
                break;
            }
        }
    }

    /**
     * description: 寻找第一个可排队或者制作的数据
     */
    public final AiImgVideoHistoryEntity.ListDTO findFirstPending() {
        List<AiImgVideoHistoryEntity.ListDTO> items = this.items;
        // The stored id is reset to 0 first, so when no entry is queued or making it ends as 0 and
        // null is returned; otherwise it holds the id of the first such entry in list order.
        UserManage.setImgVideoBornInlineId(0);
        for (int i = 0; i < items.size(); ++i) {
            AiImgVideoHistoryEntity.ListDTO dto = items.get(i);
            if (dto.getIsInlineOrBorn()) {
                UserManage.setImgVideoBornInlineId(dto.id);
                return dto;
            }
        }
        // 未找到
        return null;
    }

    /**
     * 根据id查找其下标
     */
    public final int indexOfId(int id) {
        List<AiImgVideoHistoryEntity.ListDTO> items = this.items;
        // Linear scan that returns the first matching index, or -1 when no entry has that id,
        // including on an empty list.
        for (int i = 0; i < items.size(); ++i) {
            AiImgVideoHistoryEntity.ListDTO dto = items.get(i);
            boolean match = dto.id == id;
            if (match) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 外界通知监听全选按钮
     */
    public final void setSelectAll(boolean selectAll) {
        // With true, each entry that passes isBusy is stored as position to id, and existing
        // entries stay. With false, the whole map is cleared at the first entry that passes isBusy
        // and the loop stops there; a list with no such entry leaves the map as it was.
        this.selectAll = selectAll;
        List<AiImgVideoHistoryEntity.ListDTO> items = this.items;
        for (int i = 0; i < items.size(); ++i) {
            AiImgVideoHistoryEntity.ListDTO dto = items.get(i);
            // 是选中还是清空选中
            if (isBusy(dto)) {
                if (selectAll) {
                    // Keys are list positions at the time of this call, the same index bindItem
                    // looks up.
                    checkedPositions.put(i, dto.id);
                } else {
                    checkedPositions.clear();
                    break;
                }
            }
        }
        // Refreshes once after the loop so rows bind again with the new selectAll value and map.
        notifyDataChanged();
    }

}
