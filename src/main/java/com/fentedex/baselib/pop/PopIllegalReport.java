/*
 * Shows a report form with a text box, three image slots, a submit button and a close button.
 * Before showing it, the caller sets the target with setTargetInfo and may set extraInfo. A tap on
 * a slot calls pickImage, which checks the storage or media permission. If the permission is
 * missing, it shows a reminder dialog that asks for it. Otherwise it starts the system image
 * picker from the current activity with request code 1001. uploadPickedImage resolves the picked
 * Uri to a file path and hands the upload to a background runnable. PopIllegalReportUploadCallback
 * appends each uploaded URL to uploadedUrls. Submit sends the text, the joined URLs, the type and
 * the user code through DataService via the presenter.
 */
package com.fentedex.baselib.pop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji2.text.UploadOrDeliverPathRunnable;

import mvp.MediaScanListener;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.PermissionRequestCallback;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.CachedMapPresenter;
import com.fentedex.baselib.presenters.NoOpCallback;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import com.fentedex.baselib.mgr.AppContextHolder;
import common.SimpleTextWatcher;

import strings.ListFormatter;

import razerdp.basepopup.BasePopupWindow;

/**
 * 举报非法内容
 */
public class PopIllegalReport extends BasePopupWindow
        implements View.OnClickListener, MediaScanListener {
    public final Context context;
    public EditText reportInput;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public TextView submitView;
    public ImageView closeView;
    public ArrayList<ImageView> imageViews;
    /**
     * Set only by setTargetInfo and sent as the first argument of the report request.
     */
    public String targetId;
    public int reportType;
    public final CachedMapPresenter presenter;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Slot index 0 to 2 of the most recent picker launch, recorded just before the picker starts.
     */
    public int pickTarget;
    public String extraInfo;
    /**
     * Recreated empty by setTargetInfo and filled by the upload callback. Submit treats a null or
     * empty list as having no images.
     */
    public ArrayList uploadedUrls;

    public PopIllegalReport(ContextWrapper context) {
        super(context);
        this.context = (Context) new WeakReference<>(context).get();
        // The presenter is built with this popup as its view, and its view later receives the
        // submit result callback.
        presenter = new CachedMapPresenter(this);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_video_illegal_report);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        reportInput = rootView.findViewById(R.id.et_input_report);
        firstImage = rootView.findViewById(R.id.img_upload_first);
        secondImage = rootView.findViewById(R.id.img_upload_second);
        thirdImage = rootView.findViewById(R.id.img_upload_third);
        submitView = rootView.findViewById(R.id.tv_report_submit);
        closeView = rootView.findViewById(R.id.img_pop_close);

        firstImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        thirdImage.setOnClickListener(this);
        submitView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        imageViews = new ArrayList<>();
        imageViews.add(firstImage);
        imageViews.add(secondImage);
        imageViews.add(thirdImage);

        // After each edit, submit is enabled only while the box holds text, and its color follows
        // that state.
        reportInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String change = s.toString();
                // For example, typing "a" (length 1) enables submit with color F6F6F6. Deleting
                // back to "" disables it with color B2B2B2.
                if (change.length() > 0) {
                    submitView.setTextColor(context.getColor(R.color.color_gray_F6F6F6));
                } else {
                    submitView.setTextColor(context.getColor(R.color.color_B2B2B2));
                }
                submitView.setEnabled(change.length() > 0);
            }
        });
    }

    @Override
    public final void onClick(View v) {
        if (v == closeView) {
            dismiss();
        } else if (v == submitView) {
            // The popup closes before the request is sent. The success toast appears right away,
            // without waiting for the server result.
            dismiss();
            CachedMapPresenter presenter = this.presenter;
            String targetId = this.targetId;
            String extraInfo = this.extraInfo;
            String content = reportInput.getText().toString();
            String typeStr = String.valueOf(reportType);
            ArrayList uploadedUrls = this.uploadedUrls;

            String str;
            // Two uploaded URLs are joined into one string by ListFormatter. A null or empty list
            // sends "".
            if (uploadedUrls != null && uploadedUrls.size() > 0) {
                str = ListFormatter.format(uploadedUrls);
            } else {
                str = "";
            }
            String userId = UserManage.getUserCode("resultIllegalReport");
            // The argument order is target id, extra info, report text, joined image URLs, type as
            // a string, then user code. NoOpCallback receives the result.
            presenter.subscribe(DataService.getInstance().reportIllegalResult(targetId, extraInfo, content, str, typeStr, userId),
                    new NoOpCallback(presenter.view));
            Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
        } else if (v == firstImage) {
            // The three slots map to indexes 0, 1 and 2, which pickImage stores in pickTarget.
            pickImage(0);
        } else if (v == secondImage) {
            pickImage(1);
        } else if (v == thirdImage) {
            pickImage(2);
        }
    }

    //从相册选择一张图片
    public final void pickImage(int position) {
        boolean granted;

        // On API 33 and above, READ_MEDIA_IMAGES is checked and requested. Below that,
        // WRITE_EXTERNAL_STORAGE is checked, and both the read and write storage permissions are
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int imageResult = AppContextHolder.getCurrentActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            // Any result other than PERMISSION_DENIED counts as granted.
            granted = imageResult != PackageManager.PERMISSION_DENIED;
            if (!granted) {
                Activity activity = AppContextHolder.getCurrentActivity();
                String reminderText = context.getString(R.string.string_request_album_read_permission);
                UserBean cachedUser = UserManage.cachedUser;
                Activity weakActivity = new WeakReference<>(activity).get();
                // Only the reminder dialog is shown here. PermissionRequestCallback carries the
                // activity and the permissions to request. Because granted stays false, no picker
                // opens during this call, so the user taps the slot again after granting.
                DialogUtils.showReminderDialog(
                        new WeakReference<>(weakActivity).get(),
                        reminderText,
                        "开始授权",
                        "取消",
                        false,
                        new PermissionRequestCallback(
                                weakActivity,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES}));
            }
        } else {
            //如果用户授权了文件读写功能,则弹出图片选择的窗口,否则申请权限
            granted = AppContextHolder.getCurrentActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_DENIED;
            if (!granted) {
                Activity activity = AppContextHolder.getCurrentActivity();
                String reminderText = context.getString(R.string.string_request_album_read_permission);
                UserBean cachedUser = UserManage.cachedUser;
                Activity weakActivity = new WeakReference<>(activity).get();
                DialogUtils.showReminderDialog(
                        new WeakReference<>(weakActivity).get(),
                        reminderText,
                        "开始授权",
                        "取消",
                        false,
                        new PermissionRequestCallback(
                                weakActivity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}));
            }
        }
        if (granted) {
            pickTarget = position;
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            AppContextHolder.getCurrentActivity().startActivityForResult(intent, 1001);
        }
    }

    //设置相关参数
    public final void setTargetInfo(int type, String id) {
        // Replaces uploadedUrls with a new empty list, dropping URLs from any earlier upload. Run
        // this before uploads start so the callback has a list to append to.
        this.targetId = id;
        this.reportType = type;
        uploadedUrls = new ArrayList();
    }

    //图片上传
    public final void uploadPickedImage(Intent data) {
        AppLog.log("dbg initPictureUploaded");
        // getData returns the content Uri chosen in the picker, and MediaFileUtils resolves it to
        // a local file path for the upload.
        Uri uri = data.getData();
        //从Uri获取文件本地绝对地址
        String filePath = MediaFileUtils.getDataColumn(context, uri);
        AppLog.log("dbg filePath=" + filePath);
        // Each call creates a new cached thread pool and runs the upload off the main thread with
        // this popup, the path and the Uri.
        Executors.newCachedThreadPool().execute(new UploadOrDeliverPathRunnable(this, filePath, uri, 2));
    }
}
