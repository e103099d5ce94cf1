package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the pay type chooser (TalreViaPayTypeContainer): the Alipay and WeChat rows with
 * their check boxes, the icon, the tip and title texts and the divider.
 */
public final class AiConsumptionBinding {
    public final View root;
    public final CheckBox aliBox;
    public final CheckBox wechatBox;
    public final ImageView iconView;
    public final LinearLayout aliLayout;
    public final LinearLayout wechatLayout;
    public final TextView tipText;
    public final TextView titleText;
    public final View lineView;

    public AiConsumptionBinding(ConstraintLayout root, CheckBox aliBox, CheckBox wechatBox, ImageView iconView,
                                LinearLayout aliLayout, LinearLayout wechatLayout, TextView tipText,
                                TextView titleText, View lineView) {
        this.root = root;
        this.aliBox = aliBox;
        this.wechatBox = wechatBox;
        this.iconView = iconView;
        this.aliLayout = aliLayout;
        this.wechatLayout = wechatLayout;
        this.tipText = tipText;
        this.titleText = titleText;
        this.lineView = lineView;
    }
}
