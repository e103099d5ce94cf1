/*
 * Shows a picture from the "KEY_BUNDLE_DATA" intent extra in a zoomable PhotoView inside a crop
 * container, then saves what the container shows when the user confirms. createContentView must
 * run before initData, because initData and onClick read views through binding. In initData, paths
 * starting with "http" go to a background DelayedTask; any other path is decoded here by
 * loadLocalBitmap and scaled down so its longer side is at most 1024 pixels. A tap on
 * tvCorrectRestore draws the crop container into a new bitmap and passes it, with a target file
 * path, to MediaFileUtils.saveBitmapAsync, along with a CropPathCallback built from this activity.
 */
package com.fentedex.libpicdance.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.ExecutorHolder;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libpicdance.R;

import databinding.ActivityAiPicDanceRestoreBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;

import views.ViewFinder;

import tasks.DelayedTask;

import app.picture.list.UserReporter;

import vb.CropPathCallback;

public class CalleDorRestoreActivity extends BaseBindActivity<UserReporter> {
    /**
     * Assigned only in createContentView, so it stays null until the base class has built the
     * content view.
     */
    public ActivityAiPicDanceRestoreBinding binding;
    public ImageView closeButton;
    public ConstraintLayout cropFrame;
    public TextView correctRestoreText;
    public TextView howToChoiceText;
    public PhotoView photoView;
    public LocalPictureVideoResult pictureResult;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void initView() {
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and attachToRoot false; the returned root becomes the content
        // view.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_dance_pic_restore, null, false);
        // id is overwritten before each lookup, so if a lookup fails it still holds the id of the
        // first missing view for the error message below.
        int id = R.id.c_crop_view;
        ConstraintLayout cCropView = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
        if (cCropView != null) {
            id = R.id.crop_frame;
            FrameLayout cropFrameLayout = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if (cropFrameLayout != null) {
                id = R.id.img_crop_guide;
                ImageView imgCropGuide = (ImageView) ViewFinder.findChildViewById(id, view);
                if (imgCropGuide != null) {
                    id = R.id.img_page_close;
                    ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (imgPageClose != null) {
                        id = R.id.photo_view;
                        PhotoView photoViewChild = (PhotoView) ViewFinder.findChildViewById(id, view);
                        if (photoViewChild != null) {
                            id = R.id.tv_correct_restore;
                            TextView tvCorrectRestore = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tvCorrectRestore != null) {
                                id = R.id.tv_how_to_choice;
                                TextView tvHowToChoice = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvHowToChoice != null) {
                                    id = R.id.tv_restore_msg;
                                    // tv_restore_msg, tv_restore_remind and view_top_bg are only
                                    // checked for presence; the binding does not keep them.
                                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.tv_restore_remind;
                                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.view_top_bg;
                                            if (ViewFinder.findChildViewById(id, view) != null) {
                                                // The cast requires the layout's root element to be
                                                // a ConstraintLayout.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ActivityAiPicDanceRestoreBinding(root, cCropView,
                                                        cropFrameLayout, imgCropGuide, imgPageClose, photoViewChild,
                                                        tvCorrectRestore, tvHowToChoice);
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
        // Reached when any lookup returns null; getResourceName turns the failing id into its
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {
        Handler handler = new Handler(Looper.getMainLooper());
        Intent intent = getIntent();
        // On API 33 and above the class-typed getParcelableExtra is used; older releases only
        // offer the untyped overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pictureResult =
                    intent.getParcelableExtra("KEY_BUNDLE_DATA",
                            LocalPictureVideoResult.class);
        } else {
            pictureResult =
                    intent.getParcelableExtra("KEY_BUNDLE_DATA");
        }
        // The views are copied into fields so that onClick can tell them apart by reference.
        closeButton = binding.imgPageClose;
        cropFrame = binding.cCropView;
        FrameLayout cropFrameDarkTop = binding.cropFrame;
        photoView = binding.photoView;
        correctRestoreText = binding.tvCorrectRestore;
        ImageView imgCropGuide = binding.imgCropGuide;
        howToChoiceText = binding.tvHowToChoice;
        // The activity itself is the click listener for all three views; onClick dispatches on
        // which view was tapped.
        closeButton.setOnClickListener(this);
        correctRestoreText.setOnClickListener(this);
        howToChoiceText.setOnClickListener(this);

        // The scale listener only logs the zoom factor and focus point; it does not change the
        // crop.
        photoView.getAttacher()
                .setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
                    AppLog.debug("wdc scaleFactor=" + scaleFactor);
                    AppLog.debug("wdc focusX=" + focusX);
                    AppLog.debug("wdc focusY=" + focusY);
                });
        // 网络图片交给后台线程处理，本地图片直接加载
        String filePath = pictureResult.filePath;
        // The "http" prefix also matches "https" URLs.
        if (filePath.startsWith("http")) {
            // Each call creates a new cached thread pool. The remote path is handed to DelayedTask
            // together with the activity and 11.
            Executors.newCachedThreadPool().submit(new DelayedTask(this, 11, filePath));
        } else {
            loadLocalBitmap(filePath);
        }
    }

    public final void loadLocalBitmap(String filePath) {
        // decodeFile returns null when the file is missing or cannot be decoded. In that case the
        // error is reported and the PhotoView is left empty.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            UserManage.reportError("initPhotoView", "&msg=bitmap_is_null");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The longer side is capped at 1024 and the shorter side is scaled by the same ratio. For
        // example, 4000x3000 becomes 1024 by (1024/4000)*3000 = 768. A portrait 1500x3000 becomes
        // 512 by 1024. Equal sides take the height branch, so 2048x2048 becomes 1024x1024. Images
        // already within 1024 are shown unscaled.
        int targetSize = 1024;

        // 判断哪个维度需要压缩
        if (width > height) {
            // 宽度是较大的维度
            if (width > targetSize) {
                // 计算压缩后的高度 同时等比缩放 高 宽
                height = (int) (((float) targetSize / width) * height);
                // 将宽度设置为 1024
                width = targetSize;
                // 执行压缩宽度
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // 输出压缩后的高度
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + height);
            }
        } else {
            // 高度是较大的维度
            if (height > targetSize) {
                // 计算压缩后的宽度 同时等比缩放 宽 高
                width = (int) (((float) targetSize / height) * width);
                // 将高度设置为 1024
                height = targetSize;
                // 执行压缩高度
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // 输出压缩后的宽度
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + width);
            }
        }
        photoView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Closing returns RESULT_CANCELED to the caller, so it can tell a dismissal from a
        // finished crop.
        if (v == closeButton) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (v == howToChoiceText) {
            // 帮助方法
            CustomerServiceHelper.getInstance()
                    .showChoicePicGuide();
            return;
        }
        if (v == correctRestoreText) {
            // The bitmap takes the size of cCropView as it is laid out at the moment of the tap.
            // Bitmap.createBitmap throws IllegalArgumentException if either size is zero.
            int cropFrameWidth = cropFrame.getWidth();
            int cropFrameHeight = cropFrame.getHeight();
            AppLog.info("截取时的 控件的宽度 = " + cropFrameWidth);
            AppLog.info("截取时的 控件的高度 = " + cropFrameHeight);
            // 实例化 ConstraintLayout 的 视图内容
            Bitmap bitmap = Bitmap.createBitmap(cropFrameWidth, cropFrameHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 将裁剪区域绘制到位图
            cropFrame.draw(canvas);
            // The ExecutorHolder singleton is created lazily with a double-checked lock, so
            // concurrent first calls create it only once.
            if (ExecutorHolder.instance == null) {
                synchronized (ExecutorHolder.class) {
                    if (ExecutorHolder.instance == null) {
                        ExecutorHolder.instance = new ExecutorHolder(this);
                    }
                }
            }
            ExecutorHolder executorHolder = ExecutorHolder.instance;
            String fileName = new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(
                    new Date(System.currentTimeMillis()));
            String targetDir = MediaFileUtils.getTalreViaDir("crop");

            // The file is named after the current time in milliseconds with a .jpg suffix, inside
            // the "crop" directory returned by MediaFileUtils.getTalreViaDir.
            File imageFile = new File(targetDir,
                    String.valueOf(System.currentTimeMillis()) + ".jpg");
            String targetFilePath = imageFile.getPath();
            // The save runs asynchronously; the CropPathCallback built with this activity is
            // passed the target path.
            MediaFileUtils.saveBitmapAsync(bitmap, new CropPathCallback(this), targetFilePath);
        }
    }
}
