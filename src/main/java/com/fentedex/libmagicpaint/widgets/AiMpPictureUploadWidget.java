/*
 * Lets the user pick a picture, shows it fitted into a card, and clears it again. The constructor
 * inflates the layout, checks that each required child exists and routes the clicks of three
 * children to onClick. A tap on the upload area checks media permission and then opens the picture
 * selector with this widget as its listener. Both onMediaSelected and setUploadedPicture end in
 * showPicture, which decodes the file, scales it so its longer side is at most 1024 px, resizes
 * the ImageView, stores picturePath for the preview tap and notifies uploadStateListener. The
 * delete tap undoes the visible state and notifies the same listener.
 */
package com.fentedex.libmagicpaint.widgets;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppStateHelpers;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libmagicpaint.R;

import java.io.File;
import java.lang.ref.WeakReference;

import app.feature.AiFeature;
import app.picture.callback.MediaSelectedListener;
import callbacks.PictureSaveCallback;
import toast.ToastUtils;
import com.fentedex.baselib.mgr.AppContextHolder;
import tasks.UiTask;
import viewbindings.GroupBinding;
import views.ViewFinder;

/**
 * 功能描述：图片上传视图
 */
public class AiMpPictureUploadWidget extends FrameLayout implements View.OnClickListener, MediaSelectedListener {

    public final Context context;

    public GroupBinding binding;
    public Group uploadedGroup;
    public ImageView deleteButton;
    public ImageView uploadedImage;
    public LinearLayout uploadLayout;
    public TextView illegalRemindView;

    public ActivityResultLauncher<String[]> permissionLauncher;

    public AiMpPictureUploadWidget(Context context) {
        this(context, null);
    }

    public AiMpPictureUploadWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and it either adds the inflated layout as its only child or
     * throws.
     */
    public AiMpPictureUploadWidget(Context context, AttributeSet attrs, int defStypeAttr) {
        super(context, attrs, defStypeAttr);
        this.context = new WeakReference<>(context).get();
        CountManager.getInstance();
        // The layout is inflated with this widget as parent so its layout params are built, but it
        // is not attached; it is added at the end, and only once every child lookup has succeeded.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_ai_mp_picture_upload, this, false);
        // 逐个查找必需的子控件，缺失时抛出异常
        int missingId = R.id.card_data;
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names the first missing view.
        if ((CardView) ViewFinder.findChildViewById(missingId, rootView) != null) {
            missingId = R.id.container_data;
            ConstraintLayout containerData = (ConstraintLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (containerData != null) {
                missingId = R.id.group_uploaded;
                Group groupUploaded = (Group) ViewFinder.findChildViewById(missingId, rootView);
                if (groupUploaded != null) {
                    missingId = R.id.img_picture_delete;
                    ImageView imgPictureDelete = (ImageView) ViewFinder.findChildViewById(missingId, rootView);
                    if (imgPictureDelete != null) {
                        missingId = R.id.img_uploaded_picture;
                        ImageView imgUploadedPicture = (ImageView) ViewFinder.findChildViewById(missingId, rootView);
                        if (imgUploadedPicture != null) {
                            missingId = R.id.linear_upload_pic;
                            LinearLayout linearUploadPic = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
                            if (linearUploadPic != null) {
                                missingId = R.id.tv_illegal_remind;
                                TextView tvIllegalRemind = (TextView) ViewFinder.findChildViewById(missingId, rootView);
                                if (tvIllegalRemind != null) {
                                    binding = new GroupBinding((ConstraintLayout) rootView, containerData, groupUploaded,
                                            imgPictureDelete, imgUploadedPicture, linearUploadPic, tvIllegalRemind, 1);
                                    uploadedGroup = groupUploaded;
                                    deleteButton = imgPictureDelete;
                                    uploadedImage = imgUploadedPicture;
                                    uploadLayout = linearUploadPic;
                                    illegalRemindView = tvIllegalRemind;

                                    // All three clicks go to onClick, which tells them apart by
                                    // view identity.
                                    uploadLayout.setOnClickListener(this);
                                    uploadedImage.setOnClickListener(this);
                                    deleteButton.setOnClickListener(this);

                                    addView(binding.root);
                                    // Returning here skips the throw that follows; that code runs
                                    // only after a failed lookup.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resolves the content URI in the result Intent to a file path and shows it; data must not be
     * null.
     */
    public void setUploadedPicture(Intent data) {
        Uri uri = data.getData();
        String filePath = MediaFileUtils.getDataColumn(context, uri);
        showPicture(filePath);
    }

    @Override
    public final void onClick(View view) {
        if (view == uploadLayout) {
            // Repeated fast taps are ignored, so a single tap cannot open the selector or a
            // permission request twice.
            if (AppStateHelpers.isFastClick(view)) {
                return;
            }
            boolean hasPermission = true;
            // On API 33 and above the check is for READ_MEDIA_IMAGES; below that it checks
            // WRITE_EXTERNAL_STORAGE but asks for both the read and write storage permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (AppContextHolder.getContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    hasPermission = false;
                    // If the stored flag says permission was already denied, a message dialog is
                    // shown and no new request is made.
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(), permissionLauncher, context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ReminderDialogs.showMessageDialog(AppContextHolder.getContext(), 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                }
            } else {
                if (AppContextHolder.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    hasPermission = false;
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(), permissionLauncher, context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        ReminderDialogs.showMessageDialog(AppContextHolder.getContext(), 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                }
            }
            // Whenever permission is missing the tap ends here, so the selector opens only on a
            // later tap after the permission has been granted.
            if (!hasPermission) {
                return;
            }
            AiFeature aiFeature = AiFeature.AI_PASSPORT_PIC;
            // Passing this as the listener makes the selected file come back through
            // onMediaSelected.
            SelectPictureActivity.open(aiFeature.id, this);
        } else if (view == uploadedImage) {
            // Previews the path stored by the last successful showPicture.
            DialogUtils.showPicturePreview(picturePath);
        } else if (view == deleteButton) {
            uploadLayout.setVisibility(View.VISIBLE);
            uploadedGroup.setVisibility(View.GONE);
            uploadedImage.setImageResource(0);
            illegalRemindView.setVisibility(View.GONE);

            // Fresh MATCH_PARENT params drop the width and height set by showPicture, and they
            // carry no constraints, so the ConstraintSet below adds them back on the
            // ConstraintLayout held as binding.content.
            uploadedImage.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.content);
            int margin = (int) getResources().getDimension(com.fentedex.baselib.R.dimen.dp_0_5);
            // 恢复上下左右四边约束
            constraintSet.connect(uploadedImage.getId(), 6, ConstraintSet.PARENT_ID, 6, margin);
            constraintSet.connect(uploadedImage.getId(), 7, ConstraintSet.PARENT_ID, 7, margin);
            constraintSet.connect(uploadedImage.getId(), 3, ConstraintSet.PARENT_ID, 3, margin);
            constraintSet.connect(uploadedImage.getId(), 4, ConstraintSet.PARENT_ID, 4, margin);
            constraintSet.applyTo(binding.content);

            if (uploadStateListener != null) {
                uploadStateListener.onPictureRemoved();
            }
        }
    }

    /**
     * Set only after a picture decodes, and read by the preview tap.
     */
    public String picturePath;

    @Override
    public final void onMediaSelected(LocalPictureVideoResult selectedPictureVideo, String nextTaskFlag) {
        // A null result or an empty path shows a toast and leaves the widget as it is.
        if (selectedPictureVideo == null || TextUtils.isEmpty(selectedPictureVideo.filePath)) {
            ToastUtils.showToast("无法获取正确的图片路径", 0);
            return;
        }
        showPicture(selectedPictureVideo.filePath);
    }

    /**
     * The target file name puts the current time in milliseconds in front of the source file name,
     * inside the directory returned for "ai_muscle"; that file is written only when the picture is
     * scaled down.
     */
    public final void showPicture(String picturePath) {

        String cameraDir = MediaFileUtils.getTalreViaDir("ai_muscle");
        long timeMillis = System.currentTimeMillis();
        File file = new File(cameraDir, String.valueOf(timeMillis).concat(MediaFileUtils.getFileName(picturePath)));

        boolean compress = false;
        // Decodes at full size; if it returns null, a toast is shown and neither picturePath nor
        // any view changes.
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap == null) {
            ToastUtils.showToast("图片找不到，请选择系统相册", 0);
            return;
        }
        this.picturePath = picturePath;
        uploadLayout.setVisibility(View.GONE);
        uploadedGroup.setVisibility(View.VISIBLE);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap newBm = bitmap;
        // 根据宽高比例设置宽高
        boolean widthSmall = w <= h;
        if (widthSmall) {
            // Example: 3000×4000 is taller than 1024, so the width becomes (1024/4000)×3000 = 768
            // and the result is 768×1024.
            if (h > 1024) {
                int tempWidth = (int) (((float) 1024 / h) * w);
                newBm = Bitmap.createScaledBitmap(bitmap, tempWidth, 1024, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + tempWidth);
                w = tempWidth;
                h = 1024;
                compress = true;
            }
        } else {
            // Example: 2048×1536 gives a height of (1024/2048)×1536 = 768 and a result of
            // 1024×768; a side of exactly 1024 is left as it is.
            if (w > 1024) {
                int tempHeight = (int) (((float) 1024 / w) * h);
                newBm = Bitmap.createScaledBitmap(bitmap, 1024, tempHeight, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + tempHeight);
                w = 1024;
                h = tempHeight;
                compress = true;
            }
        }
        // Only scaled-down pictures are saved as a PNG copy; smaller ones are shown from the
        // decoded bitmap alone.
        if (compress) {
            MediaFileUtils.saveBitmapAsPng(newBm, new PictureSaveCallback(this), file.getPath());
        }

        AppLog.log("图片上传 - 压缩后实际图片尺寸，宽度：" + w + "  高度：" + h);

        ViewGroup.LayoutParams layoutParams = uploadedImage.getLayoutParams();
        // These are the widget's own measured sizes, not the ImageView's; before the first measure
        // pass both are 0, and so is the computed width.
        int imageWidth = getMeasuredWidth();
        int imageHeight = getMeasuredHeight();
        AppLog.log(new StringBuilder("图片上传 - 修改前 ImageView 尺寸，宽度：")
                .append(layoutParams.width).append("  高度：").append(imageHeight).toString());
        // 计算实际图片尺寸到控件的比例
        float upWidth, scale;
        // The picture is first fitted to the widget height. Example: widget 600×800 and picture
        // 768×1024 give scale 800/1024 = 0.78125 and width 600, which fits, so width becomes 600
        // and height is not changed.
        upWidth = ((float) imageHeight) / h;
        scale = upWidth;
        upWidth *= w;
        // If the fit is too wide, the width is fitted instead. Example: picture 1024×768 in
        // 600×800 gives 800/768×1024 ≈ 1067 > 600, so width = 600 minus dp_1 and height =
        // (600/1024)×768 = 450.
        if (upWidth > imageWidth) {
            layoutParams.width = (int) (imageWidth - getResources().getDimension(com.fentedex.baselib.R.dimen.dp_1));
            layoutParams.height = (int) ((imageWidth / (float) w) * h);
        } else {
            layoutParams.width = (int) upWidth;
        }
        AppLog.log("图片上传 - 实际图片尺寸，宽度：" + w + "  高度：" + h);
        AppLog.log("图片上传 - 实际图片尺寸到控件的比例：" + scale);
        AppLog.log("图片上传 - 修改后 ImageView 尺寸，宽度：" + layoutParams.width + "  高度：" + layoutParams.height);

        // The possibly scaled bitmap is handed to a UiTask run on the context's main executor.
        ContextCompat.getMainExecutor(context).execute(new UiTask(this, 15, newBm));

        if (uploadStateListener != null) {
            uploadStateListener.onPictureReady();
        }
    }

    /**
     * Host callbacks: onPictureReady comes at the end of a successful showPicture, and
     * onPictureRemoved after the delete tap.
     */
    public interface UploadStateListener {
        void onPictureRemoved();

        void onPictureReady();
    }

    /**
     * Null until set; both call sites check for null before calling it.
     */
    public UploadStateListener uploadStateListener;

    public void setOnPictureUploadStateListener(UploadStateListener l) {
        this.uploadStateListener = l;
    }
}
