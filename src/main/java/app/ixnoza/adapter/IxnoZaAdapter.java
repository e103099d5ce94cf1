/*
 * Binds AI redraw history entities to list rows, switching each row between making, failed and
 * success layouts and showing per-row checkboxes in edit mode. Each bind builds new click and
 * checked-change listeners for that row's entity, so listeners left on a recycled view never act
 * on an old item. Checked state lives on the entities: the checkbox listener, the select-area
 * listener and setAllChecked all write entity.checked, and bindItem rewrites it from allChecked
 * whenever edit mode is on. refreshItem(status, url, taskId) updates the matching entity and
 * redraws only that row.
 */
package app.ixnoza.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.TextLogHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicredraw.R;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.util.List;

import ai.redraw.cache.IxnoZaManager;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * History list adapter. editMode shows the checkboxes, and in edit mode allChecked decides each
 * editable item's checked state at bind time. selectionListener must be a IxnoZaHistoryFragment
 * for clicks to act.
 */
public final class IxnoZaAdapter extends BaseRecyclerAdapter<IxnoZaHistoryEntity> {
    public boolean allChecked;
    public boolean editMode;
    public SelectionListener selectionListener;

    public IxnoZaAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * 加载任务缩略图
     */
    public static void loadThumbnail(IxnoZaHistoryEntity entity, ImageView thumbImg) {
        // Looks up the task by the entity's taskId. With no task, or no cached local file, the
        // image is cleared with resource 0, which removes the drawable.
        IxnoZaTaskEntity ixnoZaEntity = IxnoZaManager.findRedrawTask(entity.taskId);
        if (ixnoZaEntity == null) {
            thumbImg.setImageResource(0);
        } else {
            String localUrl = ixnoZaEntity.localImgUrl;
            if (IxnoZaManager.isFileCached(localUrl)) {
                // Decoding and AppLog.processBitmap both run inside the try, so an exception from
                // either also leaves the image cleared.
                try {
                    final Bitmap bitmapFactory = BitmapFactory.decodeFile(localUrl);
                    thumbImg.setImageBitmap(AppLog.processBitmap(AppContextHolder.getCurrentActivity(), bitmapFactory));
                } catch (Exception e) {
                    thumbImg.setImageResource(0);
                }
            } else {
                thumbImg.setImageResource(0);
            }
        }
    }

    /**
     * Scans items in order and updates only the first entity whose taskId equals the given one. It
     * redraws that single position through the base class's refreshItem(int), then stops; if no
     * entity matches, nothing changes.
     */
    final public void refreshItem(int taskStatus, String imgUrl, String taskId) {
        TextLogHelpers.logJoined("wdc 刷新adapter结果_refreshItemData_id=", taskId);
        List<IxnoZaHistoryEntity> historyList = items;
        IxnoZaHistoryEntity historyEntity;
        for (int i = 0; i < historyList.size(); i++) {
            historyEntity = historyList.get(i);
            if (historyEntity.taskId.equals(taskId)) {
                historyEntity.taskStatus = taskStatus;
                historyEntity.imgUrl = imgUrl;
                refreshItem(i);
                return;
            }
        }
    }

    final public void setAllChecked(boolean isChecked) {
        // An unchanged value returns early, so no rebind is triggered.
        if (isChecked == allChecked) {
            return;
        }

        // Unchecking clears every item, editable or not, while checking marks only editable items.
        // For example, with one editable and one non-editable item, setAllChecked(true) checks
        // only the first.
        if (!isChecked) {
            allChecked = false;
            for (IxnoZaHistoryEntity entity : items) {
                entity.checked = false;
            }
        } else {
            for (IxnoZaHistoryEntity it : items) {
                if (it.getIsEditable()) {
                    it.checked = true;
                }
            }
        }
        this.allChecked = isChecked;
        // The rebind matters because, in edit mode, bindItem sets each editable entity's flag from
        // allChecked again.
        notifyDataChanged();
    }

    @Override
    public final void bindItem(BaseViewHolder holder, IxnoZaHistoryEntity item, int position) {
        ConstraintLayout containerMaking, containerFailed, containerSuccess;
        IxnoZaHistoryEntity ixnoZaEntity = item;
        ImageView thumbImg = holder.findView(R.id.img_normal_pic);
        TextView addTimeView = holder.findView(R.id.tv_video_date_time);
        containerMaking = holder.findView(R.id.container_making);
        TextView makingView = holder.findView(R.id.tv_making);
        containerFailed = holder.findView(R.id.container_failed);
        TextView retryView = holder.findView(R.id.tv_retry);
        TextView failedReason = holder.findView(R.id.tv_failed);
        containerSuccess = holder.findView(R.id.container_success);
        CheckBox checkBox = holder.findView(R.id.cb_img_video_edit);
        View selectArea = holder.findView(R.id.view_check_area);
        addTimeView.setText(ixnoZaEntity.addTime);

        // This is set before any setChecked call below, so a listener left on a recycled checkbox
        // for another entity is replaced first; otherwise those calls would write the old entity's
        // flag. When setChecked changes the box, this listener also fires and notifies the
        // selection listener.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, ixnoZaEntity));

        if (editMode) {
            selectArea.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            // Non-editable rows are forced unchecked and disabled, whatever allChecked says.
            if (ixnoZaEntity.getIsEditable()) {
                checkBox.setEnabled(true);
                if (allChecked) {
                    ixnoZaEntity.checked = true;
                    checkBox.setChecked(true);
                } else {
                    ixnoZaEntity.checked = false;
                    checkBox.setChecked(false);
                }
            } else {
                ixnoZaEntity.checked = false;
                checkBox.setChecked(false);
                checkBox.setEnabled(false);
            }
        } else {
            selectArea.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }

        // At most one status branch runs. In-progress and failed rows take their thumbnail from
        // the task record, while successful rows show the result image.
        if (ixnoZaEntity.getIsBorn()) {
            loadThumbnail(ixnoZaEntity, thumbImg);
            containerMaking.setVisibility(View.VISIBLE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.GONE);
            makingView.setText(AppContextHolder.getCurrentActivity().getString(R.string.format_ai_pic_redraw_making_num_min, String.valueOf(ixnoZaEntity.redrawPreDoneTime)));
        } else if (ixnoZaEntity.getIsBornFailed()) {
            loadThumbnail(ixnoZaEntity, thumbImg);
            containerMaking.setVisibility(View.GONE);
            containerFailed.setVisibility(View.VISIBLE);
            containerSuccess.setVisibility(View.GONE);
            failedReason.setText(ixnoZaEntity.failReason);
            if (ixnoZaEntity.getIsCanRetry()) {
                retryView.setVisibility(View.VISIBLE);
            } else {
                retryView.setVisibility(View.GONE);
            }
        } else if (ixnoZaEntity.getIsBornSuccess()) {
            // Prefers the locally cached copy derived from imgUrl; otherwise the image loads from
            // imgUrl itself.
            final String imgLocalPath = IxnoZaManager.buildLocalPath(ixnoZaEntity.imgUrl);
            if (IxnoZaManager.isFileCached(imgLocalPath)) {
                ImageLoadUtils.loadImageIfAlive(AppContextHolder.getCurrentActivity(), thumbImg, IxnoZaManager.buildLocalPath(ixnoZaEntity.imgUrl));
            } else {
                ImageLoadUtils.loadImageIfAlive(AppContextHolder.getCurrentActivity(), thumbImg, ixnoZaEntity.imgUrl);
            }
            containerMaking.setVisibility(View.GONE);
            containerFailed.setVisibility(View.GONE);
            containerSuccess.setVisibility(View.VISIBLE);
        }

        // These listeners are also created fresh on each bind, so each one captures this row's
        // entity and this row's own checkbox.
        containerSuccess.setOnClickListener(new ItemClickListener(this, ixnoZaEntity));
        selectArea.setOnClickListener(new SelectClickListener(this, ixnoZaEntity, checkBox));

        retryView.setOnClickListener(new RetryClickListener(this, ixnoZaEntity));
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_pic_redraw_history;
    }

    @Override
    public final int[] getItemMargins() {
        // An empty array means no margin values are given to the base adapter.
        return new int[]{};
    }

    /**
     * Told when the checked items change. Listeners cast it to IxnoZaHistoryFragment to reach the
     * fragment.
     */
    public interface SelectionListener {
        void onChooseChange();
    }
}
