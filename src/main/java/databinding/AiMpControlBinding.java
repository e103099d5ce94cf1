package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the customer service page (CustomerServiceActivity, layout
 * f_activity_customer_service): d the root, e the web view, b the back icon, a the title bar and
 * c its title text.
 */
public final class AiMpControlBinding {
    public final RelativeLayout d;
    public final View e;
    public final ImageView b;
    public final RelativeLayout a;
    public final TextView c;

    public AiMpControlBinding(RelativeLayout root, WebView webView, ImageView ivBack, RelativeLayout rlTitle,
                              TextView tvTitle) {
        this.d = root;
        this.e = webView;
        this.b = ivBack;
        this.a = rlTitle;
        this.c = tvTitle;
    }
}
