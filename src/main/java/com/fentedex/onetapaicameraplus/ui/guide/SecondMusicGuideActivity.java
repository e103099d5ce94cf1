/*
 * Runs a four-page guide in one container, with a Lottie animation view whose visibility follows
 * the page. createContentView builds DragListenBinding by hand, checking five child views in order
 * and throwing with the name of the first one missing. initData hides the animation, fills the
 * page list, sets the indicator and shows page 0; onPageSelected saves the position and posts a
 * runnable 500 ms later. Each back press steps one page back and recomputes the animation's
 * visibility; on page 0 it hides the animation and finishes only on a second press within 2000 ms.
 * onPayCallback is set in initData and cleared in releaseResources.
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
import androidx.appcompat.widget.RedrawAndUiActions;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.R;

import layoutbinding.DragListenBinding;

import java.util.ArrayList;

import app.guide.GenderFragment;
import app.guide.GuideFragmentOne;
import app.guide.GuideFragmentTwo;
import app.guide.VideoIntroFragment;

import media.MediaPageRunnable;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.picture.callback.PositionListener;

import views.ViewFinder;

/**
 * 引导界面
 */
public class SecondMusicGuideActivity extends BaseBindActivity<UserReporter> implements PositionListener {

  public DragListenBinding binding;
  public int pageIndex;
  public ArrayList<Class<? extends BaseFragment<?>>> pages;
  public Handler handler;

  @Override
  public final UserReporter createPresenter() {
    return new UserReporter(this);
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(2131558483, null, false);
    // id is reassigned before every lookup so the thrown message names the view that was missing.
    int id = 2131362484;
    ImageView ivBack = (ImageView) ViewFinder.findChildViewById(2131362484, view);
    if (ivBack != null) {
      id = 2131362673;
      // The cast requires this child to be a LottieAnimationView.
      LottieAnimationView animView = (LottieAnimationView) ViewFinder.findChildViewById(2131362673, view);
      if (animView != null) {
        id = 2131362848;
        FrameLayout flContainer = (FrameLayout) ViewFinder.findChildViewById(2131362848, view);
        if (flContainer != null) {
          id = 2131363366;
          TextView tvPage = (TextView) ViewFinder.findChildViewById(2131363366, view);
          if (tvPage != null) {
            id = 2131363578;
            // This fifth view is only checked for presence and is not passed into the binding.
            if (ViewFinder.findChildViewById(2131363578, view) != null) {
              binding = new DragListenBinding((ConstraintLayout) view, ivBack, animView, flContainer, tvPage);
              return binding.getRoot();
            }
          }
        }
      }
    }
    // 缺少布局中必需的子视图
    String resourceName = view.getResources().getResourceName(id);
    // Reached only when one of the nested lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
    // Hidden before the first page is shown; only a backward step to index 3 makes it visible in
    // this class.
    binding.animView.setVisibility(View.GONE);
    pages.add(GenderFragment.class);
    pages.add(GuideFragmentOne.class);
    pages.add(GuideFragmentTwo.class);
    // Index 3, the only index at which the back handler shows the animation.
    pages.add(VideoIntroFragment.class);
    binding.ivBack.setVisibility(View.INVISIBLE);
    binding.tvPage.setText(getString(R.string.page_indicator,
        String.valueOf(1),
        String.valueOf(pages.size())
    ));

    UserManage.onPayCallback = this;

    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {

      // Zero at start, so the first press on page 0 never finishes.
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
          if (pageIndex == 0) {
            binding.ivBack.setVisibility(View.INVISIBLE);
            binding.animView.setVisibility(View.GONE);
          }
          // Runs after every backward step and sets the final state: visible only at index 3,
          // hidden everywhere else, so the page-0 hide just above leads to the same result.
          if (pageIndex == 3) {
            binding.animView.setVisibility(View.VISIBLE);
          } else {
            binding.animView.setVisibility(View.GONE);
          }
        } else if (pageIndex == 0) {
          // Hides the animation on every press at page 0, before either the reminder or the
          // finish.
          binding.animView.setVisibility(View.GONE);
          // 两秒内再次返回则退出
          long currentTime = System.currentTimeMillis();
          // Example: presses at 5000 and 6800 ms differ by 1800, not above 2000, so the second
          // finishes; at 5000 and 7100 ms the gap is 2100 and only the timestamp resets.
          if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            runOnUiThread(new RedrawAndUiActions(19, SecondMusicGuideActivity.this));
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
    // pageIndex changes now; the runnable, given this activity and the position, runs 500 ms
    // later.
    handler.postDelayed(new MediaPageRunnable(position, this, 2), 500);
  }

  public final void showPage(Class<? extends BaseFragment<?>> fragmentClass) {
    Bundle bundle = new Bundle();
    bundle.putInt("AI_GUIDE_CONTAINER_ID", binding.flContainer.getId());
    // The container id is both the target and the "AI_GUIDE_CONTAINER_ID" argument, so the
    // fragment learns which container holds it.
    showFragmentWithArgs(getSupportFragmentManager(), fragmentClass, binding.flContainer.getId(), bundle);
  }

  @Override
  public final void releaseResources() {
    // Identity check keeps a callback registered later by another instance.
    if (UserManage.onPayCallback == this) {
      UserManage.onPayCallback = null;
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v == binding.ivBack) {
      // Goes through the dispatcher so the arrow and the system back key share one path.
      getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
