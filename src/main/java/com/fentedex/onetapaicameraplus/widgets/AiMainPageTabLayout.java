/*
 * Bottom tab bar for the main page, built in code from an inflated layout: the constructor looks
 * up each required child, wires them into a binding and fields, and registers this view as the
 * click listener of five of them. onClick routes each tap: the two side tabs ask the listener,
 * cast to MainActivity, to show fragment 0 or 1 and recolour the labels through highlightTab; the
 * middle button opens the camera screen or goes through the camera permission flow; the remaining
 * two show a delete reminder dialog or a short toast. slideUpPanel moves leftLayout down by its
 * own height and hands the end of that animation to SlideUpPanel.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.DeleteAndPictureStateListener;
import androidx.core.widget.TextViewCompat;

import talrevia.WelnoTiaViewModel;

import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopPermissionTips;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import databinding.AiMainPageTabBinding;

import app.listeners.TabPopupDismissListener;
import app.listeners.TaskRunnable;
import app.picture.callback.AnimatorEndAdapter;

import com.fentedex.baselib.mgr.AppContextHolder;

import views.ViewFinder;

import java.lang.ref.WeakReference;

public class AiMainPageTabLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Fragment index passed to showTabFragment for the home tab; the mine tab passes 1, and the
     * constructor highlights the left label so the bar starts in step with this index.
     */
    public static final int DEFAULT_TAB = 0;
    public WelnoTiaViewModel viewModel;
    public TextView leftLabel;
    public TextView rightLabel;
    public ConstraintLayout popLayout;
    public ConstraintLayout leftLayout;
    public View homeTab;
    public View mineTab;
    public ImageView cameraButton;
    public View deleteButton;
    /**
     * Replaced by a new popup on every camera tap that takes the first-time permission path, so it
     * always refers to the most recent one.
     */
    public PopPermissionTips permissionTips;
    public AiMainPageTabBinding binding;
    /**
     * Set through setOnMainPageTabClickListener; while null, tab taps only recolour the labels. A
     * non-null value must be a MainActivity, because onClick casts it.
     */
    public OnTabClickListener tabClickListener;
    public final Context context;

    public AiMainPageTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public AiMainPageTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiMainPageTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = new WeakReference<>(context).get();
        // Inflated with attachToRoot false, so the call returns the layout's own root, which the
        // binding casts to ConstraintLayout; it is attached with addView only after every lookup
        // succeeds, so a missing child throws before anything is added.
        View root = LayoutInflater.from(this.context).inflate(2131558661, this, false);

        // Each required child is looked up in turn; id holds the one reported when missing.
        int id = 2131362097;
        ConstraintLayout leftLayoutVar = (ConstraintLayout) ViewFinder.findChildViewById(2131362097, root);
        if (leftLayoutVar != null) {
            id = 2131362109;
            ConstraintLayout popLayoutVar = (ConstraintLayout) ViewFinder.findChildViewById(2131362109, root);
            if (popLayoutVar != null) {
                id = 2131362535;
                ImageView cameraButtonVar = (ImageView) ViewFinder.findChildViewById(2131362535, root);
                if (cameraButtonVar != null) {
                    id = 2131363312;
                    TextView leftLabelVar = (TextView) ViewFinder.findChildViewById(2131363312, root);
                    if (leftLabelVar != null) {
                        id = 2131363347;
                        TextView rightLabelVar = (TextView) ViewFinder.findChildViewById(2131363347, root);
                        if (rightLabelVar != null) {
                            id = 2131363558;
                            // This child must exist but is kept neither in the binding nor in a
                            // field.
                            if (ViewFinder.findChildViewById(2131363558, root) != null) {
                                id = 2131363574;
                                View viewDelete = ViewFinder.findChildViewById(2131363574, root);
                                if (viewDelete != null) {
                                    id = 2131363581;
                                    View viewHome = ViewFinder.findChildViewById(2131363581, root);
                                    if (viewHome != null) {
                                        id = 2131363587;
                                        View viewMine = ViewFinder.findChildViewById(2131363587, root);
                                        if (viewMine != null) {
                                            Context ctx = this.context;
                                            // Binding and fields hold the same views; the fields
                                            // are what onClick compares against with ==.
                                            binding = new AiMainPageTabBinding(
                                                    (ConstraintLayout) root,
                                                    leftLayoutVar,
                                                    popLayoutVar,
                                                    cameraButtonVar,
                                                    leftLabelVar,
                                                    rightLabelVar,
                                                    viewDelete,
                                                    viewHome,
                                                    viewMine
                                            );

                                            popLayout = popLayoutVar;
                                            leftLayout = leftLayoutVar;
                                            leftLabel = leftLabelVar;
                                            rightLabel = rightLabelVar;
                                            homeTab = viewHome;
                                            cameraButton = cameraButtonVar;
                                            mineTab = viewMine;
                                            deleteButton = viewDelete;

                                            viewHome.setOnClickListener(this);
                                            cameraButton.setOnClickListener(this);
                                            viewMine.setOnClickListener(this);
                                            leftLayout.setOnClickListener(this);
                                            viewDelete.setOnClickListener(this);

                                            // Starts with the left tab coloured as selected,
                                            // matching DEFAULT_TAB.
                                            highlightTab(leftLabel, rightLabel);

                                            UserBean currentUser = UserManage.cachedUser;
                                            cameraButton.setVisibility(View.VISIBLE);
                                            // The right label gets fixed text and a start drawable
                                            // loaded through ContextCompat, sized to the
                                            // drawable's intrinsic bounds.
                                            rightLabel.setText("\u6211\u7684");
                                            rightLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(ctx, 2131755152),
                                                    null,
                                                    null,
                                                    null
                                            );

                                            addView(binding.root);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null; getResourceName turns the last id assigned into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public void setAiMainPageViewModel(WelnoTiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setOnMainPageTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Applies one colour resource to the selected label's text and compound-drawable tint and
     * another to the unselected label; each tint list holds a single colour, so the icon colour
     * does not change with the view's state. Callers pass the same two labels in swapped order to
     * move the highlight.
     */
    public final void highlightTab(@NonNull TextView selected, @NonNull TextView unselected) {
        selected.setTextColor(context.getColor(2131099882));
        TextViewCompat.setCompoundDrawableTintList(selected, ColorStateList.valueOf(context.getColor(2131099882)));
        unselected.setTextColor(context.getColor(2131099936));
        TextViewCompat.setCompoundDrawableTintList(unselected, ColorStateList.valueOf(context.getColor(2131099936)));
    }

    public final void slideUpPanel() {
        // Returns at once while popLayout is visible, so the animation runs only when it is
        // invisible or gone.
        if (popLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        ViewAnimatorHelper animator = new ViewAnimatorHelper();
        animator.init(context);
        animator.view = leftLayout;
        // Translation goes from 0 to leftLayout's measured height over 200, moving it down by its
        // full height; before the first measure pass the measured height is 0 and nothing moves.
        animator.animateTranslationY(200, 0.0F, leftLayout.getMeasuredHeight());
        animator.animatorListener = new SlideUpPanel(this);
        animator.start(0);
    }

    /**
     * End of the slide-down of leftLayout: the tab bar (popLayout) is brought back on the UI
     * thread.
     */
    public static final class SlideUpPanel extends AnimatorEndAdapter {
        public final AiMainPageTabLayout tabLayout;

        public SlideUpPanel(AiMainPageTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The end callback posts a TaskRunnable built from the value 2 and this listener to
            // the current activity's UI thread, so the follow-up runs there whatever thread
            // delivers the animation end; it needs a current activity registered in
            // AppContextHolder.
            AppContextHolder.getCurrentActivity().runOnUiThread(new TaskRunnable(2, this));
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == homeTab) {
            // The listener is optional here; the labels are recoloured below even when it is null.
            if (tabClickListener != null) {
                ((MainActivity) tabClickListener).showTabFragment(DEFAULT_TAB, null);
            }

            highlightTab(leftLabel, rightLabel);
        } else if (view == cameraButton) {
            // The permission check runs against the current activity from AppContextHolder, not
            // this view's context, and the same activity hosts the popup, the request and the
            // camera screen.
            Activity activity = AppContextHolder.getCurrentActivity();
            int permissionStatus = activity.checkSelfPermission(Manifest.permission.CAMERA);

            // checkSelfPermission returns only PERMISSION_GRANTED or PERMISSION_DENIED, so any
            // other result here means granted and goes straight to CameraActivity.
            if (permissionStatus != PackageManager.PERMISSION_DENIED) {
                android.support.v4.media.DatabaseAndScreenHelpers.startActivity(activity, CameraActivity.class);
            } else {
                // A stored flag picks the path: while it is false or absent, an explanation popup
                // is shown and the system prompt requested; once it is true, only a message dialog
                // is shown.
                Boolean denied = PrefsUtils.getPrefs().getBoolean("STORE_CAMERA_PERMISSION_DENIED", false);
                if (!denied) {
                    permissionTips = new PopPermissionTips(activity);
                    permissionTips.nameText.setText("\u6444\u50cf\u5934\u6743\u9650");
                    permissionTips.contentText.setText("\u201cAI\u76f8\u673aPlus\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\uff0c\u5982\u679c\u60a8\u4e0d\u5141\u8bb8\uff0c\u5c06\u65e0\u6cd5\u62cd\u6444\u7167\u7247\u3002");
                    permissionTips.setOnDismissListener(new TabPopupDismissListener(this));
                    permissionTips.showPopupWindow();
                    // The system prompt is requested right after the popup is shown, so the two
                    // appear together; both the request and the dialog path use request code 1003.
                    ActivityCompat.requestPermissions(activity, ReminderDialogs.cameraPermissions, 1003);
                } else {
                    ReminderDialogs.showMessageDialog(activity, 1003, "\u8bf7\u5f00\u542f\u624b\u673a\u76f8\u673a\u6743\u9650\uff0c\u4e3a\u60a8\u63d0\u4f9b\u62cd\u7167\u529f\u80fd");
                }
            }
        } else if (view == mineTab) {
            if (tabClickListener != null) {
                ((MainActivity) tabClickListener).showTabFragment(1, null);
            }

            // Same call as the home branch with the labels swapped, marking the right label as
            // selected.
            highlightTab(rightLabel, leftLabel);
        } else if (view == leftLayout) {
            // The delete reminder dialog receives a listener that holds this layout; nothing is
            // removed by this branch itself.
            DialogUtils.showDeleteRemindDialog(new DeleteAndPictureStateListener(7, this));
        } else if (view == deleteButton) {
            Toast.makeText(context, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u56fe\u7247\u6216\u89c6\u9891", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty marker type; onClick still needs the registered instance to be a MainActivity.
     */
    public interface OnTabClickListener {
    }
}
