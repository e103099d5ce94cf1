package enhanceadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libaipicenhance.R;

import java.util.HashMap;
import java.util.List;

/**
 * The enhance history list: one row per stored task, showing the making, failed or finished state.
 * In edit mode finished and failed rows can be selected; selectedTokens maps row position to token.
 */
public final class MellaZoEnhanceTask extends BaseRecyclerAdapter<MellaZoEnhanceDbEntity> {
    public boolean editMode;
    public boolean allSelected;
    public final HashMap<Integer, String> selectedTokens = new HashMap<>();

    public MellaZoEnhanceTask(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_pic_enhance_history_layout;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, MellaZoEnhanceDbEntity entity, int position) {
        ImageView imgNormalPic = (ImageView) holder.findView(R.id.img_normal_pic);
        ConstraintLayout containerMaking = (ConstraintLayout) holder.findView(R.id.container_making);
        TextView tvMaking = (TextView) holder.findView(R.id.tv_making);
        ConstraintLayout containerFailed = (ConstraintLayout) holder.findView(R.id.container_failed);
        TextView tvFailed = (TextView) holder.findView(R.id.tv_failed);
        TextView tvRetry = (TextView) holder.findView(R.id.tv_retry);
        CheckBox cbEdit = (CheckBox) holder.findView(R.id.cb_pic_enhance_edit);
        View viewCheckArea = holder.findView(R.id.view_check_area);
        TextView tvDateTime = (TextView) holder.findView(R.id.tv_date_time);

        tvDateTime.setText(entity.addTime);
        // A finished row shows the enhanced picture, any other row the picture that was sent.
        if (entity.getIsBornSuccess() && !TextUtils.isEmpty(entity.filePath)) {
            ImageLoadUtils.loadImage(context, imgNormalPic, entity.filePath);
        } else if (!TextUtils.isEmpty(entity.normalFilePath)) {
            ImageLoadUtils.loadImage(context, imgNormalPic, entity.normalFilePath);
        } else {
            ImageLoadUtils.loadImage(context, imgNormalPic, entity.normalFileUrl);
        }

        if (entity.getIsBorn()) {
            containerMaking.setVisibility(View.VISIBLE);
            containerFailed.setVisibility(View.GONE);
            tvMaking.setText(context.getString(R.string.string_ai_picture_enhance_making_num_min, String.valueOf(1)));
        } else if (entity.getIsBornFailed()) {
            containerMaking.setVisibility(View.GONE);
            containerFailed.setVisibility(View.VISIBLE);
            tvFailed.setText(TextUtils.isEmpty(entity.message) ? context.getString(R.string.string_born_failed) : entity.message);
            bindClickListener(holder, tvRetry, entity, position);
        } else {
            containerMaking.setVisibility(View.GONE);
            containerFailed.setVisibility(View.GONE);
        }

        // Outside edit mode the check box is hidden and cleared, so recycled rows keep no tick.
        if (editMode) {
            cbEdit.setVisibility(View.VISIBLE);
            viewCheckArea.setVisibility(View.VISIBLE);
            boolean canSelect = !entity.getIsBorn();
            cbEdit.setEnabled(canSelect);
            cbEdit.setChecked(canSelect && !TextUtils.isEmpty(selectedTokens.get(position)));
            if (canSelect) {
                bindClickListener(holder, viewCheckArea, entity, position);
            }
        } else {
            cbEdit.setVisibility(View.GONE);
            viewCheckArea.setVisibility(View.GONE);
            cbEdit.setChecked(false);
        }
    }

    /**
     * Selects every row that is not still making, or clears the selection.
     */
    public final void setAllSelected(boolean selected) {
        allSelected = selected;
        selectedTokens.clear();
        if (selected) {
            List<MellaZoEnhanceDbEntity> list = items;
            for (int i = 0; i < list.size(); i++) {
                MellaZoEnhanceDbEntity entity = list.get(i);
                if (!entity.getIsBorn()) {
                    selectedTokens.put(i, entity.token);
                }
            }
        }
        notifyDataChanged();
    }

    /**
     * The first row still making, or null.
     */
    public final MellaZoEnhanceDbEntity getGeneratingItem() {
        List<MellaZoEnhanceDbEntity> list = items;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsBorn()) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * The position of the row with this token, or -1.
     */
    public final int indexOfToken(String token) {
        List<MellaZoEnhanceDbEntity> list = items;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).token != null && list.get(i).token.equals(token)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts entity in place of the row with the same database id.
     */
    public final void replaceItem(MellaZoEnhanceDbEntity entity) {
        List<MellaZoEnhanceDbEntity> list = items;
        for (int i = 0; i < list.size(); i++) {
            Long id = list.get(i)._id;
            if (id != null && id.equals(entity._id)) {
                list.set(i, entity);
                return;
            }
        }
    }

    /**
     * Replaces the row of this task and redraws it.
     */
    public final void updateItem(MellaZoEnhanceDbEntity entity) {
        replaceItem(entity);
        refreshItem(entity);
    }

    /**
     * Redraws the row that holds this task, if it is in the list.
     */
    public final void refreshItem(MellaZoEnhanceDbEntity entity) {
        int index = items.indexOf(entity);
        if (index < 0) {
            index = indexOfToken(entity.token);
        }
        if (index >= 0) {
            refreshItem(index);
        }
    }
}
