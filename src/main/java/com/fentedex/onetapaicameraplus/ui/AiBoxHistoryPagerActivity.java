/*
 * Hosts a history screen: a ViewPager2 of per-feature fragments, a TabLayout with one custom tab
 * per adapter type id, and a toolbar that switches into an edit mode with select-all, cancel and
 * delete buttons. createContentView builds the binding. initData copies the bound views into
 * fields and wires clicks and back handling. initView then builds the pager, the tabs and the
 * initially selected tab, and it needs the fields that initData sets. Edit and select-all changes
 * go to the fragment side through CallbackHub's primaryListener. This activity registers as
 * secondaryListener in onResume so that PlaybackListener callbacks drive its toolbar.
 * releaseResources unregisters both listeners and clears both hub slots.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import app.activity.listeners.AiBoxPageChangeListener;
import app.activity.listeners.AiBoxTabSelectListener;
import app.activity.listeners.DeleteRemindCallback;
import app.feature.AiFeature;
import app.home.adapters.HomePagerAdapter;
import app.picture.callback.PlayStateListener;
import app.picture.callback.PlaybackListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.baselib.mgr.AppLog;

import app.databinding.AiBoxHistoryPagerBinding;

import views.ViewFinder;

import java.util.ArrayList;

/**
 * AI魔盒-历史记录
 */
public class AiBoxHistoryPagerActivity extends BaseBindActivity<UserReporter>
        implements PlaybackListener {

    /**
     * Assigned only by createContentView, and null until it has run.
     */
    public AiBoxHistoryPagerBinding binding;
    
    /**
     * Read by the back callback: while this is true, back leaves edit mode instead of finishing.
     */
    public boolean editMode; //是否进入编辑模式
    /**
     * Select-all state. The select-all click toggles it, and onSeekChanged overwrites it. Leaving
     * edit mode resets it to false.
     */
    public boolean allSelected; //是否全选
    
    /**
     * These view fields are copied from binding in initData and stay null until then.
     */
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    
    public ImageView editButton;
    public TextView cancelButton;
    public TextView selectAllButton;
    public TextView deleteButton;
    public ImageView backButton;

    public HomePagerAdapter pagerAdapter;
    
    public AiBoxPageChangeListener pageChangeCallback;
    public AiBoxTabSelectListener tabListener;
    
    public Handler mainHandler;

    /**
     * Position into pagerAdapter.fragments that is read on edit-mode and select-all changes. The
     * fragments list must have an entry at this index.
     */
    public int currentIndex;

    /**
     * Swaps the toolbar between the normal layout (back and edit buttons) and the edit layout
     * (delete, select-all and cancel), then reports the new mode to primaryListener through
     * onPrepared. Only leaving edit mode resets the select-all label, disables delete and clears
     * allSelected, so each new edit session starts with nothing selected.
     */
    public final void setEditMode(boolean isManage) {
        //区分当前触发编辑事件的列表片段
        HomePagerAdapter pagerAdapter = this.pagerAdapter;
        int currentIndex = this.currentIndex;
        BaseFragment baseItemFragment = pagerAdapter.fragments.get(currentIndex);
        
        editMode = isManage;
        if (editMode) {
            deleteButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            selectAllButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            selectAllButton.setText("全选");
            deleteButton.setEnabled(false);
            allSelected = false;
        }

        // The primary listener can be null, for example after releaseResources has cleared it, so
        // the call is guarded.
        PlayStateListener secondary = CallbackHub.getInstance().primaryListener;
        if (secondary != null) {
            secondary.onPrepared(editMode);
        }
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.ai_box_history_pager, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // Each required view is looked up in turn while i tracks the id being checked, so a
        // missing view makes the exception name that exact resource. The group, manage button and
        // toolbar are only checked for presence; the binding keeps eight views.
        int i = R.id.drawerLayout;
        Group group = (Group) ViewFinder.findChildViewById(i, inflate);
        if (group != null) {
            i = R.id.ai_box_edit;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
            if (imageView != null) {
                i = R.id.ai_box_history_back;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                if (imageView2 != null) {
                    i = R.id.layout;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(i, inflate);
                    if (tabLayout != null) {
                        i = R.id.tv_delete_button;
                        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView != null) {
                            i = R.id.tv_edit_cancel_button;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                            if (textView2 != null) {
                                i = R.id.tv_edit_select_all_button;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                if (textView3 != null) {
                                    i = R.id.tv_manage_button;
                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                    if (textView5 != null) {
                                        i = R.id.viewPager;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(i, inflate);
                                        if (viewPager2 != null) {
                                            i = R.id.toolbar;
                                            if (ViewFinder.findChildViewById(i, inflate) != null) {
                                                binding = new AiBoxHistoryPagerBinding(constraintLayout,
                                                        imageView, imageView2, tabLayout, textView, textView2,
                                                        textView3, viewPager2);
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i then holds the id of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initView() {
        pageChangeCallback = new AiBoxPageChangeListener(this);

        pagerAdapter = new HomePagerAdapter(this);
        
        
        // The offscreen limit equals the page count, so every fragment stays alive. For example,
        // with 4 type ids, up to 4 pages on each side of the current page are kept.
        viewPager.setOffscreenPageLimit(pagerAdapter.typeIds.size());
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        viewPager.setAdapter(pagerAdapter);
        
        
        ArrayList<Integer> integers = pagerAdapter.typeIds;
        
        LayoutInflater inflater = LayoutInflater.from(this);

        // One custom tab per type id, titled with the name AiFeature gives for that id.
        for (int i = 0; i < integers.size(); i++) {
            Integer typeId = integers.get(i);
            String name = AiFeature.getNameById(typeId);

            //自定义tab布局
            View tabItem = inflater.inflate(R.layout.item_ai_box_history_tab, tabLayout, false);

            //修正tab左右边距
            int count = tabLayout.getTabCount();
            // count is the number of tabs already added, which equals i. The first tab gets 16dp
            // left padding and the last gets 8dp right padding; with 5 ids, tab 0 gets the left
            // inset and tab 4 the right one. With a single id, only the first branch matches, so
            // that tab gets left padding only.
            if (count == 0) {
                tabItem.setPadding((int) getResources().getDimension(R.dimen.dp_16), 0, 0, 0);
            } else if (count == integers.size() - 1) {
                tabItem.setPadding(0, 0, (int) getResources().getDimension(R.dimen.dp_8), 0);
            }
            
            TextView textView = tabItem.findViewById(R.id.tab_title);
            textView.setText(name);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabItem);
            tabLayout.addTab(tab);
        }

        // The listener is attached only after all tabs exist, so the automatic selection of the
        // first added tab does not reach it.
        tabListener = new AiBoxTabSelectListener(this);

        //Tab选中监听
        tabLayout.addOnTabSelectedListener(tabListener);

        // The extra holds a feature type id and defaults to 0. The loop picks the first tab whose
        // type id equals it, and position stays -1 when none matches.
        int from = getIntent().getIntExtra("KEY_PAGE_FROM", 0);
        
        int position = -1;
        for (int i = 0; i < pagerAdapter.typeIds.size(); i++) {
            Integer typeId = pagerAdapter.typeIds.get(i);
            if (typeId != null && from == typeId) {
                //保存即选中的列表
                position = i;
                break;
            }
        }
        
        AppLog.debug("进入即选中的功能 position = " + position);
        
        // With no match nothing is forced, and the default first tab stays current.
        if (position > -1) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(position);
            // The listener is called directly instead of through tab selection, which also covers
            // position 0, where the tab is already selected and selecting it again would not fire
            // onTabSelected.
            tabListener.onTabSelected(tabAt);
        }
    }

    /**
     * Undoes the registrations from initView and onResume, and nulls both hub slots so the hub no
     * longer holds this activity or the fragment-side listener.
     */
    @Override
    public final void releaseResources() {
        //反注册《Tab选择变更监听》
        tabLayout.removeOnTabSelectedListener(tabListener);

        //反注册《viewPager切换监听》
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);

        CallbackHub callbackHub = CallbackHub.getInstance();
        callbackHub.primaryListener = null;
        callbackHub.secondaryListener = null;
    }

    @Override
    public final void initData() {
        mainHandler = new Handler(Looper.getMainLooper());

        backButton = binding.aiBoxHistoryBack;
        editButton = binding.aiBoxEdit;
        selectAllButton = binding.tvEditSelectAllButton;
        cancelButton = binding.tvEditCancelButton;
        deleteButton = binding.tvDeleteButton;

        tabLayout = binding.layout;
        viewPager = binding.viewPager;
        
        // All five buttons share this activity's onClick, which tells them apart by identity.
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // The callback is created enabled, so it handles every system back press. In edit mode
        // back only exits edit mode, and otherwise it finishes.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (editMode) {
                    setEditMode(false);
                } else {
                    AiBoxHistoryPagerActivity.this.finish();
                }
            }
        };
        dispatcher.addCallback(callback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CallbackHub callbackHub = CallbackHub.getInstance();
        // Registered again on every resume because releaseResources clears the slot.
        callbackHub.secondaryListener = this;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == backButton) {
            // The on-screen back button goes through the dispatcher so that it gets the same
            // edit-mode handling as system back.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (view == editButton) {
            setEditMode(true);
        } else if (view == selectAllButton) {
            // Toggles select-all. The label, the delete button's enabled state and the primary
            // listener's onLoadingChanged all follow the new value.
            allSelected =!allSelected;
            //区分当前触发编辑事件的列表片段
            HomePagerAdapter pagerAdapter = this.pagerAdapter;
            int currentIndex = this.currentIndex;
            BaseFragment baseItemFragment = pagerAdapter.fragments.get(currentIndex);
            
            if (allSelected) {
                selectAllButton.setText("取消全选");
            } else {
                selectAllButton.setText("全选");
            }
            // Here delete is enabled exactly when everything is selected; onBufferingChanged can
            // also set it independently.
            deleteButton.setEnabled(allSelected);
            
            PlayStateListener secondary = CallbackHub.getInstance().primaryListener;
            if (secondary != null) {
                secondary.onLoadingChanged(allSelected);
            }
            
        } else if (view == cancelButton) {
            setEditMode(false);
        } else if (view == deleteButton) {
            DialogUtils. showDeleteRemindDialog(new DeleteRemindCallback());
        }
    }

    /**
     * A playback end callback from the hub closes edit mode with the same resets as the cancel
     * button.
     */
    @Override
    public final void onEnded() {
        setEditMode(false);
    }

    /**
     * The callback flag is used directly as the delete button's enabled state.
     */
    @Override
    public final void onBufferingChanged(boolean isBuffering) {
        deleteButton.setEnabled(isBuffering);
    }

    /**
     * Sets allSelected and the label from the callback flag. Unlike the select-all click, this
     * does not notify primaryListener, so the state is not sent back to its source.
     */
    @Override
    public final void onSeekChanged(boolean isSeekable) {
        allSelected = isSeekable;
        if (allSelected) {
            selectAllButton.setText("取消全选");
            //区分当前触发编辑事件的列表片段
            HomePagerAdapter pagerAdapter = this.pagerAdapter;
            int currentIndex = this.currentIndex;
            BaseFragment baseItemFragment = pagerAdapter.fragments.get(currentIndex);
        } else {
            selectAllButton.setText("全选");
            //区分当前触发编辑事件的列表片段
            HomePagerAdapter pagerAdapter = this.pagerAdapter;
            int currentIndex = this.currentIndex;
            BaseFragment baseItemFragment = pagerAdapter.fragments.get(currentIndex);
        }
    }

    /**
     * The flag decides whether the edit button is shown.
     */
    @Override
    public final void onPlayingChanged(boolean isDiffAuthor) {
        if (isDiffAuthor) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
        
    }
}
