/*
 * Hosts PersonalCenterFragment in a FrameLayout, plus a bottom delete panel that slides in and out
 * as the ViewModel's editMode LiveData changes. initView reads the intent's target page and tab to
 * decide whether the fragment gets a tab argument; onNewIntent repeats this. initView then
 * observes editMode. The on-screen back button and system back both leave edit mode by calling
 * CallbackHub.notifyStop and hiding the panel, and otherwise finish. Tapping the panel opens the
 * delete confirmation dialog.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.FileDownloadAndUiActions;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import app.media.PersonalCenterNavAction;
import app.picture.callback.AnimatorEndAdapter;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import app.databinding.AiPersonalCenterBinding;

import views.ViewFinder;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * AI魔盒-个人中心
 */
public class AiPersonalCenterActivity extends BaseBindActivity<UserReporter> {

	public AiPersonalCenterBinding binding;
	
	/**
	 * Mirrors the last editMode value from the LiveData; both back paths read it.
	 */
	public boolean editMode;
	
	//页面跳转参数
	public static final int INITIAL_PAGE = 0;
	public int targetPage;
	public int targetTab;

	public WelnoTiaViewModel viewModel;
	
	@Override
	public final UserReporter createPresenter() {
		return new UserReporter(this);
	}

	@Override
	public final View createContentView() {
		LayoutInflater layoutInflater = getLayoutInflater();
		View inflate = layoutInflater.inflate(R.layout.ai_personal_center, null, false);
		ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
		// Each lookup reuses i so that the exception names the first missing view. The delete icon
		// and bottom view are only checked for presence; the binding keeps four views.
		int i = R.id.bottom_delete_panel;
		ConstraintLayout bottomDeletePanel = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
		if (bottomDeletePanel != null) {
			i = R.id.frameLayout;
			FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, inflate);
			if (frameLayout != null) {
				i = R.id.iv_back;
				ImageView ivBack = (ImageView) ViewFinder.findChildViewById(i, inflate);
				if (ivBack != null) {
					i = R.id.iv_delete;
					ImageView ivDelete = (ImageView) ViewFinder.findChildViewById(i, inflate);
					if (ivDelete != null) {
						i = R.id.view_bottom;
						View viewBottom = ViewFinder.findChildViewById(i, inflate);
						if (viewBottom != null) {
							binding = new AiPersonalCenterBinding(
									constraintLayout,
									bottomDeletePanel,
									frameLayout,
									ivBack
							);
							return constraintLayout;
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	@Override
	public final void initView() {
		handleIntent(getIntent());
		Class<WelnoTiaViewModel> viewModelClass = WelnoTiaViewModel.class;
		// Scoped to this activity, so the instance survives configuration changes and is shared
		// with anything that requests it with this activity as owner.
		viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(viewModelClass);
		
		//初始化LiveData、ViewModel
		LiveData<Boolean> liveData = viewModel.editMode;
		Observer<Boolean> observer = new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean enterEditMode) {
				Log.i("devlog", "是否开启编辑模式 = "+ enterEditMode);
				// The mirrored flag is what back handling and the panel animation branch on.
				AiPersonalCenterActivity.this.editMode = enterEditMode;
				if (editMode) {
					binding.bottomDeletePanel.setVisibility(View.VISIBLE);
					ViewAnimatorHelper animatorHelper = new ViewAnimatorHelper();
					animatorHelper.init(AiPersonalCenterActivity.this);
					animatorHelper.view = binding.bottomDeletePanel;
					// If the panel has not been measured yet, this is 0 and the slide covers no
					// distance.
					int measuredHeight = animatorHelper.view.getMeasuredHeight();
					// Slides the panel from one measured height below its place up to offset 0.
					animatorHelper.animateTranslationY(200, measuredHeight, 0f);
					animatorHelper.start(0);
				} else {
					hideBottomPanel();
				}
			}
		};
		// Observing with this activity as owner means updates arrive only while it is started and
		// stop when it is destroyed.
		liveData.observe(this, observer);
	}


	//init
	@Override
	public final void initData() {
		getWindow().setNavigationBarColor(getColor(R.color.color_bg_white));

		binding.ivBack.setOnClickListener( this);
		binding.bottomDeletePanel.setOnClickListener(this);
		
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public final void handleOnBackPressed() {
				Log.d("devlog", "devlog_handleOnBackPressed");
				if (editMode) {
					CallbackHub.getInstance().notifyStop();
					hideBottomPanel();
				} else {
					AiPersonalCenterActivity.this.finish();
				}
			}
		};
		OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
		// Tied to this activity's lifecycle, so the callback is removed when the activity is
		// destroyed.
		dispatcher.addCallback(this, callback);
		
	}

	/**
	 * Slides the panel from offset 0 down by its measured height. When the animation ends, it runs
	 * a FileDownloadAndUiActions bound to this activity on the UI thread of whichever activity
	 * AppContextHolder reports.
	 */
	public final void hideBottomPanel() {
		ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
		viewAnimatorHelper.init(this);
		viewAnimatorHelper.view = binding.bottomDeletePanel;
		int measuredHeight = viewAnimatorHelper.view.getMeasuredHeight();
		viewAnimatorHelper.animateTranslationY(200, 0f, measuredHeight);
		viewAnimatorHelper.animatorListener = new AnimatorEndAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				AppContextHolder.getCurrentActivity().runOnUiThread(new FileDownloadAndUiActions(21, AiPersonalCenterActivity.this));
			}
		};
		viewAnimatorHelper.start(0);
	}
	
	//release
	@Override
	public final void releaseResources() {
		
	}

	/**
	 * Both branches place PersonalCenterFragment in the frame layout. They differ only in whether
	 * the bundle is passed as the fragment's arguments.
	 */
	public final void showFragment(Bundle bundleExtra) {
		
		FragmentManager supportFragmentManager = getSupportFragmentManager();

		Class<PersonalCenterFragment> targetPageClass;
		//区分页面
		if (bundleExtra == null) {
			targetPageClass = PersonalCenterFragment.class;
			
			int id = binding.frameLayout.getId();
			showFragment(supportFragmentManager, targetPageClass, id);
			
		} else {
			targetPageClass = PersonalCenterFragment.class;

			int id = binding.frameLayout.getId();
			showFragmentWithArgs(supportFragmentManager, targetPageClass, id, bundleExtra);
		}
		
	}

	/**
	 * Page and tab default to 0. For example, KEY_PAGE_TO 1 with KEY_PAGE_TO_TAB 2 passes a bundle
	 * with tab 2; KEY_PAGE_TO 1 with tab 0, or any other page, shows the fragment with no
	 * arguments.
	 */
	public final void handleIntent(Intent intent) {
		targetPage = intent.getIntExtra("KEY_PAGE_TO", INITIAL_PAGE);
		targetTab = intent.getIntExtra("KEY_PAGE_TO_TAB", 0);

		if (targetPage == 1 && targetTab > 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("KEY_PAGE_TO_TAB", targetTab);
			showFragment(bundle);
		} else {
			showFragment(null);
		}
	}
	
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		AiPersonalCenterBinding binding = this.binding;
		// Uses the same branching as the back callback: while editing, it stops through the hub
		// and hides the panel instead of finishing.
		if (view == binding.ivBack) {
			if (editMode) {
				CallbackHub.getInstance().notifyStop();
				hideBottomPanel();
			} else {
				AiPersonalCenterActivity.this.finish();
			}
			
		} else if (view == binding.bottomDeletePanel) {
			// The dialog gets a PersonalCenterNavAction bound to this activity as its callback.
			DialogUtils.showDeleteRemindDialog(new PersonalCenterNavAction(this));
		}
		
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
