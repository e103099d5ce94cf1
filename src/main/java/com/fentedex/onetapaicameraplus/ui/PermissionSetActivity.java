/*
 * Shows a permission settings screen as a two-row list; choosing a row either opens this app's
 * page in system settings or first shows a reminder popup. createContentView builds the binding,
 * initData takes the close button and list out of it, and initView fills the list. So initView
 * needs initData to have run first, or recyclerView is still null. The activity serves as both the
 * adapter's item callback and the close button's click listener.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.PermissionSetEntity;
import com.fentedex.baselib.pop.PermissionSetReminder;

import app.activity.listeners.PermissionSetCallback;
import app.home.adapters.TopTabAdapter;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import viewbindings.RecyclerHolderBinding;
import views.ViewFinder;

import java.util.ArrayList;

public class PermissionSetActivity extends BaseBindActivity<UserReporter> implements BaseViewHolder.OnItemLongClickListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned only in createContentView; initData reads its tag view as the close button and
     * takes its recyclerView.
     */
    public RecyclerHolderBinding binding;
    public ImageView closeButton;
    public RecyclerView recyclerView;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
        // The storage row carries reminder text, while the second row is built with only a name.
        ArrayList<PermissionSetEntity> items = new ArrayList<>();
        items.add(new PermissionSetEntity("相册/存储权限",
                "关闭后，将无法上传图片或视频进行AI生成，也无法下载已生成的作品"));
        items.add(new PermissionSetEntity("其他权限"));
        BaseRecyclerAdapter leftTabAdapter = new TopTabAdapter(this, 1);
        leftTabAdapter.appendItems(items);
        // Row events come back to onItemLongClick on this activity.
        leftTabAdapter.itemClickCallback = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(leftTabAdapter);
    }

    @Override
    public final void initData() {
        closeButton = (ImageView) binding.tag;
        recyclerView = binding.recyclerView;
        closeButton.setOnClickListener(this);
    }

    @Override
    public final View createContentView() {
        // id follows the view being looked up, so when a required child is missing the exception
        // names the first one not found.
        View view = getLayoutInflater().inflate(2131558475, null, false);
        int id = 2131362485;
        ImageView closeView = (ImageView) ViewFinder.findChildViewById(2131362485, view);
        if (closeView != null) {
            id = 2131362877;
            RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(2131362877, view);
            if (listView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new RecyclerHolderBinding(root, closeView, listView);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Other views get only the base class handling; only the close button also finishes the
        // screen.
        if (v == closeButton) {
            finish();
        }
    }

    @Override
    public final void onItemLongClick(BaseViewHolder holder, Object data, int position) {
        PermissionSetEntity item = (PermissionSetEntity) data;
        // TextUtils.isEmpty treats null as empty, so a row with no reminder text goes straight to
        // system settings. Rows with text first show the popup, whose listener is given this
        // activity.
        if (TextUtils.isEmpty(item.remind)) {
            openAppSettings();
        } else {
            String name = item.name;
            String remind = item.remind;
            PermissionSetCallback callback = new PermissionSetCallback(this);
            PermissionSetReminder reminder = new PermissionSetReminder(this);
            reminder.tvPermissionName.setText(name);
            reminder.tvPermissionRemind.setText(remind);
            reminder.listener = callback;
            reminder.showPopupWindow();
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details action needs a package: URI naming the app, and getPackageName makes it this
        // app's own page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
