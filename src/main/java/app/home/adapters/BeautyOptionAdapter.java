/*
 * Shows beauty options as rows whose layout and behaviour depend on position: row 0 has a
 * one-button radio group, row 1 has no radio group, and every later row has a two-button radio
 * group. Radio checks reach selectOption through RelationSingleListener or RelationDualListener,
 * and selectOption records each option by name in selectedOptions and posts it on the default
 * EventBus. toggleSelection keeps at most one row's hasSelect true and rebinds every row. bindItem
 * reads hasSelect to pick the icon, show or hide the radio group, and post the option that is
 * currently checked again.
 */
package app.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.utils.DialogActionClickListener;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.ToggleVisibilityClickListener;
import com.fentedex.onetapaicameraplus.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import welnotia.adapter.OptionClickListener;
import app.camera.filter.BeautyItem;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

public final class BeautyOptionAdapter extends BaseRecyclerAdapter<BeautyItem> {

    public OptionListener optionListener;
    /**
     * Holds BeautyItem.BeautyOption objects, at most one per name, added only by selectOption;
     * bindItem treats an empty list as nothing chosen yet and clears the radio groups it binds.
     */
    public ArrayList selectedOptions = new ArrayList();

    public final Context mContext;

    public BeautyOptionAdapter(FragmentActivity activity) {
        super(activity);
        mContext = (new WeakReference<>(activity)).get();
    }
    /**
     * Marks the row at position as selected and every other row as not selected; a position
     * outside the list leaves no row selected.
     */
    public final void toggleSelection(int position) {
        List<BeautyItem> dataList = this.items;
        for(int i = 0; i < dataList.size(); ++i) {
            if (i == position) {
                // Row 1 can only be switched on, while any other row toggles: tapping row 3 while
                // it is already selected clears it and leaves no row selected.
                if (i == 1) {
                    (dataList.get(i)).hasSelect = true;
                } else {
                    (dataList.get(i)).hasSelect = !(dataList.get(i)).hasSelect;
                }
            } else {
                (dataList.get(i)).hasSelect = false;
            }
        }

        // A full refresh is needed because any row's hasSelect may have changed, not only the
        // tapped one.
        this.notifyDataSetChanged();
    }

    /**
     * Null, which the radio listeners pass when no known button is checked, is ignored. Each call
     * posts exactly one option: the instance stored earlier under the same name if there is one,
     * otherwise the new option, which is also stored.
     */
    public final void selectOption(BeautyItem.BeautyOption option) {
        if (option == null) {
            return;
        } else {
            BeautyItem.BeautyOption beautyOption = null;

            for(int i = 0; i < this.selectedOptions.size(); ++i) {
                // Matching is by name, so a different object with an already stored name counts as
                // the same option.
                if (((BeautyItem.BeautyOption)this.selectedOptions.get(i)).name.equals(option.name)) {
                    beautyOption = (BeautyItem.BeautyOption)this.selectedOptions.get(i);
                    break;
                }
            }

            if (beautyOption == null) {
                this.selectedOptions.add(option);
                org.greenrobot.eventbus.EventBus.getDefault().post(option);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(beautyOption);
            }
        }
    }
    @Override
    public final int getItemLayoutId(int viewType) {
        // View type 1002, used for row 1, falls through to the last layout.
        if (viewType == 1001) {
            return R.layout.item_beauty_option;
        } else if (viewType == 1003) {
            return R.layout.item_beauty_init_option;
        } else {
            return R.layout.item_beauty_option_course;
        }
    }

    @Override
    public final void bindItem(BaseViewHolder holder, BeautyItem dataObj, int position) {

        BeautyItem bean = dataObj;
        ImageView iconDown = holder.findView(R.id.icon_down);
        TextView titleName = holder.findView(R.id.tv_type_name);

        Context context = mContext;
        // A selected row shows its chose image and any other row its normal logo, with 8dp rounded
        // corners.
        Integer logoId = bean.hasSelect ? bean.choseRes : bean.logoRes;
        ImageLoadUtils.loadRoundedImageWithPlaceholder(context, iconDown, logoId, ImageLayoutUtils.dpToPx(8), R.drawable.shape_image_default);

        // Row 1 shows its selection state through the title color, appColor when selected and
        // black otherwise; other rows keep the color from their layout.
        if (position == 1) {
            // 特殊处理一下
            titleName.setTextColor(mContext.getResources().getColor(bean.hasSelect ? R.color.appColor : R.color.black));
        }

        titleName.setText(bean.brautyName);

        if (getItemViewType(position) == 1001) {
            RadioGroup radioGroup = holder.findView(R.id.ry_Beauty);
            RadioButton radioButton = holder.findView(R.id.rb_Beauty);
            //没有已选项时清空选中状态
            if (selectedOptions.size() == 0) {
                // The listener is removed before clearCheck, because clearCheck reports a change
                // with id -1 and the old listener would pass it on to selectOption.
                radioGroup.setOnCheckedChangeListener(null);
                radioGroup.clearCheck();
            }
            // A new listener is bound for this row on every bind, so a recycled view never keeps
            // the listener of the row it showed before.
            radioGroup.setOnCheckedChangeListener(new RelationSingleListener(this,radioButton,bean));
            radioButton.setText(bean.mList.get(0).name);

            //点击事件
            iconDown.setOnClickListener(new OptionClickListener(this,radioGroup,position));

            // Only a selected row shows its radio group.
            radioGroup.setVisibility(bean.hasSelect ? View.VISIBLE : View.GONE);
            //初始化一笔带过选中状态
            if (bean.hasSelect) {
                BeautyItem.BeautyOption token  = null;
                // When the group was just cleared, nothing is checked, the token stays null and
                // selectOption posts nothing; otherwise the checked option is posted again on
                // every bind of this row.
                if (radioButton.getId() == radioGroup.getCheckedRadioButtonId()) {
                    token = bean.mList.get(0);
                }
                selectOption(token);
            }
        } else if (getItemViewType(position) == 1003) {

            RadioGroup radioGroup = holder.findView(2131362911);
            RadioButton radioButtonLeft = holder.findView(R.id.rb_Beauty_left);
            RadioButton radioButtonRight = holder.findView(R.id.rb_Beauty_right);

            RelationDualListener changeListener = new RelationDualListener(this,radioButtonLeft,bean,radioButtonRight);

            //没有已选项时清空选中状态
            Object boundPosition = radioGroup.getTag(R.id.rb_Beauty_left);
            if (this.selectedOptions.size() == 0 || !Integer.valueOf(position).equals(boundPosition)) {
                // Same as the single-choice row: detach, then clear, while nothing is selected
                // yet or when the view was last bound to another row.
                radioGroup.setOnCheckedChangeListener(null);
                radioGroup.clearCheck();
            }
            // Records which position last bound this group: if the view was tagged 2 and is now
            // bound for position 4, the tag differs and the check is cleared before the new
            // listener is set.
            radioGroup.setTag(R.id.rb_Beauty_left, position);

            radioGroup.setOnCheckedChangeListener(changeListener);
            radioButtonLeft.setText(bean.mList.get(0).name);
            radioButtonRight.setText(bean.mList.get(1).name);

            //点击事件
            iconDown.setOnClickListener(new ToggleVisibilityClickListener(position,1,this,radioGroup));

            radioGroup.setVisibility(bean.hasSelect ? View.VISIBLE : View.GONE);
            //初始化一笔带过选中状态
            if (bean.hasSelect) {
                BeautyItem.BeautyOption token  = null;
                // The checked button is mapped to option 0 or option 1 of the row; if neither is
                // checked the token stays null and nothing is posted.
                if (radioButtonLeft.getId() == radioGroup.getCheckedRadioButtonId()) {
                    token = bean.mList.get(0);
                } else if (radioButtonRight.getId() == radioGroup.getCheckedRadioButtonId()) {
                    token = bean.mList.get(1);
                }
                selectOption(token);
            }

        } else {
            // Row 1 has no radio group; a tap on its icon goes to DialogActionClickListener with
            // this row's bean.
            iconDown.setOnClickListener(new DialogActionClickListener(this,position,bean));
        }

    }
    @Override
    public final int getItemViewType(int position) {
        // Position 0 gives 1001, position 1 gives 1002, and any other position, for example 5,
        // gives 1003.
        if (position == 0) {
            return 1001;
        } else {
            return position == 1 ? 1002 : 1003;
        }
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    public interface OptionListener {
    }
}
