/*
 * Runs a two-page guide that swaps fragment classes into one container and tracks the current page
 * in pageIndex. initData builds the page list, writes the "1 of n" indicator and shows page 0.
 * onPageSelected stores a new position and posts a runnable on the main-thread handler half a
 * second later. The back callback steps one page backward and refreshes the indicator; on page 0
 * it finishes only on a second press within 2000 ms. UserManage.onPayCallback points at this
 * activity from initData until releaseResources clears it.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.R;

import guidebinding.GuideBasicBinding;

import app.guide.GenderFragment;
import app.guide.VideoIntroFragment;

import imgvideo.ImgVideoPageRunnable;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.picture.callback.PositionListener;

import java.util.ArrayList;

/**
 * 引导界面
 */
public class SecondBraraRelGuideActivity extends BaseBindActivity<UserReporter> implements PositionListener {

  public GuideBasicBinding binding;
  public int pageIndex;
  /**
   * Ordered page classes; pageIndex is used directly as an index into this list by the back
   * handler.
   */
  public ArrayList<Class<? extends BaseFragment<?>>> pages;
  public Handler handler;

  @Override
  public final UserReporter createPresenter() {
    return new UserReporter(this);
  }

  @Override
  public final View createContentView() {
    binding = GuideBasicBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public final void initView() {
    binding.ivBack.setOnClickListener(this);
  }

  @Override
  public final void initData() {

    // Only called; the returned instance is discarded.
    CountManager.getInstance();

    handler = new Handler(Looper.getMainLooper());
    pages = new ArrayList<>();
    binding.animView.setVisibility(View.GONE);
    pages.add(GenderFragment.class);
    pages.add(VideoIntroFragment.class);
    binding.ivBack.setVisibility(View.INVISIBLE);
    binding.tvPage.setText(getString(R.string.page_indicator,
        String.valueOf(1),
        String.valueOf(pages.size())
    ));

    UserManage.onPayCallback = this;

    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {

      // Starts at 0, so the first press on page 0 always takes the reminder branch, because the
      // current time minus 0 is far above 2000.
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
        } else if (pageIndex == 0) {
          // 两秒内再次返回则退出
          long currentTime = System.currentTimeMillis();
          // Example: presses at 10000 and 11500 ms differ by 1500, which is not above 2000, so the
          // second press finishes; presses 2500 ms apart only reset the timestamp.
          if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            runOnUiThread(new androidx.core.widget.ProtocolPageAndUiActions(26, SecondBraraRelGuideActivity.this));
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
    // pageIndex changes at once but the runnable waits 500 ms, so a back press inside that window
    // already steps back from the new position.
    handler.postDelayed(new ImgVideoPageRunnable(position, this, 1), 500);
  }

  public final void showPage(Class<? extends BaseFragment<?>> fragmentClass) {
    Bundle bundle = new Bundle();
    // Hands the container's view id to the fragment under "AI_GUIDE_CONTAINER_ID"; the same id is
    // the transaction's target container.
    bundle.putInt("AI_GUIDE_CONTAINER_ID", binding.flContainer.getId());
    showFragmentWithArgs(getSupportFragmentManager(), fragmentClass, binding.flContainer.getId(), bundle);
  }

  @Override
  public final void releaseResources() {
    // Compared by identity so that a callback registered later by another instance is left in
    // place.
    if (UserManage.onPayCallback == this) {
      UserManage.onPayCallback = null;
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v == binding.ivBack) {
      // Sends the arrow through the dispatcher so it runs the same callback as a system back
      // press, including the two-press exit on page 0.
      getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
