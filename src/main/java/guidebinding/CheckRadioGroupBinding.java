package guidebinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the guide question option list (AiBoxGuideCheckRadioGroup, layout
 * check_radio_group): the root frame and its option list.
 */
public final class CheckRadioGroupBinding {
    public final View root;
    public final View recyclerView;

    public CheckRadioGroupBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
