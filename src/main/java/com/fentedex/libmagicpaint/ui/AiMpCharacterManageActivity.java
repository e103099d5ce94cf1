/*
 * Shows character records in a two-column grid where one can be chosen as the active character,
 * and offers an edit mode for checking records to delete. createContentView builds the binding.
 * initData copies views from it and wires clicks, scrolling, the adapter, the back callback and
 * the view model. initView then requests the first page with cursor 0, so that order is required.
 * onCharacterListLoaded prepends a creation entry at position 0, so real characters start at
 * position 1, and the confirm and restore paths skip 0.
 */
package com.fentedex.libmagicpaint.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.ViewModelFactory;
import app.nortemex.adapter.CharacterAdapter;
import app.media.CallbackDispatcher;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpCharacterEntity;
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel;
import com.fentedex.baselib.mgr.AppContextHolder;
import databinding.AiMpCharacterManageBinding;
import views.ViewFinder;

import java.util.List;

/**
 * 管理形象页面
 */
public class AiMpCharacterManageActivity
        extends BaseBindActivity<UserReporter>
        implements BaseViewHolder.OnItemChildLongClickListener,
        View.OnScrollChangeListener,
        BaseViewHolder.OnItemLongClickListener {
    public ConstraintLayout deleteContainer;
    public ImageView closeButton;
    public TextView editButton, cancelEditButton, confirmButton;
    public View disabledClickView;
    public RecyclerView recyclerView;
    /**
     * Set only by createContentView; every view field above is copied out of it in initData.
     */
    public AiMpCharacterManageBinding binding;
    public AiMpCharacterViewModel viewModel;
    public CharacterAdapter adapter;

    /**
     * Main-thread handler that closes the page 1.5 seconds after a character is auto-selected in
     * onCharacterListLoaded.
     */
    public Handler mainHandler;
    /**
     * isNewData comes from the KEY_NEW_DATA intent extra and switches onCharacterListLoaded into
     * auto-select-and-close mode. canLoadMore gates paging in onScrollChange and is only read in
     * this class. listLoaded is set when a page is shown, and cleared on a new intent and when the
     * list empties.
     */
    public boolean isNewData, canLoadMore, listLoaded;

    /**
     * Cursor that asks getCharacterHistory for the first page; later pages pass the last item's id
     * instead.
     */
    public static final int INITIAL_VALUE = 0;


    /**
     * Inflates the layout and resolves each required child in a fixed order. id always holds the
     * view being looked up, so whichever lookup returns null is the one named in the exception.
     * view_bottom_bg and view_top_bar are only checked for presence and are not kept in the
     * binding.
     */
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_character_manage, null, false);
        int id = R.id.container_delete;
        ConstraintLayout deleteLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
        if (deleteLayout != null) {
            id = R.id.img_page_close;
            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, view);
            if (closeImage != null) {
                id = R.id.linear_empty_state;
                LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (emptyLayout != null) {
                    id = R.id.recycler_ai_character;
                    RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(id, view);
                    if (recycler != null) {
                        id = R.id.tv_cancel_edit;
                        TextView cancelEditView = (TextView) ViewFinder.findChildViewById(id, view);
                        if (cancelEditView != null) {
                            id = R.id.tv_create_character;
                            TextView createCharacterView = (TextView) ViewFinder.findChildViewById(id, view);
                            if (createCharacterView != null) {
                                id = R.id.tv_edit;
                                TextView editView = (TextView) ViewFinder.findChildViewById(id, view);
                                if (editView != null) {
                                    id = R.id.view_bottom_bg;
                                    if (ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.view_disabled_click;
                                        View disabledView = ViewFinder.findChildViewById(id, view);
                                        if (disabledView != null) {
                                            id = R.id.view_top_bar;
                                            if (ViewFinder.findChildViewById(id, view) != null) {
                                                // The root is cast only after every child is found,
                                                // so a missing child is reported before the root
                                                // type matters.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new AiMpCharacterManageBinding(root, deleteLayout,
                                                        closeImage, emptyLayout, recycler, cancelEditView,
                                                        createCharacterView, editView, disabledView);
                                                return root;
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
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
        // Requests the first page. viewModel is created in initData, so this must run after it.
        this.viewModel.getCharacterHistory(INITIAL_VALUE);
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final void initData() {
        // Bound to the main looper, so the delayed finish posted in onCharacterListLoaded runs on
        // the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.closeButton = this.binding.closeImage;
        this.editButton = this.binding.editView;
        this.cancelEditButton = this.binding.cancelEditView;
        this.recyclerView = this.binding.recyclerView;
        this.confirmButton = this.binding.createCharacterView;
        this.deleteContainer = this.binding.deleteContainer;
        this.disabledClickView = this.binding.disabledClickView;
        // The activity handles clicks for all six controls itself, and onClick tells them apart by
        // identity.
        this.closeButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        this.cancelEditButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.deleteContainer.setOnClickListener(this);
        this.disabledClickView.setOnClickListener(this);
        this.recyclerView.setOnScrollChangeListener(this);

        this.adapter = new CharacterAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        // Two columns, so with the creation entry first, the first real character sits beside it
        // in the top row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Both adapter callback fields point at this activity, which implements the item and
        // item-child long-click interfaces.
        this.adapter.itemChangeCallback = this;
        this.adapter.itemClickCallback = this;

        // Back press leaves edit mode first, by reusing the cancel button's click path, and only
        // closes the page when no selection mode is active.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (null != adapter) {
                    if (adapter.selectMode) {
                        cancelEditButton.performClick();
                        return;
                    }
                }
                finish();
            }
        });
        // KEY_NEW_DATA decides whether onCharacterListLoaded auto-selects the first character and
        // closes the page; it defaults to false when absent.
        this.isNewData = getIntent().getBooleanExtra("KEY_NEW_DATA", false);
        // The factory lets the provider build AiMpCharacterViewModel for this activity.
        this.viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(AiMpCharacterViewModel.class);
        // History results and delete results are each handled by their own observer object, which
        // receives this activity.
        this.viewModel.characterHistoryResult.observe(this, new CharacterHistoryObserver(this));
        this.viewModel.deleteResult.observe(this, new CharacterDeleteObserver(this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-reads the flag, marks the list as not loaded and asks for the first
        // page again.
        this.isNewData = intent.getBooleanExtra("KEY_NEW_DATA", false);
        this.listLoaded = false;
        this.viewModel.getCharacterHistory(INITIAL_VALUE);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Window window = getWindow();
        // Applied on every resume, so the navigation bar color is set again after returning from
        // another page.
        window.setNavigationBarColor(getColor(R.color.color_111111));
    }

    @Override
    public final void onItemLongClick(BaseViewHolder holder, Object data, int position) {
        // Position 0 is the creation entry inserted by onCharacterListLoaded, so a long press
        // there opens the creation page, and other positions do nothing.
        AiMpCharacterEntity entity = (AiMpCharacterEntity) data;
        // 首位为创建形象入口
        if (position == 0) {
            // Started from the context held by AppContextHolder rather than from this activity.
            android.support.v4.media.DatabaseAndScreenHelpers.startActivity(AppContextHolder.getContext(), AiMpCreateCharacterActivity.class);
        }
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View childView, Object data, int position) {
        // In edit mode, checkedStates is synced with the row's check box after any child touch,
        // and disabledClickView tracks whether anything is checked. Outside edit mode, touching
        // the row image makes that row the selection.
        AiMpCharacterEntity entity = (AiMpCharacterEntity) data;
        ImageView img = (ImageView) holder.findView(R.id.img_normal_pic);
        if (this.adapter.selectMode) {
            View checkArea = holder.findView(R.id.view_check_area);
            CheckBox cb = (CheckBox) holder.findView(R.id.cb_edit);
            if (childView == checkArea) {
                // Only the check area toggles the box; a touch on another child still resyncs
                // checkedStates with the box's current state.
                cb.setChecked(!cb.isChecked());
            }
            if (cb.isChecked()) {
                // Keyed by adapter position: checking rows 2 and 3 stores position 2 with row 2's
                // id and position 3 with row 3's id.
                this.adapter.checkedStates.put(position, entity.getId());
            } else {
                this.adapter.checkedStates.remove(Integer.valueOf(position));
            }
            // While nothing is checked, disabledClickView is shown, and its click only answers
            // with a hint toast.
            if (this.adapter.checkedStates.size() == 0) {
                this.disabledClickView.setVisibility(View.VISIBLE);
            } else {
                this.disabledClickView.setVisibility(View.GONE);
            }
        } else {
            if (childView == img) {
                // selectedPosition is what the confirm button reads. notifyDataChanged refreshes
                // the rows after the change.
                this.adapter.selectedPosition = position;
                this.adapter.notifyDataChanged();
            }
        }
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Requests the next page when the list cannot scroll further down and canLoadMore is set.
        if (!v.canScrollVertically(1)
                && this.canLoadMore) {
            // No page is requested in edit mode, so the row set stays fixed while rows are being
            // checked.
            if (this.adapter.selectMode) {
                return;
            }
            // The cursor is the id of the last adapter item. With real characters of ids 11 and 12
            // after the creation entry, it passes 12.
            int lastId = this.adapter.items.get(this.adapter.getItemCount() - 1).getId();
            this.viewModel.getCharacterHistory(lastId);
        }
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every click; the branches below then compare the clicked
        // view by identity.
        super.onClick(view);
        if (view == this.closeButton) {
            finish();
        } else if (view == this.editButton) {
            // The slide offset is twice the confirm button's measured height, so 60 gives 120. The
            // confirm button and the delete container get the offset pair in opposite orders, and
            // exitEditMode swaps them back.
            int height = this.confirmButton.getMeasuredHeight() * 2;
            ViewAnimatorHelper confirmAnimator = new ViewAnimatorHelper();
            confirmAnimator.init(this);
            confirmAnimator.view = this.confirmButton;
            confirmAnimator.animateTranslationY(200, 0, height);
            confirmAnimator.start(0);
            ViewAnimatorHelper deleteAnimator = new ViewAnimatorHelper();
            deleteAnimator.init(this);
            deleteAnimator.view = this.deleteContainer;
            deleteAnimator.animateTranslationY(200, height, 0);
            deleteAnimator.start(0);
            // Edit mode starts with nothing checked, so disabledClickView is shown at once below.
            this.adapter.checkedStates.clear();
            this.adapter.selectMode = true;
            this.adapter.notifyDataChanged();
            this.editButton.setVisibility(View.GONE);
            this.cancelEditButton.setVisibility(View.VISIBLE);
            this.disabledClickView.setVisibility(View.VISIBLE);
        } else if (view == this.cancelEditButton) {
            exitEditMode();
        } else if (view == this.deleteContainer) {
            //  删除
            DialogUtils.showDeleteRemindDialog(new CallbackDispatcher(7, this));
        } else if (view == this.confirmButton) {
            // A one-item list holds only the creation entry, so there is no character to use yet.
            if (this.adapter.items.size() == 1) {
                Toast.makeText(this, "您还没有创建形象", Toast.LENGTH_SHORT).show();
                return;
            }
            AiMpCharacterEntity selectEntity = null;
            // A selected position past the end of the list, or on the creation entry, counts as no
            // selection.
            if (this.adapter.items.size() > this.adapter.selectedPosition && this.adapter.selectedPosition > 0) {
                // With three items, selectedPosition 2 picks the second character, while 0 or 3
                // fall through to the hint toast.
                selectEntity = this.adapter.items.get(this.adapter.selectedPosition);
            }
            if (null == selectEntity) {
                Toast.makeText(this, "请选择要使用的形象", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stores the id and image address together; onCharacterListLoaded later matches the
            // stored image address to restore the highlighted row.
            UserManage.setSelectFigureId(selectEntity.getId());
            UserManage.setSelectedFigureImgUrl(selectEntity.getImg());
            finish();
        } else if (view == this.disabledClickView) {
            Toast.makeText(this, "请选择需要删除的形象", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the list, prepends the creation entry and hands the list to the adapter, then either
     * auto-selects a new character or restores the stored one. value must be mutable, since the
     * entry is added to it in place and a fixed-size list would throw
     * UnsupportedOperationException.
     */
    public static void onCharacterListLoaded(AiMpCharacterManageActivity activity, List<AiMpCharacterEntity> value) {
        activity.binding.emptyStateLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        // 首位插入创建形象入口
        value.add(0, new AiMpCharacterEntity(-1, ""));
        // The first argument is value.size() - 1, the number of real characters: three loaded
        // characters make a four-item list and pass 3.
        activity.adapter.insertItems(value.size() - 1, value, true);
        activity.listLoaded = true;
        activity.editButton.setVisibility(View.VISIBLE);
        // After a creation, position 1 is selected and stored. If the adapter holds only the
        // creation entry, index falls back to the last item: a one-item list gives index 0.
        if (activity.isNewData) {
            activity.adapter.selectedPosition = 1;
            activity.adapter.notifyDataChanged();
            int index = activity.adapter.selectedPosition;
            int lastIndex = activity.adapter.items.size() - 1;
            if (activity.adapter.items.size() <= index) {
                index = lastIndex;
            }
            AiMpCharacterEntity entity = activity.adapter.items.get(index);
            UserManage.setSelectFigureId(entity.getId());
            UserManage.setSelectedFigureImgUrl(entity.getImg());
            Toast.makeText(activity, "形象创建成功", Toast.LENGTH_SHORT).show();
            // Finish is posted on the main looper 1500 ms after the toast is shown.
            activity.mainHandler.postDelayed(activity::finish, 1500);
        } else {
            // Otherwise the stored image address picks the row. The scan starts at 1 to skip the
            // creation entry and stops at the first match, so with duplicate addresses the lower
            // position wins. A null stored address or no match leaves selectedPosition unchanged.
            String figureImgUrl = UserManage.getSelectedFigureImgUrl();
            for (int i = 1; i < activity.adapter.items.size(); i += 1) {
                AiMpCharacterEntity entity = activity.adapter.items.get(i);
                if (entity.getImg().equals(figureImgUrl)) {
                    activity.adapter.selectedPosition = i;
                    activity.adapter.notifyDataChanged();
                    break;
                }
            }
        }

    }

    /**
     * Leaves edit mode and is reached from the cancel button, which the back callback also
     * triggers through performClick. Its animations mirror those that entered edit mode, with the
     * offset pairs swapped.
     */
    public final void exitEditMode() {
        int height = this.confirmButton.getMeasuredHeight() * 2;
        ViewAnimatorHelper deleteAnimator = new ViewAnimatorHelper();
        deleteAnimator.init(this);
        deleteAnimator.view = this.deleteContainer;
        deleteAnimator.animateTranslationY(200, 0, height);
        deleteAnimator.start(0);
        ViewAnimatorHelper confirmAnimator = new ViewAnimatorHelper();
        confirmAnimator.init(this);
        confirmAnimator.view = this.confirmButton;
        confirmAnimator.animateTranslationY(200, height, 0);
        confirmAnimator.start(0);
        // Checked rows are dropped on leaving, so no position carries over into the next edit
        // session.
        this.adapter.checkedStates.clear();
        this.adapter.selectMode = false;
        this.adapter.notifyDataChanged();
        // The remaining item count decides the resets below; the creation entry counts as one
        // item.
        List<AiMpCharacterEntity> items = this.adapter.items;
        this.editButton.setVisibility(View.VISIBLE);
        this.cancelEditButton.setVisibility(View.GONE);
        this.disabledClickView.setVisibility(View.GONE);
        // With only the creation entry left, the stored selection is reset to id 0 and an empty
        // address, as after a first load with no characters.
        if (items.size() <= 1) {
            UserManage.setSelectFigureId(0);
            UserManage.setSelectedFigureImgUrl("");
        }
        // With no items left, the empty state is shown.
        if (items.isEmpty()) {
            this.listLoaded = false;
            this.recyclerView.setVisibility(View.GONE);
            this.binding.emptyStateLayout.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.GONE);
            this.editButton.setVisibility(View.GONE);
        }
    }
}
