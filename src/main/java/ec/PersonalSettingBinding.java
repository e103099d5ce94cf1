package ec;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the camera's beauty panel (ChatTypeFragment, layout ai_camera_personal_setting):
 * the close button, the reset button and the beauty option list.
 */
public final class PersonalSettingBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final TextView actionButton;
    public final RecyclerView recyclerView;

    public PersonalSettingBinding(ConstraintLayout root, ImageView closeButton, TextView actionButton,
                                  RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
