package qb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the camera's filter panel (ChatTypeSelectFragment, layout ai_magic_paint): the
 * back button, the filter list and the title. The last constructor argument says which page
 * variant built it (1 for the filter panel).
 */
public final class AiNorteMexBinding {
    public final ConstraintLayout root;
    public final View container;
    public final ImageView backButton;
    public final View listView;
    public final TextView nameText;
    public final int variant;

    public AiNorteMexBinding(ConstraintLayout root, View container, ImageView backButton, View listView,
                             TextView nameText, int variant) {
        this.root = root;
        this.container = container;
        this.backButton = backButton;
        this.listView = listView;
        this.nameText = nameText;
        this.variant = variant;
    }

    /** The root view. */
    public ConstraintLayout a() {
        return root;
    }
}
