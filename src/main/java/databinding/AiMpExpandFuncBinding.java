package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the expandable action panel (AiMpExpandFuncView): the panel, its open and close
 * buttons and the five action items (image to video, magic paint, enhance, redraw, image to image).
 */
public final class AiMpExpandFuncBinding {
    public final ConstraintLayout root;
    public final LinearLayout funcPanel;
    public final ImageView openButton;
    public final ImageView closeButton;
    public final LinearLayout imgVideoItem;
    public final LinearLayout norteMexItem;
    public final LinearLayout enhanceItem;
    public final LinearLayout redrawItem;
    public final LinearLayout brinoBexItem;

    public AiMpExpandFuncBinding(ConstraintLayout root, LinearLayout funcPanel, ImageView openButton,
                                 ImageView closeButton, LinearLayout imgVideoItem, LinearLayout norteMexItem,
                                 LinearLayout enhanceItem, LinearLayout redrawItem, LinearLayout brinoBexItem) {
        this.root = root;
        this.funcPanel = funcPanel;
        this.openButton = openButton;
        this.closeButton = closeButton;
        this.imgVideoItem = imgVideoItem;
        this.norteMexItem = norteMexItem;
        this.enhanceItem = enhanceItem;
        this.redrawItem = redrawItem;
        this.brinoBexItem = brinoBexItem;
    }
}
