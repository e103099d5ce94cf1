package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.R;

/**
 * One row of the personal center's function list: its title. The row is inflated against the
 * parent for layout params but not attached; the caller adds it.
 */
public final class FuncItemBinding {
    public final View root;
    public final TextView title;

    public FuncItemBinding(View root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static FuncItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_logout, parent, false);
        TextView title = root.findViewById(R.id.tv_func_name);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_func_name));
        }
        return new FuncItemBinding(root, title);
    }
}
