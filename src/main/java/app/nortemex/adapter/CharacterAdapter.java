/*
 * Binds a grid of character entities in which position 0 is always laid out as an add tile and
 * every other position shows a character image. Each bind reads three shared pieces of state:
 * selectedPosition for the highlight, selectMode for editing, and checkedStates for per-position
 * check marks. The caller changes these and then rebinds. Image and check-area views are
 * registered through bindClickListener together with the item and its position.
 */
package app.nortemex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpCharacterEntity;

import java.util.HashMap;
import java.lang.ref.WeakReference;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

/**
 * 神笔 - 角色列表。
 */
public final class CharacterAdapter extends BaseRecyclerAdapter<AiMpCharacterEntity> {

    /**
     * View types returned by getItemViewType. ITEM_TYPE_ADD selects the add layout and skips all
     * binding.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_ADD = 1;

    /**
     * Maps each adapter position to its check value. A value above 0 means checked, and a missing
     * key counts as unchecked. Keys are indexes, so they describe whichever item sits at that
     * position.
     */
    public final HashMap<Integer, Integer> checkedStates;
    public final Context context;
    /**
     * 当前选中角色的位置。
     */
    public int selectedPosition = 0;
    /**
     * 是否开启了角色编辑模式。
     */
    public boolean selectMode = false;

    public CharacterAdapter(Context context) {
        super(context);
        this.context = new WeakReference<>(context).get();
        checkedStates = new HashMap<>();
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, AiMpCharacterEntity itemData, int position) {
        // Position 0 is the add tile and gets no image, check box or click binding here.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_ADD) {
            return;
        }

        ImageView imgNormalPic = viewHolder.findView(R.id.img_normal_pic);
        View viewCheckArea = viewHolder.findView(R.id.view_check_area);
        CheckBox checkBox = viewHolder.findView(R.id.cb_edit);
        Group groupSelectedState = viewHolder.findView(R.id.group_selected_state);

        // The highlight group shows only at selectedPosition, and select mode below hides it
        // again.
        if (selectedPosition == position) {
            groupSelectedState.setVisibility(View.VISIBLE);
        } else {
            groupSelectedState.setVisibility(View.GONE);
        }

        bindClickListener(viewHolder, imgNormalPic, itemData, position);

        // While select mode is on, the image is disabled so it does not fire its click, which
        // leaves the check area as the tap target.
        imgNormalPic.setEnabled(!selectMode);
        ImageLoadUtils.loadImageIfAlive(context, imgNormalPic, itemData.getImg());
        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
            viewCheckArea.setVisibility(View.VISIBLE);
            // For example, with checkedStates {3→1}, position 3 is checked. Position 5 has no
            // entry, reads as 0 and stays unchecked.
            Integer checkedState = checkedStates.get(position);
            if (checkedState == null) {
                checkedState = 0;
            }
            checkBox.setChecked(checkedState > 0);
            groupSelectedState.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            viewCheckArea.setVisibility(View.GONE);
            // Outside select mode the box is cleared, so a recycled view does not carry an earlier
            // check.
            checkBox.setChecked(false);

        }

        bindClickListener(viewHolder, viewCheckArea, itemData, position);
        bindClickListener(viewHolder, imgNormalPic, itemData, position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == ITEM_TYPE_ADD) {
            return R.layout.item_ai_mp_add_character_layout;
        }
        return R.layout.item_ai_mp_character_layout;
    }

    @Override
    public int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_NORMAL;
    }

}
