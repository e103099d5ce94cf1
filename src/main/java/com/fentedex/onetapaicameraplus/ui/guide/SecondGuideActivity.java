/*
 * Runs a five-page guide in one fragment container, counting the current page in pageIndex.
 * createContentView inflates the layout and builds GuideLayoutBinding by hand, looking up the back
 * arrow, container and page label in turn and throwing if one is absent. initData colours the
 * navigation bar, fills the page list, sets the indicator and shows page 0. onPageSelected records
 * the position and posts a runnable 500 ms later. Back steps to the previous page; on page 0 it
 * finishes only when pressed twice within 2000 ms, and onPayCallback is registered until
 * releaseResources.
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

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.R;

import binding.GuideLayoutBinding;

import app.guide.ActionRunnable;
import app.guide.GenderFragment;
import app.guide.GuideFragment;
import app.guide.IntroFragment;
import app.guide.PromptFragment;
import app.guide.SecondGuidePageRunnable;
import app.guide.VideoIntroFragment;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.picture.callback.PositionListener;

import views.ViewFinder;

import java.util.ArrayList;

/**
 * 引导界面
 */
public class SecondGuideActivity extends BaseBindActivity<UserReporter> implements PositionListener {

  public GuideLayoutBinding binding;
  public int pageIndex;
  public ArrayList<Class<? extends BaseFragment<?>>> pages;
  public Handler handler;

  @Override
  public final UserReporter createPresenter() {
    return new UserReporter(this);
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(2131558482, null, false);
    // Holds the id of the lookup in progress and is reassigned before each one, so the exception
    // below names whichever view was missing.
    int id = 2131362484;
    // Each lookup runs only if the previous one succeeded, so the first missing view stops the
    // chain.
    ImageView ivBack = (ImageView) ViewFinder.findChildViewById(2131362484, view);
    if (ivBack != null) {
      id = 2131362848;
      FrameLayout flContainer = (FrameLayout) ViewFinder.findChildViewById(2131362848, view);
      if (flContainer != null) {
        id = 2131363366;
        TextView tvPage = (TextView) ViewFinder.findChildViewById(2131363366, view);
        if (tvPage != null) {
          // Assumes the inflated root is a ConstraintLayout; any other root type fails the cast.
          ConstraintLayout root = (ConstraintLayout) view;
          binding = new GuideLayoutBinding(root, ivBack, flContainer, tvPage);
          return root;
        }
      }
    }
    // 缺少布局中必需的子视图
    String resourceName = view.getResources().getResourceName(id);
    // Reached only when a lookup returned null; the message ends with the resource name of the
    // last id assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void initView() {
    binding.ivBack.setOnClickListener(this);
  }

  @Override
  public final void initData() {

    getWindow().setNavigationBarColor(getColor(R.color.main_color));

    CountManager.getInstance();

    handler = new Handler(Looper.getMainLooper());
    pages = new ArrayList<>();
    pages.add(GenderFragment.class);
    pages.add(PromptFragment.class);
    pages.add(IntroFragment.class);
    pages.add(VideoIntroFragment.class);
    // Five entries, so the indicator total reads 5 and valid page indexes are 0 to 4.
    pages.add(GuideFragment.class);

    binding.ivBack.setVisibility(View.INVISIBLE);
    binding.tvPage.setText(getString(R.string.page_indicator,
        String.valueOf(1),
        String.valueOf(pages.size())
    ));

    UserManage.onPayCallback = this;

    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {

      // Zero at start, so the first press on page 0 always shows the reminder instead of
      // finishing.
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
          // Only stepping back to the first page hides the arrow here.
          if (pageIndex == 0) {
            binding.ivBack.setVisibility(View.INVISIBLE);
          }
        } else if (pageIndex == 0) {
          // 两秒内再次返回则退出
          long currentTime = System.currentTimeMillis();
          // Example: a press at 20000 ms after one at 19000 ms differs by 1000, not above 2000, so
          // the activity finishes.
          if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            runOnUiThread(new ActionRunnable(1, SecondGuideActivity.this));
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
    // Stores the position immediately; the runnable runs 500 ms later on the main looper.
    handler.postDelayed(new SecondGuidePageRunnable(this, position), 500);
  }

  public final void showPage(Class<? extends BaseFragment<?>> fragmentClass) {
    Bundle bundle = new Bundle();
    // The container id goes both into the arguments and as the transaction target.
    bundle.putInt("AI_GUIDE_CONTAINER_ID", binding.flContainer.getId());
    showFragmentWithArgs(getSupportFragmentManager(), fragmentClass, binding.flContainer.getId(), bundle);
  }

  @Override
  public final void releaseResources() {
    // Clears the shared callback only if it is still this instance.
    if (UserManage.onPayCallback == this) {
      UserManage.onPayCallback = null;
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v == binding.ivBack) {
      // Same path as a system back press, so page stepping and the two-press exit apply.
      getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
