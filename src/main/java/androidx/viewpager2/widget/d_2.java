package androidx.viewpager2.widget;

import android.view.View;

/**
 * Shared holder for small two-part layouts: the root view plus two child parts kept as c and d
 * (for the magic paint model page: the empty view binding and the model list). The case number
 * says which layout the holder was built for.
 */
public final class d_2 {
    public final int caseNo;
    public final View root;
    public final Object c;
    public final Object d;

    public d_2(View root, Object c, Object d, int caseNo) {
        this.caseNo = caseNo;
        this.root = root;
        this.c = c;
        this.d = d;
    }

    public View a() {
        return root;
    }
}
