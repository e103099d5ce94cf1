/*
 * Lists the user's drawn pictures, each row in one state: in progress with an estimated time,
 * failed with a reason and optional retry, or finished. A finished image loads from a local copy
 * when one exists and from its URL otherwise. The editMode flag decides whether checkboxes show
 * and whether retry can be clicked. CheckClickListener and RetryClickListener read editMode and
 * listener from this adapter when tapped. getSelectedIds gathers checked ids for a caller, and
 * shareSuccess saves a bitmap and shares it.
 */
package welnotia.adapter;

import android.graphics.Bitmap;

import com.fentedex.baselib.utils.ExternalOpenUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import app.player.ImageRecordBinder;

import files.FileCheck;

import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libdrawpicture.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class PictureHistoryAdapter extends BaseRecyclerAdapter<WelnoTiaPicRecordResultBean.ImgListBean> {
    /**
     * Read from a weak reference once at construction and then held strongly; used for strings,
     * image loading and sharing.
     */
    public final Context activityContext;
    /**
     * bindItem reads this to show checkboxes, so rows must be rebound after it changes; the
     * listeners read it again at tap time.
     */
    public boolean editMode;
    /**
     * Both row listeners cast this to ItemActionsImpl, so a listener set here has to be of that
     * type.
     */
    public ItemActionListener listener;

    public PictureHistoryAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        new Handler(Looper.getMainLooper());
        this.activityContext = (Context)new WeakReference(fragmentActivity).get();
        new HashMap();
        new HashMap();
    }

    /**
     * Joins the ids of checked items with commas and drops the trailing comma; e.g. checked ids 5
     * and 9 give "5,9". With nothing checked the result is an empty string.
     */
    public final String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        List list = this.items;

        for(int i = 0; i < list.size(); ++i) {
            if (((WelnoTiaPicRecordResultBean.ImgListBean)list.get(i)).isCheckState()) {
                builder.append(((WelnoTiaPicRecordResultBean.ImgListBean)list.get(i)).getId());
                builder.append(",");
            }
        }

        String ids = builder.toString();
        // Trimming only when the text is non-empty avoids substring(0, -1) on an empty builder.
        if (!TextUtils.isEmpty(ids)) {
            ids = builder.substring(0,builder.length() - 1);
        }

        return ids;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_draw_picture_history_layout;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, WelnoTiaPicRecordResultBean.ImgListBean data, int position) {
        WelnoTiaPicRecordResultBean.ImgListBean item = data;
        ImageView picView = (ImageView)holder.findView(R.id.img_normal_pic);
        // Resetting to a placeholder colour first stops a reused row from showing the previous
        // picture while the new one loads.
        picView.setImageResource(R.color.color_3A3A3A);
        ConstraintLayout makingContainer = (ConstraintLayout)holder.findView(R.id.container_making);
        TextView makingText = (TextView)holder.findView(R.id.tv_making);
        ConstraintLayout failedContainer = (ConstraintLayout)holder.findView(R.id.container_failed);
        TextView failedText = (TextView)holder.findView(R.id.tv_failed);
        TextView retryView = (TextView)holder.findView(R.id.tv_retry);
        ConstraintLayout loseEfficacyContainer = (ConstraintLayout)holder.findView(R.id.container_lose_efficacy);
        ConstraintLayout illegalContainer = (ConstraintLayout)holder.findView(R.id.container_illegal);
        holder.findView(R.id.view_check_area);
        CheckBox editCheckBox = (CheckBox)holder.findView(R.id.cb_img_edit);
        TextView titleText = (TextView)holder.findView(R.id.tv_picture_title);
        TextView dateTimeText = (TextView)holder.findView(R.id.tv_picture_date_time);
        String path;
        // The states are tried in order: in progress wins over failed, and anything else counts as
        // finished. The illegal container is hidden in every branch.
        if (item.getIsBorn()) {
            makingContainer.setVisibility(View.VISIBLE);
            illegalContainer.setVisibility(View.GONE);
            failedContainer.setVisibility(View.GONE);
            loseEfficacyContainer.setVisibility(View.GONE);
            // The estimate is formatted as text; e.g. a pre-done time of 3 is passed as "3" to the
            // format string.
            CharSequence makingHint = this.activityContext.getString(R.string.format_ai_draw_picture_making_num_min, String.valueOf(item.getPreDoneTime()));
            makingText.setText(makingHint);
        } else if (item.getIsFailed()) {
            makingContainer.setVisibility(View.GONE);
            illegalContainer.setVisibility(View.GONE);
            failedContainer.setVisibility(View.VISIBLE);
            loseEfficacyContainer.setVisibility(View.GONE);
            if (item.getIsCanRetry()) {
                retryView.setVisibility(View.VISIBLE);
            } else {
                retryView.setVisibility(View.GONE);
            }

            failedText.setText(item.failReason);
        } else {
            makingContainer.setVisibility(View.GONE);
            illegalContainer.setVisibility(View.GONE);
            failedContainer.setVisibility(View.GONE);
            // The local copy is looked up by task id, as <ai_draw_picture dir>/<taskId>.jpg.
            // loseEfficacyContainer is not set here but given to ImageRecordBinder, with 3 for a
            // local load and 4 for a network one.
            path = MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/" + item.getTaskId() + ".jpg";
            if (FileCheck.exists(path)) {
                Log.e("createPicture", "使用本地图片地址"+path);
                ImageLoadUtils.loadImageWithCallback(this.activityContext, picView, path, new ImageRecordBinder(item, 3, loseEfficacyContainer));
            } else {
                Log.e("createPicture", "使用网络图片地址"+item.getImgUrl());
                ImageLoadUtils.loadImageWithCallback(this.activityContext, picView, item.getImgUrl(), new ImageRecordBinder(item, 4, loseEfficacyContainer));
            }
        }
        titleText.setText(item.getIncantation());
        dateTimeText.setText(item.getAddTime());
        // The checked state comes from the item, not the view, because holders are reused across
        // rows.
        editCheckBox.setChecked(item.isCheckState());
        // Outside edit mode retry is not clickable, even on failed rows that show it; in edit
        // mode, pictures that are not editable get a disabled checkbox.
        if (!this.editMode) {
            editCheckBox.setVisibility(View.GONE);
            retryView.setClickable(false);
        } else {
            retryView.setClickable(true);
            editCheckBox.setVisibility(View.VISIBLE);
            if (item.getIsEditable()) {
                editCheckBox.setEnabled(true);
            } else {
                editCheckBox.setEnabled(false);
            }
        }

        // New listeners are made on each bind, so each captures this row's item and position.
        View.OnClickListener onclickListener = new CheckClickListener(this, item, editCheckBox, position);
        holder.itemView.setOnClickListener(onclickListener);

        View.OnClickListener onRetryClick = new RetryClickListener(this, item, position);
        retryView.setOnClickListener(onRetryClick);
    }

    /**
     * Each position is its own view type, while getItemLayoutId returns the same layout for any of
     * them.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    /**
     * Offers a picture made from the history to other apps: it is written to the drawing folder
     * first, then shared from there.
     */
    public final void shareSuccess(Bitmap bitmap) {
        // The timestamp in the name keeps each shared file from overwriting the last one.
        String path = MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/share_" + System.currentTimeMillis() + ".png";
        MediaFileUtils.saveBitmapAsPng(bitmap, savedPath -> {
            // An empty saved path is taken as a failed save, and nothing is shared.
            if (!savedPath.isEmpty()) {
                ExternalOpenUtil.shareFile(activityContext, savedPath, "image/*");
            }
        }, path);
    }

    public interface ItemActionListener {
        /**
         * A row was tapped; inEditMode tells a selection change from a request to open it.
         */
        void onItemAction(WelnoTiaPicRecordResultBean.ImgListBean item, int position, boolean inEditMode);
    }
}
