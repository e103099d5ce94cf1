package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentedex.onetapaicameraplus.R;

/**
 * Holds references to the views of item_logout, one row of the settings list.
 */
public final class ItemLogoutBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView tvFuncName;

  public ItemLogoutBinding(@NonNull View rootView, @NonNull TextView tvFuncName) {
    this.root = rootView;
    this.tvFuncName = tvFuncName;
  }

  /**
   * The parent only supplies layout params; the row is not attached, the caller adds it.
   */
  @NonNull
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_logout, parent, false);
    int id = R.id.tv_func_name;
    TextView tvFuncName = root.findViewById(id);
    if (tvFuncName == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return new ItemLogoutBinding(root, tvFuncName);
  }
}
