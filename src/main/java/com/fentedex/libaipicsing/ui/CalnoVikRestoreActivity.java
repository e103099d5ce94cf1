/*
 * Lets the user position a picture inside a crop frame and saves the framed area as a JPEG.
 * createContentView inflates the layout and builds the binding. initData copies the binding's
 * views into fields, reads the picture from the intent, and either hands a remote path to a
 * background task or calls loadPicture directly. loadPicture sizes the crop frame from the
 * picture's shape and shows a downscaled, optionally padded copy in the PhotoView. Tapping the
 * crop button draws cropLayout into a bitmap and saves it asynchronously, and
 * RestoreResultCallback receives the result.
 */
package com.fentedex.libaipicsing.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicsing.R;

import java.io.File;
import java.util.concurrent.Executors;

import databinding.ActivityAiPicSingPicRestoreBinding;
import app.calnovik.handlers.ImageScaleTask;
import app.calnovik.handlers.RestoreResultCallback;
import app.picture.list.UserReporter;
import views.ViewFinder;
import tasks.DelayedTask;

public class CalnoVikRestoreActivity extends BaseBindActivity<UserReporter> {

    /**
     * Assigned only in createContentView; initData reads its views, so it must run afterwards.
     */
    public ActivityAiPicSingPicRestoreBinding binding;
    public PhotoView photoView;
    public ConstraintLayout cropLayout;
    public FrameLayout cropFrame;
    public TextView howToChoiceText;
    public TextView cropButton;
    public ImageView closeImage;
    public ImageView cropGuideImage;

    public static final int KEY_RESULT_IS_MERGE = 0;
    /**
     * Read from the intent extra KEY_BUNDLE_DATA in initData; its filePath and isNotAddBlackStroke
     * drive loading.
     */
    public LocalPictureVideoResult pictureResult;

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_sing_pic_restore, null, false);
        // viewId always holds the last id looked up, so when a lookup fails the exception below
        // names that first missing view.
        int viewId = R.id.c_crop_view;
        ConstraintLayout cCropView = (ConstraintLayout) ViewFinder.findChildViewById(viewId, view);
        if (cCropView != null) {
            viewId = R.id.crop_frame;
            FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(viewId, view);
            if (frame != null) {
                viewId = R.id.img_crop_guide;
                ImageView cropGuide = (ImageView) ViewFinder.findChildViewById(viewId, view);
                if (cropGuide != null) {
                    viewId = R.id.img_page_close;
                    ImageView pageClose = (ImageView) ViewFinder.findChildViewById(viewId, view);
                    if (pageClose != null) {
                        viewId = R.id.photo_view;
                        PhotoView photo = (PhotoView) ViewFinder.findChildViewById(viewId, view);
                        if (photo != null) {
                            viewId = R.id.tv_correct_restore;
                            TextView correctRestore = (TextView) ViewFinder.findChildViewById(viewId, view);
                            if (correctRestore != null) {
                                viewId = R.id.tv_how_to_choice;
                                TextView howToChoice = (TextView) ViewFinder.findChildViewById(viewId, view);
                                if (howToChoice != null) {
                                    viewId = R.id.tv_restore_remind;
                                    // tv_restore_remind and view_top_bg are only checked for
                                    // presence; they are not passed to the binding.
                                    if (ViewFinder.findChildViewById(viewId, view) != null) {
                                        viewId = R.id.view_top_bg;
                                        if (ViewFinder.findChildViewById(viewId, view) != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new ActivityAiPicSingPicRestoreBinding(root, cCropView, frame,
                                                    cropGuide, pageClose, photo, correctRestore, howToChoice);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        Handler mHandler = new Handler(Looper.getMainLooper());
        Intent intent = getIntent();
        // Android 13 and later use the typed getParcelableExtra; older versions use the untyped
        // form and a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pictureResult = intent.getParcelableExtra("KEY_BUNDLE_DATA", LocalPictureVideoResult.class);
        } else {
            pictureResult = (LocalPictureVideoResult) intent.getParcelableExtra("KEY_BUNDLE_DATA");
        }

        closeImage = binding.imgPageClose;
        cropLayout = binding.cCropView;
        cropFrame = binding.cropFrame;
        photoView = binding.photoView;
        cropButton = binding.tvCorrectRestore;
        cropGuideImage = binding.imgCropGuide;
        howToChoiceText = binding.tvHowToChoice;

        // This activity is the click listener for all three views, and onClick tells them apart by
        // identity.
        closeImage.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        howToChoiceText.setOnClickListener(this);

        photoView.getAttacher().setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactorX, float scaleFactorY, float pivotX) {
                AppLog.debug("wdc scaleFactor=" + scaleFactorX);
                AppLog.debug("wdc focusX=" + scaleFactorY);
                AppLog.debug("wdc focusY=" + pivotX);
            }
        });
        // Precondition: the extra and its filePath must be non-null, since both are dereferenced
        // here.
        String filePath = pictureResult.filePath;
        AppLog.info("图片的文件路径 = " + filePath);
        // Paths starting with http go to a DelayedTask on a new cached thread pool; any other
        // string is treated as a local file and decoded on this thread.
        if (filePath.startsWith("http")) {
            Executors.newCachedThreadPool().submit(new DelayedTask(this, 6, filePath));
        } else {
            loadPicture(filePath);
        }
    }

    public final void loadPicture(String sourceFilePath) {
        // This first decode only supplies the dimensions for sizing the frame; it is recycled
        // below and the file is decoded again for display. A null decode ends loading without any
        // report.
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFilePath);
        AppLog.info("原始位图= " + bitmap);
        if (bitmap == null) return;
        int bitmapWidth = bitmap.getWidth() ;
        int bitmapHeight = bitmap.getHeight();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params1 = cropFrame.getLayoutParams();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) cropGuideImage.getLayoutParams();

        // The crop frame always spans the full screen width; only its height and the guide overlay
        // depend on the picture's shape.
        params1.width = screenWidth;


        float windowSize = (float) bitmapWidth / bitmapHeight;

        // The ratio is exactly 1 only when width equals height, so square pictures get a square
        // frame.
        if (windowSize == 1) {
            params1.height = screenWidth;

            params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            params2.topMargin = ImageLayoutUtils.dpToPx(14);
            params2.width = ImageLayoutUtils.dpToPx(280);
            params2.height = ImageLayoutUtils.dpToPx(296);

        } else if (bitmapWidth > bitmapHeight) {
            // Landscape pictures get a 4:3 frame, and the division runs first: on a 1080 px wide
            // screen, 1080 / 4 = 270, times 3 = 810 px high.
            params1.height = screenWidth / 4 * 3;

            params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            params2.topMargin = ImageLayoutUtils.dpToPx(9);

            params2.width = ImageLayoutUtils.dpToPx(200);
            params2.height = ImageLayoutUtils.dpToPx(211);


        } else {
            // Portrait pictures get a 3:4 frame, for example 1080 / 3 = 360, times 4 = 1440 px,
            // with the guide pinned near the top instead of centred.
            params2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params2.topMargin = ImageLayoutUtils.dpToPx(78);
            params2.width = ImageLayoutUtils.dpToPx(318);
            params2.height = ImageLayoutUtils.dpToPx(336);
            params1.height = screenWidth / 3 * 4;

        }

        cropFrame.setLayoutParams(params1);
        cropFrame.requestLayout();

        bitmap.recycle();
        Bitmap bitmap1 = BitmapFactory.decodeFile(sourceFilePath);
        if (bitmap1 == null) {
            UserManage.reportError("initPhotoView", "&msg=bitmap_is_null");
            return;
        }

        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        // Downscale so that the longer side is at most 1024 px
        if (width > height) {
            // For example 2048×1536 gives a ratio of 1024 / 2048 = 0.5, so the height becomes 768
            // and the width 1024; width and height track the scaled bitmap's size for later steps.
            if (width > 1024) {
                float aspectRatio = (float) 1024 / width;
                height = (int) (height * aspectRatio);
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, 1024, height, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + height);
                width = 1024;
            }
        } else {
            // Portrait and square pictures land here: 1500×3000 gives a width of 1024 / 3000 ×
            // 1500 = 512 and a height of 1024, and 2000×2000 gives 1024×1024.
            if (height > 1024) {
                width = (int) ((float) 1024 / height * width);
                height = 1024;
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, width, height, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + width);
            }
        }
        AppLog.info("修改前 控件的宽度 = " + width);
        AppLog.info("修改前 控件的高度 = " + height);
        // With isNotAddBlackStroke set, the downscaled bitmap is shown as is, with no padding, no
        // raised maximum scale and no ImageScaleTask.
        if (pictureResult.isNotAddBlackStroke) {
            photoView.setImageBitmap(bitmap1);
        } else {
            float bitmapSize1 = AppInfo.toIntSafe(String.valueOf(bitmap1.getByteCount())) / 1024.0f / 1024.0f;
            AppLog.info("存储占用 原始位图的存储占用大小 = " + bitmapSize1);
            // The canvas is twice the picture in each dimension, so 1024×768 becomes 2048×1536.
            int windowWidth = (int) (width * 2.0f);
            int windowHeight = (int) (height * 2.0f);
            AppLog.info("修改后 控件的宽度 = " + windowWidth);
            AppLog.info("修改后 控件的高度 = " + windowHeight);
            // Zero dimensions are reported as an error with both values, and execution carries on
            // into the try block.
            if (windowWidth == 0 || windowHeight == 0) {
                UserManage.reportError("initPhotoView", "&msg=bitmapSize&width=" + windowWidth + "&height=" + windowHeight);
            }

            try {
                // These offsets centre the picture: with a 2048×1536 canvas and a 1024×768 picture
                // they are half the picture's size, 512 and 384.
                float dst_left = (windowWidth - bitmap1.getWidth()) / 2.0f;
                float dst_top = (windowHeight - bitmap1.getHeight()) / 2.0f;

                // Center the picture on a canvas twice its size
                Bitmap tempBitmap = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(tempBitmap);
                canvas.drawColor(Color.TRANSPARENT);
                canvas.drawBitmap(bitmap1, dst_left, dst_top, null);
                tempBitmap.getWidth();
                tempBitmap.getHeight();

                float bitmapSize2 = AppInfo.toIntSafe(String.valueOf(tempBitmap.getByteCount())) / 1024.0f / 1024.0f;
                AppLog.info("存储占用 加黑边新位图的存储占用大小 = " + bitmapSize2);
                photoView.setImageBitmap(tempBitmap);
                // Maximum zoom is raised to 5. ImageScaleTask is posted to the view's queue so it
                // runs after the bitmap is set, with the source path and the scaled width and
                // height.
                photoView.setMaximumScale(5.0f);
                photoView.post(new ImageScaleTask(this, sourceFilePath, width, height));
                // Only the downscaled bitmap is recycled; tempBitmap stays in use by the
                // PhotoView.
                bitmap1.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeImage) {
            // Closing returns result code 0, the value of RESULT_CANCELED, to the caller.
            setResult(0);
            finish();
        } else if (v == howToChoiceText) {
            CustomerServiceHelper.getInstance().showCalnoVikGuide();
        } else if (v == cropButton) {
            // The crop is whatever cropLayout shows at its current on-screen size, overlays
            // included, so it must already be laid out with a non-zero size for createBitmap to
            // succeed.
            int realWidth = cropLayout.getWidth();
            int realHeight = cropLayout.getHeight();
            AppLog.info("截取时的 控件的宽度 = " + realWidth);
            AppLog.info("截取时的 控件的高度 = " + realHeight);
            Bitmap bitmap = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            cropLayout.draw(canvas);

            TaskManager.getInstance().formatCurrentTime();
            String filePath =  MediaFileUtils.getTalreViaDir("crop");
            // The file is named by the current time in milliseconds plus .jpg inside the crop
            // media directory; saving runs asynchronously and RestoreResultCallback gets the
            // outcome.
            filePath = new File(filePath, String.valueOf(System.currentTimeMillis()).concat(".jpg")).getPath();
            MediaFileUtils.saveBitmapAsync(bitmap, new RestoreResultCallback(this), filePath);
        }
    }


    @Override
    public final void releaseResources() {

    }
}
