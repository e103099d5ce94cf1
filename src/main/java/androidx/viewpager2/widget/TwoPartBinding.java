package androidx.viewpager2.widget;

import android.view.View;

/**
 * Shared holder for small two-part layouts: the root view plus two child parts kept as firstPart
 * and secondPart (for the magic paint model page: the empty view binding and the model list). The
 * case number says which layout the holder was built for.
 */
public final class TwoPartBinding {
    public final int caseNo;
    public final View root;
    public final Object firstPart;
    public final Object secondPart;

    public TwoPartBinding(View root, Object firstPart, Object secondPart, int caseNo) {
        this.caseNo = caseNo;
        this.root = root;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    public View getRoot() {
        return root;
    }

    /**
     * A personal center row with a title (secondPart) and a value (firstPart), e.g. the version or
     * the user id.
     * Inflated against the parent for layout params but not attached; the caller adds it.
     */
    public static TwoPartBinding inflateFuncValue(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(com.fentedex.onetapaicameraplus.R.layout.item_func_value, parent, false);
        View title = root.findViewById(com.fentedex.onetapaicameraplus.R.id.tv_func_name);
        View value = root.findViewById(com.fentedex.onetapaicameraplus.R.id.tv_func_value);
        if (title == null || value == null) {
            int id = title == null ? com.fentedex.onetapaicameraplus.R.id.tv_func_name : com.fentedex.onetapaicameraplus.R.id.tv_func_value;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new TwoPartBinding(root, value, title, 1);
    }
}
