/*
 * Binds a single-choice list of strength options, each with a preview image and type label. The
 * row whose position equals selectedPosition shows its selected tag, drops its mask and has a
 * checked, disabled checkbox. Every other row is masked. Each row except the last gets a right
 * margin.
 */
package app.lorvebex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libaimuscle.R;
import com.fentedex.libaimuscle.entities.LorveBexStrengthEntity;

import errors.UnexpectedBranchException;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import java.lang.ref.WeakReference;

public final class MuscleStrengthAdapter extends BaseRecyclerAdapter {
    /**
     * Defaults to 0, so the first row is selected until this field is changed.
     */
    public int selectedPosition;
    public final Context context;

    public MuscleStrengthAdapter(Context context) {
        super(context);
        this.context = new WeakReference<>(context).get();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object itemInfo, int position) {
        final LorveBexStrengthEntity itemEntity = (LorveBexStrengthEntity) itemInfo;
        final CheckBox cbStrength = (CheckBox) baseViewHolder.findView(R.id.cb_strength);
        ImageView imgPreview = (ImageView) baseViewHolder.findView(R.id.img_strength_preview);
        ImageView imgSelectTag = (ImageView) baseViewHolder.findView(R.id.img_selected_tag);
        TextView tvStrengthType = (TextView) baseViewHolder.findView(R.id.tv_strength_type);
        boolean isSelected = position == this.selectedPosition;
        View maskView = baseViewHolder.findView(R.id.view_mask);
        if (isSelected) {
            maskView.setVisibility(View.GONE);
        } else {
            maskView.setVisibility(View.VISIBLE);
        }
        int selectTagId = imgSelectTag.getId();
        View markView = baseViewHolder.findView(selectTagId);
        // 8 and 0 are View.GONE and View.VISIBLE.
        int selectTagVisible = 8;
        if (isSelected) {
            selectTagVisible = 0;
        } else if (isSelected) {
            throw new UnexpectedBranchException();
        }
        markView.setVisibility(selectTagVisible);
        cbStrength.setChecked(isSelected);
        // A disabled checkbox takes no taps, so the selected row cannot be tapped again; only
        // unselected rows respond.
        cbStrength.setEnabled(!isSelected);
        tvStrengthType.setText(itemEntity.strengthType);
        ImageLoadUtils.loadImageComparable(this.context, imgPreview, itemEntity.imgRes);
        // Only the checkbox gets the click listener, which receives the option entity and
        // position.
        bindClickListener(baseViewHolder, cbStrength, itemEntity, position);
        ViewGroup.LayoutParams originLayoutParams = baseViewHolder.itemView.getLayoutParams();
        // The new margin params keep only the width and height of the old ones. With three items,
        // positions 0 and 1 get a right margin of dp_4 and position 2 gets none.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(originLayoutParams.width, originLayoutParams.height);
        // The last item has no trailing margin
        if (position == getItemCount() - 1) {
            marginLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            marginLayoutParams.setMargins(0, 0, dimenPx(com.fentedex.baselib.R.dimen.dp_4), 0);
        }
        baseViewHolder.itemView.setLayoutParams(marginLayoutParams);
    }

    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.item_ai_muscle_strength_layout;
    }
}
