package bindings;

import android.view.View;

/**
 * Shared holder for history list layouts: the root, the spacer under the list that makes room for
 * the delete bar, the empty state and the list. The case number says which layout it was built
 * for (2: the photo redraw history).
 */
public final class BindingHolder {
    public final View root;
    public final View bottomIntervalView;
    public final View emptyView;
    public final View recyclerView;
    public final int caseNo;

    public BindingHolder(View root, View bottomIntervalView, View emptyView, View recyclerView, int caseNo) {
        this.root = root;
        this.bottomIntervalView = bottomIntervalView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.caseNo = caseNo;
    }
}
