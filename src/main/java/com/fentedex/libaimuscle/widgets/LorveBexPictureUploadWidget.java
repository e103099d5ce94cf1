/*
 * Lets the user pick one picture, shrinks it to at most 1024 px on its longer side, and shows it
 * sized to fit the card. Tapping the add area checks media or storage permission first, and only
 * when that is granted opens the picture picker with this widget. onMediaSelected, or
 * setUploadedPicture for an Intent result, stores the path and calls uploadPicture, which hands it
 * to compressAndUpload. Tapping the shown picture previews picturePath, and the delete button
 * restores the empty layout. After a picture is shown or removed, the registered listener, cast to
 * LorveBexFragment, is told through an action run on its activity's UI thread.
 */
package com.fentedex.libaimuscle.widgets;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.picture.list.BaseFragment;

import app.picture.callback.MediaSelectedListener;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.libaimuscle.R;

import toast.ToastUtils;

import com.fentedex.baselib.mgr.AppContextHolder;

import databinding.UploadBinding;

import app.feature.AiFeature;

import java.io.File;
import java.lang.ref.WeakReference;

import lorvebex.ui.LorveBexFragment;

import views.ViewFinder;

public class LorveBexPictureUploadWidget extends FrameLayout implements View.OnClickListener, MediaSelectedListener {

    public LinearLayout addPictureLayout;
    /**
     * Singleton counter; in this class it only reports two funnel events per tap on the add area.
     */
    public CountManager pictureUtil;
    public Group uploadedGroup;

    public OnPictureUploadStateListener uploadStateListener;
    public ImageView deleteButton;
    public ImageView uploadedPictureView;
    public TextView illegalRemindView;
    // Shown while a picture passed in by URL is downloaded.
    public View loadingView;
    /**
     * Not assigned in this class; whatever the owner stores here is passed straight to
     * UserManage.requestPermission when permission is missing.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    public UploadBinding binding;
    public static final int UNUSED_FLAG = 0;

    /**
     * Path used by the preview tap; it starts as the picked file and is replaced by the compressed
     * copy's path when the save callback reports one.
     */
    public String picturePath;
    public boolean hasPicture;
    public final Context context;

    public LorveBexPictureUploadWidget(Context context) {
        this(context, null);
    }

    public LorveBexPictureUploadWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorveBexPictureUploadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = new WeakReference<>(context).get();

        pictureUtil = CountManager.getInstance();

        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_ai_muscle_picture_upload, this, false);
        // rootViewId always holds the id of the view being looked up, so when a lookup returns
        // null the exception at the end names exactly that id.
        int rootViewId = R.id.card_data;
        CardView cardView = (CardView) ViewFinder.findChildViewById(rootViewId, rootView);
        if (cardView != null) {
            rootViewId = R.id.container_data;
            ConstraintLayout cstContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootViewId, rootView);
            if (cstContainer != null) {
                rootViewId = R.id.group_uploaded;
                Group groupUploaded = (Group) ViewFinder.findChildViewById(rootViewId, rootView);
                if (groupUploaded != null) {
                    rootViewId = R.id.img_picture_delete;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootViewId, rootView);
                    if (imageView != null) {
                        rootViewId = R.id.img_uploaded_picture;
                        ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootViewId, rootView);
                        if (imageView1 != null) {
                            rootViewId = R.id.linear_add_picture;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootViewId, rootView);
                            if (linearLayout != null) {
                                rootViewId = R.id.tv_illegal_remind;
                                TextView textView = (TextView) ViewFinder.findChildViewById(rootViewId, rootView);
                                if (textView != null) {
                                    // Reached only when all seven lookups succeed. The inflated
                                    // layout is attached with addView below because inflate was
                                    // called with attachToRoot false.
                                    binding = new UploadBinding((ConstraintLayout) rootView, cstContainer, groupUploaded, imageView, imageView1, linearLayout, textView);

                                    uploadedGroup = groupUploaded;
                                    deleteButton = imageView;
                                    uploadedPictureView = imageView1;
                                    addPictureLayout = linearLayout;
                                    illegalRemindView = textView;
                                    // The layout has no loading view, so a spinner is centred in the card.
                                    loadingView = new ProgressBar(this.context);
                                    loadingView.setVisibility(GONE);
                                    ConstraintLayout.LayoutParams loadingParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    loadingParams.startToStart = loadingParams.endToEnd = loadingParams.topToTop = loadingParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                    cstContainer.addView(loadingView, loadingParams);

                                    // The single onClick handles all three views and tells them
                                    // apart by identity.
                                    addPictureLayout.setOnClickListener(this);
                                    uploadedPictureView.setOnClickListener(this);
                                    deleteButton.setOnClickListener(this);
                                    addView(binding.root);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(rootViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onClick(View view) {
        if (view == addPictureLayout) {
            pictureUtil.reportFunnelEvent(2, CountManager.FUNNEL_ID_1687);
            pictureUtil.reportFunnelEvent(2, CountManager.FUNNEL_ID_1688);
            // On API 33 and above the check is for READ_MEDIA_IMAGES; below it, the check is for
            // WRITE_EXTERNAL_STORAGE and both read and write are requested. In either branch a
            // denied permission ends the tap without opening the picker. If the stored flag says
            // the permission was denied before, a message dialog is shown instead of a new
            // request.
            boolean shouldRequestPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (AppContextHolder.getCurrentActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(),
                                this.permissionLauncher,
                                context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission),
                                false,
                                Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ReminderDialogs.showMessageDialog(AppContextHolder.getCurrentActivity(), 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                    shouldRequestPermission = true;
                }
            } else {
                if (AppContextHolder.getCurrentActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(),
                                this.permissionLauncher,
                                context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission),
                                false,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        ReminderDialogs.showMessageDialog(AppContextHolder.getCurrentActivity(), 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                    shouldRequestPermission = true;
                }
            }
            if (shouldRequestPermission) {
                AppLog.debug("xyz 去申请权限");
                return;
            }

            // This widget is handed to the picker; it implements MediaSelectedListener, and its
            // onMediaSelected below receives the chosen picture.
            SelectPictureActivity.open(AiFeature.AI_MUSCLE.id, this);

        } else if (view == uploadedPictureView) {
            //预览图片
            DialogUtils.showPicturePreview(picturePath);
        } else if (view == deleteButton) {
            //删除图片 恢复默认
            hasPicture = false;
            uploadedGroup.setVisibility(GONE);
            uploadedPictureView.setImageResource(0);
            illegalRemindView.setVisibility(GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            // The layout params are replaced before clone because ConstraintSet.clone copies each
            // child's current params; cloning first would reapply the size compressAndUpload left.
            // The view returns to wrap-content width and full height, with all four sides tied to
            // the container at the dp_0_5 margin.
            uploadedPictureView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            constraintSet.clone(binding.container);
            int sizePx = (int) getResources().getDimension(com.fentedex.baselib.R.dimen.dp_0_5);
            constraintSet.connect(uploadedPictureView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sizePx);
            constraintSet.connect(uploadedPictureView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, sizePx);
            constraintSet.connect(uploadedPictureView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, sizePx);
            constraintSet.connect(uploadedPictureView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, sizePx);
            constraintSet.applyTo(binding.container);

            OnPictureUploadStateListener uploadListener = this.uploadStateListener;
            if (uploadListener != null) {
                // The listener must be an LorveBexFragment. Any other implementation throws
                // ClassCastException here.
                BaseFragment fragment = (LorveBexFragment) uploadListener;
                fragment.fragmentActivity.runOnUiThread(new androidx.appcompat.widget.RedrawAndUiActions(7, fragment));
            }
        }
    }

    public final void compressAndUpload(String originPath, File cacheFile) {
        //压缩上传到制定尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(originPath);
        // When BitmapFactory cannot decode the file, the method returns with no UI change and no
        // listener call.
        if (bitmap == null) {
            return;
        }

        final int MAX_SIZE = 1024;

        int realWidth = bitmap.getWidth();
        int realHeight = bitmap.getHeight();
        boolean needCompression = false;
        // Scales so the longer side is at most MAX_SIZE while keeping the aspect ratio; a square
        // picture takes the else branch. For 3000 x 2000 the width leads: height = 1024 / 3000 *
        // 2000 = 682.67, truncated to 682, and width becomes 1024. A picture already within 1024
        // on its longer side is neither scaled nor saved.
        if (realWidth > realHeight) {
            //宽度大于高度 以宽度为参考压缩
            if (realWidth > MAX_SIZE) {
                needCompression = true;
                // Casting to float first avoids integer division, which would give 0 for any width
                // above 1024.
                realHeight = (int) ((float) MAX_SIZE / realWidth * realHeight);
                realWidth = MAX_SIZE;
                bitmap = Bitmap.createScaledBitmap(bitmap, realWidth, realHeight, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + realHeight);
            }
        } else {
            //高度大于宽度或等于高度 以高度为参考压缩
            if (realHeight > MAX_SIZE) {
                needCompression = true;
                realWidth = (int) ((float) MAX_SIZE / realHeight * realWidth);
                realHeight = MAX_SIZE;
                bitmap = Bitmap.createScaledBitmap(bitmap, realWidth, realHeight, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + realWidth);
            }
        }

        // Only a scaled bitmap is written as PNG to cacheFile. If the callback gets an empty path,
        // picturePath keeps the original file's path.
        if (needCompression) {
            String path = cacheFile.getPath();
            MediaFileUtils.saveBitmapAsPng(bitmap, path1 -> {
                if(path1.isEmpty()){
                    return;
                }
                AppLog.info("压缩图片下载成功");
                picturePath = path1;
            }, path);
        }

        AppLog.info("图片上传 - 压缩后实际图片尺寸，宽度：" + realWidth + "  高度：" + realHeight);

        ViewGroup.LayoutParams layoutParams = uploadedPictureView.getLayoutParams();
        //父容器宽度限制
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        AppLog.info("图片上传 - 修改前 ImageView 尺寸，宽度：" + layoutParams.width + "  高度：" + parentHeight);

        //图片实际尺寸和DOM的比例
        float imageToDomRatio = parentHeight / (float) realHeight;

        //按图片高度适配以后计算的宽度
        float adaptedImageWidth = (realWidth * imageToDomRatio);

        // The picture is fitted to the widget's measured height first, falling back to fitting the
        // width when that would be too wide. With a 900 x 600 widget and a 1024 x 682 picture, the
        // ratio is 600 / 682 = 0.880 and the adapted width is 900.9, which is over 900. The width
        // then becomes 900 minus the dp_1 size, and the height 900 / 1024 * 682 = 599. A 682 x
        // 1024 picture gives ratio 0.586 and width 399, with the height param left as it was.
        // Before the widget is measured both sizes are 0, which yields width 0.
        if (adaptedImageWidth > parentWidth) {
            //适配后的宽度大于父控件 从宽度开始适配
            layoutParams.width = (int) (parentWidth - getResources().getDimension(com.fentedex.baselib.R.dimen.dp_1));
            layoutParams.height = (int) ((parentWidth / (float) realWidth * (float) realHeight));
        } else {
            //适配后的宽度小于父控件 直接设置适配后的宽度
            layoutParams.width = (int) adaptedImageWidth;
        }
        AppLog.info("图片上传 - 实际图片尺寸，宽度：" + realWidth + "  高度：" + realHeight);
        AppLog.info("图片上传 - 实际图片尺寸到控件的比例：" + imageToDomRatio);
        AppLog.info("图片上传 - 修改后 ImageView 尺寸，宽度：" + layoutParams.width + "  高度：" + parentHeight);

        // finalBitmap copies the possibly reassigned bitmap into an effectively final local that
        // the lambda can capture. The main executor makes setImageBitmap run on the main thread,
        // whatever thread calls this method.
        Bitmap finalBitmap = bitmap;
        // 主线程显示图片
        ContextCompat.getMainExecutor(context).execute(() -> uploadedPictureView.setImageBitmap(finalBitmap));

        OnPictureUploadStateListener uploadListener = this.uploadStateListener;
        if (uploadListener != null) {
            // Same cast as in the delete path; the action built with code 9 runs on the fragment
            // activity's UI thread once the picture is queued for display.
            BaseFragment fragment = (LorveBexFragment) uploadListener;
            fragment.fragmentActivity.runOnUiThread(new androidx.activity.FileDownloadAndUiActions(9, fragment));
        }
    }

    public final void uploadPicture(String path) {
        uploadedGroup.setVisibility(VISIBLE);
        String cacheFolderPath = MediaFileUtils.getTalreViaDir("ai_muscle");
        // The cache name is the current time in milliseconds followed by whatever
        // MediaFileUtils.getFileName returns for the source. Two picks of the same file therefore
        // get different cache files unless they happen in the same millisecond.
        long timestamp = System.currentTimeMillis();
        String suffix = MediaFileUtils.getFileName(path);
        //缓存文件
        File compressedCacheFile = new File(cacheFolderPath, String.valueOf(timestamp).concat(suffix));
        compressAndUpload(path, compressedCacheFile);
    }

    /**
     * 图片选择回调
     */
    @Override
    public final void onMediaSelected(LocalPictureVideoResult localPictureVideoResult, String compressedLocalPath) {
        // A null result, or one without a uri, ends silently; only a missing file path shows a
        // toast.
        if (localPictureVideoResult == null) {
            return;
        }
        if (localPictureVideoResult.uri == null) {
            return;
        }

        AppLog.debug("xyz filePath=" + localPictureVideoResult.filePath);
        if (TextUtils.isEmpty(localPictureVideoResult.filePath)) {
            ToastUtils.showToast("无法获取图片路径", 0);
            return;
        }
        picturePath = localPictureVideoResult.filePath;
        uploadPicture(picturePath);
    }

    public void setOnPictureUploadStateListener(OnPictureUploadStateListener listener) {
        this.uploadStateListener = listener;
    }

    /**
     * Declares no methods; it only marks the object that the delete path and compressAndUpload
     * notify.
     */
    public interface OnPictureUploadStateListener {

    }

    public void setUploadedPicture(Intent data) {
        // data must be non-null. Its uri is turned into a file path, and an empty result stops
        // with a toast instead of uploading.
        Uri uri = data.getData();
        String path = MediaFileUtils.getDataColumn(context, uri);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("无法获取图片路径", 0);
            return;
        }
        picturePath = path;
        uploadPicture(picturePath);
    }

}
