/*
 * Inflates the settings layout and binds its two required views; callers go through inflate and
 * then read root, aiPersonalFunc and imgPageClose. A missing view ends in a NullPointerException,
 * never in a half-filled binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

/**
 * Holds references to the views of activity_setting (the settings page).
 */
public final class ActivitySettingBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TalreViaPersonalCenterFuncContainer aiPersonalFunc;

  @NonNull
  public final ImageView imgPageClose;

  public ActivitySettingBinding(@NonNull View rootView,
      @NonNull TalreViaPersonalCenterFuncContainer aiPersonalFunc, @NonNull ImageView imgPageClose) {
    this.root = rootView;
    this.aiPersonalFunc = aiPersonalFunc;
    this.imgPageClose = imgPageClose;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root has no parent and no layout
    // params from one; whoever receives the binding must attach root itself.
    View root = inflater.inflate(R.layout.activity_setting, null, false);
    // Each required view is looked up in turn; the first one missing is named in the exception.
    int id = R.id.ai_personal_func;
    TalreViaPersonalCenterFuncContainer aiPersonalFunc = root.findViewById(id);
    if (aiPersonalFunc != null) {
      // id is reassigned before the second lookup so that, if imgPageClose is absent, the message
      // names img_page_close rather than ai_personal_func.
      id = R.id.img_page_close;
      ImageView imgPageClose = root.findViewById(id);
      if (imgPageClose != null) {
        return new ActivitySettingBinding(root, aiPersonalFunc, imgPageClose);
      }
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
