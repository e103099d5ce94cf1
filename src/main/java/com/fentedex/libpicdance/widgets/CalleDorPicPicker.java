/*
 * Custom FrameLayout that shows a picked image and opens a detail screen when tapped. The
 * constructor inflates the picker layout, checks three required child views and wraps them in a
 * binding before adding the root to itself. setImagePath records a path and saves a downscaled PNG
 * copy when the image's longer side exceeds 1024 px. It always loads the given path into the
 * picture view.
 */
package com.fentedex.libpicdance.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.DatabaseAndScreenHelpers;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.PickerSaveCallback;

import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.fentedex.libpicdance.R;
import com.fentedex.onetapaicameraplus.IApplication;

import toast.ToastUtils;

import databinding.GoodsWidgetV3Binding;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;

import java.io.File;
import java.lang.ref.WeakReference;

import views.ViewFinder;

public class CalleDorPicPicker extends FrameLayout implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public GoodsWidgetV3Binding binding;
    public final Context context;
    /**
     * Last path passed to setImagePath; null until that is called.
     */
    public String imagePath;

    public CalleDorPicPicker(Context context) {
        this(context, null);
    }

    public CalleDorPicPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalleDorPicPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (Context) new WeakReference<>(context).get();

        LayoutInflater LR = LayoutInflater.from(this.context);
        // Inflated without attaching, so the root is added by addView only after every required
        // child has been found.
        View root = LR.inflate(R.layout.layout_ai_pic_dance_pic_picker, this, false);
        // id always holds the child currently being looked up, so the error below names whichever
        // of the three was missing first.
        int id = R.id.container_func;
        LinearLayout containerFunc = (LinearLayout) ViewFinder.findChildViewById(id, root);
        if (containerFunc != null) {
            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewFinder.findChildViewById(id, root);
            if (imgBack != null) {
                id = R.id.img_picker_pic;
                ImageView imgPickerPic = (ImageView) ViewFinder.findChildViewById(id, root);
                if (imgPickerPic != null) {
                    // The binding is built with layoutType 0.
                    binding = new GoodsWidgetV3Binding((ConstraintLayout) root, containerFunc, imgBack, imgPickerPic, 0);
                    setOnClickListener(this);
                    GoodsWidgetV3Binding currentBinding = binding;
                    ConstraintLayout rootLayout;
                    // Both branches take the same root, so layoutType does not change what is
                    // added.
                    switch (currentBinding.layoutType) {
                        case 0:
                            rootLayout = (ConstraintLayout) currentBinding.root;
                            break;
                        default:
                            rootLayout = (ConstraintLayout) currentBinding.root;
                            break;
                    }
                    addView(rootLayout);
                    return;
                }
            }
        }
        // Reached only when a required child is absent; the constructor throws with that view's
        // resource name instead of leaving a half-built widget.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setImagePath(String path) {
        imagePath = path;

        String saveFolder = MediaFileUtils.getTalreViaDir("download_resources");
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = MediaFileUtils.getFileName(imagePath);
        // The copy's name is the current time in milliseconds followed by the original file name,
        // e.g. 12345photo.jpg, inside the download_resources folder.
        File saveFile = new File(saveFolder, String.valueOf(currentTimeMillis).concat(fileName));
        // decodeFile returns null for a missing or undecodable file; then only a toast is shown
        // and no copy is made, but the image load at the end still runs.
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
        if (originalBitmap == null) {
            ToastUtils.showToast("图片找不到，请选择系统相册", 0);
        } else {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            boolean isResultNotEmpty = false;

            // Scale the longer side down to 1024 px and save the result as a copy
            if (width > height) {
                if (width > 1024) {
                    // Example: 3000x2000 gives (1024/3000)*2000 = 682.67, truncated to 682, so the
                    // copy is 1024x682.
                    int newHeight = (int) ((1024f / width) * height);
                    originalBitmap = Bitmap.createScaledBitmap(originalBitmap, 1024, newHeight, true);

                    AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + newHeight);
                    isResultNotEmpty = true;
                }
            } else {
                // Square images take this branch; e.g. 800x1600 becomes 512x1024, while images
                // with both sides at most 1024 are left unscaled and no copy is saved.
                if (height > 1024) {
                    int newWidth = (int) ((1024f / height) * width);
                    originalBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, 1024, true);
                    AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + newWidth);
                    isResultNotEmpty = true;
                }
            }

            if (isResultNotEmpty) {
                String absolutePath = saveFile.getPath();
                // Only a scaled bitmap is written, as PNG to saveFile's path, with a
                // PickerSaveCallback built around this widget.
                MediaFileUtils.saveBitmapAsPng(originalBitmap, new PickerSaveCallback(this), absolutePath);
            }
        }

        // Loads the path as given, not the scaled copy, and runs even after the not-found toast.
        ImageLoadUtils.loadImageIfAlive(context, (ImageView) binding.pickerImage, path);
    }

    @Override
    public final void onClick(View v) {
        // Only clicks on the widget itself, registered in the constructor, reach the launch, which
        // starts MellaZoDetailActivity from the activity returned by AppContextHolder.
        if (v == this) {
            CustomerServiceHelper.AppHost host = CustomerServiceHelper.getInstance().appHost;
            new Intent();
            IApplication application = (IApplication) host;
            DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), MellaZoDetailActivity.class);
        }
    }
}
