/*
 * Runs a four-page guide in one container, with a Lottie animation view and an extra anchor view
 * held in GuidePowerPointBinding. createContentView inflates the layout, looks up five children in
 * order and throws naming the first one absent; all five go into the binding. initData hides the
 * animation, fills the page list, sets the "1 of 4" indicator and shows page 0; onPageSelected
 * saves the position and posts a runnable after 500 ms. The back callback steps to the previous
 * page, hiding the arrow and animation on reaching page 0, where two presses within 2000 ms are
 * needed to finish. onPayCallback is registered until releaseResources.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.R;

import app.guide.GenderFragment;
import app.guide.GuideFragmentFour;
import app.guide.PrintCheckFragment;
import app.guide.VideoIntroFragment;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import guidebinding.GuidePowerPointBinding;

import java.util.ArrayList;

import app.picture.callback.PositionListener;

import views.ViewFinder;

/**
 * 引导界面
 */
public class SecondPowerPointGuideActivity extends BaseBindActivity<UserReporter> implements PositionListener {

  public GuidePowerPointBinding binding;
  public int pageIndex;
  public ArrayList<Class<? extends BaseFragment<?>>> pages;
  public Handler handler;

  @Override
  public final UserReporter createPresenter() {
    return new UserReporter(this);
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(2131558484, null, false);
    // Tracks which lookup is running; each reassignment precedes its lookup so the error names the
    // missing view.
    int id = 2131362484;
    // The lookups are nested, so a null at any step skips every later one.
    ImageView ivBack = (ImageView) ViewFinder.findChildViewById(2131362484, view);
    if (ivBack != null) {
      id = 2131362673;
      LottieAnimationView animView = (LottieAnimationView) ViewFinder.findChildViewById(2131362673, view);
      if (animView != null) {
        id = 2131362848;
        FrameLayout flContainer = (FrameLayout) ViewFinder.findChildViewById(2131362848, view);
        if (flContainer != null) {
          id = 2131363366;
          TextView tvPage = (TextView) ViewFinder.findChildViewById(2131363366, view);
          if (tvPage != null) {
            id = 2131363578;
            // Unlike the other lookups its result is kept as a plain View and handed to the
            // binding as the sixth argument.
            View anchorView = ViewFinder.findChildViewById(2131363578, view);
            if (anchorView != null) {
              // Assumes the inflated root is a ConstraintLayout.
              ConstraintLayout root = (ConstraintLayout) view;
              binding = new GuidePowerPointBinding(root, ivBack, animView, flContainer, tvPage, anchorView);
              return root;
            }
          }
        }
      }
    }
    // 缺少布局中必需的子视图
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    // Thrown only after some lookup returned null; the id is the one last assigned.
    throw new NullPointerException(message);
  }

  @Override
  public final void initView() {
    binding.ivBack.setOnClickListener(this);
  }

  @Override
  public final void initData() {

    CountManager.getInstance();

    handler = new Handler(Looper.getMainLooper());
    pages = new ArrayList<>();
    // Starts hidden; this class only hides it again, on reaching page 0.
    binding.animView.setVisibility(View.GONE);
    pages.add(GenderFragment.class);
    pages.add(GuideFragmentFour.class);
    pages.add(PrintCheckFragment.class);
    // Four entries, so the indicator total is 4 and indexes run 0 to 3.
    pages.add(VideoIntroFragment.class);
    binding.ivBack.setVisibility(View.INVISIBLE);
    binding.tvPage.setText(getString(R.string.page_indicator,
        String.valueOf(1),
        String.valueOf(pages.size())
    ));

    UserManage.onPayCallback = this;

    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {

      // Zero at start, so the first press on page 0 always takes the reminder branch.
      public long lastBackPressTime;

      @Override
      public void handleOnBackPressed() {
        if (pageIndex > 0) {
          pageIndex--;
          showPage(pages.get(pageIndex));
          binding.tvPage.setText(getString(R.string.page_indicator,
              String.valueOf(pageIndex + 1),
              String.valueOf(pages.size())
          ));
          // Returning to the first page hides both the back arrow and the animation.
          if (pageIndex == 0) {
            binding.ivBack.setVisibility(View.INVISIBLE);
            binding.animView.setVisibility(View.GONE);
          }
        } else if (pageIndex == 0) {
          // 两秒内再次返回则退出
          long currentTime = System.currentTimeMillis();
          // Example: a gap of 2000 ms exactly is not above 2000, so that press finishes; 2001 ms
          // only resets the timestamp.
          if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            runOnUiThread(new androidx.activity.CameraCaptureAndMiscActions(26, SecondPowerPointGuideActivity.this));
          } else {
            finish();
          }
        }
      }
    });

    showPage(pages.get(0));
  }

  @Override
  public final void onPageSelected(int position) {
    pageIndex = position;
    // pageIndex updates at once; the runnable, given the position and this activity, waits 500 ms
    // on the main looper.
    handler.postDelayed(new androidx.core.content.res.ResendAndGuidePageActions(position, this, 3), 500);
  }

  public final void showPage(Class<? extends BaseFragment<?>> fragmentClass) {
    Bundle bundle = new Bundle();
    bundle.putInt("AI_GUIDE_CONTAINER_ID", binding.flContainer.getId());
    // The container id doubles as the fragment argument and the transaction target.
    showFragmentWithArgs(getSupportFragmentManager(), fragmentClass, binding.flContainer.getId(), bundle);
  }

  @Override
  public final void releaseResources() {
    // Leaves the shared callback alone if another instance has replaced it.
    if (UserManage.onPayCallback == this) {
      UserManage.onPayCallback = null;
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v == binding.ivBack) {
      // Shares the back callback, so page stepping and the two-press exit apply to the arrow.
      getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
