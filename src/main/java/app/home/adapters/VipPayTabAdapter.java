/*
 * Builds and binds a fixed list of feature tabs. The constructor fills the list once and adds two
 * tabs only when the channel check returns false, so there are 9 or 7 tabs. bindItem tints the
 * text, background and icon with one colour, depending on whether the position equals
 * selectedIndex. It also sets margins so the first and last tabs get wider outer spacing than the
 * gaps between tabs.
 */
package app.home.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.feature.AiFeature;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.VipPayVideoTabEntity;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.onetapaicameraplus.R;

import java.util.ArrayList;
import java.lang.ref.WeakReference;

/**
 * 列表tab title适配器
 */
public final class VipPayTabAdapter extends BaseRecyclerAdapter {
    public final Context context;
    /**
     * Index of the highlighted tab; defaults to 0, the first tab.
     */
    public int selectedIndex;

    public VipPayTabAdapter(Context context) {
        super(context);
        this.context = new WeakReference<>(context).get();
        ArrayList<VipPayVideoTabEntity> tabList = new ArrayList<>();
        tabList.add(new VipPayVideoTabEntity(AiFeature.AI_IMG_VIDEO.name, R.drawable.home_vip_pay_ic_tab_video));
        tabList.add(new VipPayVideoTabEntity(AiFeature.AI_PIC_REDRAW.name, R.drawable.public_ic_tag_wireframe));
        tabList.add(new VipPayVideoTabEntity(AiFeature.AI_PIC_ENHANCE.name, R.drawable.home_vip_pay_ic_tab_picture));
        UserBean userBean = UserManage.getUserBean();
        // When this check is true, the two tabs are left out and every later tab's index shifts
        // down by two.
        if (!AppInfo.isHuaweiChannel()) {
            tabList.add(new VipPayVideoTabEntity(AiFeature.AI_MAGIC_PAINT.name, R.drawable.public_ic_tag_paint));
            tabList.add(new VipPayVideoTabEntity(AiFeature.AI_PASSPORT_PIC.name, R.drawable.public_ic_tag_passport_picture));
        }
        tabList.add(new VipPayVideoTabEntity(AiFeature.AI_DRAWING.name, R.drawable.home_vip_pay_ic_tab_draw));
        tabList.add(new VipPayVideoTabEntity(AiFeature.AI_MUSCLE.name, R.drawable.home_vip_pay_ic_tab_muscle));
        // This tab uses a literal label instead of an AiFeature name.
        tabList.add(new VipPayVideoTabEntity("照片动起来", R.drawable.public_ic_tag_make_action_v2));
        tabList.add(new VipPayVideoTabEntity(AiFeature.AI_PIC_SING.name, R.drawable.public_ic_tag_sing));
        // Items are added once here; nothing else in this class changes the list.
        appendItems(tabList);
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object object, int position) {
        VipPayVideoTabEntity entity = (VipPayVideoTabEntity) object;
        CompoundButton tabCheckBox = (CheckBox) holder.findView(R.id.pay_vip_tab_check_box);
        ImageView tabBgImage = (ImageView) holder.findView(R.id.pay_vip_tab_bg_image);
        ImageView iconImage = (ImageView) holder.findView(R.id.pay_vip_tab_icon_image);
        TextView tabText = (TextView) holder.findView(R.id.pay_vip_tab_text);
        iconImage.setImageResource(entity.tabTagRes);
        tabText.setText(entity.tabName);
        // The highlight is recomputed on each bind, so callers update selectedIndex and rebind to
        // move it.
        boolean isSelected = selectedIndex == position;
        tabCheckBox.setChecked(isSelected);
        int color;
        // One colour drives the text and both image tints, so all three switch together.
        if (isSelected) {
            color = context.getColor(R.color.color_00EED7);
        } else {
            color = context.getColor(R.color.color_BCBCBC);
        }
        tabText.setTextColor(color);
        tabBgImage.setImageTintList(ColorStateList.valueOf(color));
        iconImage.setImageTintList(ColorStateList.valueOf(color));
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams.width, layoutParams.height);
        // Position 0 is checked first, so a single-tab list gets start dp_24 and end dp_12 rather
        // than the last-tab margin.
        if (position == 0) {
            marginLayoutParams.setMarginStart(dimenPx(R.dimen.dp_24));
            marginLayoutParams.setMarginEnd(dimenPx(R.dimen.dp_12));
        } else if (position == getItemCount() - 1) {
            // The last tab gets only an end margin of dp_24 and no start margin; middle tabs get
            // an end margin of dp_12.
            marginLayoutParams.setMarginEnd(dimenPx(R.dimen.dp_24));
        } else {
            marginLayoutParams.setMarginEnd(dimenPx(R.dimen.dp_12));
        }
        holder.itemView.setLayoutParams(marginLayoutParams);
        // The check box, entity and position are handed to the base class's click wiring.
        bindClickListener(holder, tabCheckBox, entity, position);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.home_pay_vip_layout_item_vip_pay_tab_entry;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }
}
