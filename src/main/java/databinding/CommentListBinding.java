package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by the layouts made of a root, one leading view and one list: the image to
 * video history (empty state, list: kind 2), the photo dance page (picker, material list: kind 3)
 * and the comment list widget (header, list: kind 4). Callers cast the two views to their types.
 */
public final class CommentListBinding {
    public final ConstraintLayout rootView;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public CommentListBinding(ConstraintLayout rootView, View firstView, View secondView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
