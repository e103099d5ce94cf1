/*
 * Handles the image picked for the redraw page. It resolves the URI to a file path, checks that
 * the file exists and decodes, and scales an image whose longer side exceeds 1024 pixels down to
 * 1024. The scaled copy is saved as PNG through ImageCompressCallback. The preview is then sized
 * to fit the container at the image's aspect ratio, and the page switches to redraw mode.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;

import files.FileCheck;

import java.io.File;

/**
 * AI换图页面，选择单张图片结果使用的 ActivityResultCallback 实现。
 */
public final class SinglePhotoResultCallback implements ActivityResultCallback {

    public final MellaZoRedrawFragment fragment;

    public SinglePhotoResultCallback(MellaZoRedrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        AppLog.info("wdc to_single_photo_launcher");
        Intent data = result.getData();
        // With no data or no URI the upload button is shown again so the user can retry.
        if (data == null) {
            fragment.binding.tvUploadBtn.setVisibility(View.VISIBLE);
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            fragment.binding.tvUploadBtn.setVisibility(View.VISIBLE);
        } else {
            // 压缩到1024
            long currentTimeMillis = System.currentTimeMillis();
            Uri imageUri = data.getData();

            String talreViaDir = MediaFileUtils.getTalreViaDir("ai_pic_redraw");
            String imagePath = MediaFileUtils.getDataColumn(fragment.fragmentActivity, imageUri);
            String path = MediaFileUtils.getFileName(imagePath);
            // The copy's file name is the current time in milliseconds followed by the source file
            // name.
            File imageFile = new File(talreViaDir, String.valueOf(currentTimeMillis).concat(path));
            boolean isImageValid = FileCheck.exists(imagePath);
            if (!isImageValid) {
                Toast.makeText(fragment.fragmentActivity, "无法获取图片文件，请更换其他文件", Toast.LENGTH_SHORT).show();
                return;
            }
            // imagePath holds the picked file until ImageCompressCallback replaces it with the
            // compressed copy's path.
            fragment.imagePath = imagePath;
            Bitmap addImageBitmap = BitmapFactory.decodeFile(imagePath);
            if (addImageBitmap == null) {
                Toast.makeText(fragment.fragmentActivity, "无法获取图片文件，请更换其他文件", Toast.LENGTH_SHORT).show();
                return;
            }
            int resultWidth = addImageBitmap.getWidth();
            int resultHeight = addImageBitmap.getHeight();
            boolean shouldCompress = false;
            // A square image takes the else branch and is limited by height.
            if (resultWidth > resultHeight) {
                // 宽图横向最大宽度为 1024
                if (resultWidth > 1024) {
                    // Example: 2048x1536 gives 1024/2048*1536 = 768, so the bitmap becomes
                    // 1024x768.
                    resultHeight = (int) ((1024 / (float) resultWidth) * resultHeight);
                    addImageBitmap = Bitmap.createScaledBitmap(addImageBitmap, 1024, resultHeight, true);
                    AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + resultHeight);
                    resultWidth = 1024;
                    shouldCompress = true;
                }
            } else if (resultHeight > 1024) {
                // 竖图纵向最大高度为 1024
                resultWidth = (int) ((1024 / (float) resultHeight) * resultWidth);
                // Example: 1000x3000 gives 1024/3000*1000 = 341.3, truncated to 341, so the bitmap
                // becomes 341x1024.
                addImageBitmap = Bitmap.createScaledBitmap(addImageBitmap, resultWidth, 1024, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + resultWidth);
                resultHeight = 1024;
                shouldCompress = true;
            }
            // An image within the limit is not saved again, and imagePath stays the picked file.
            if (shouldCompress) {
                MediaFileUtils.saveBitmapAsPng(addImageBitmap, new ImageCompressCallback(fragment), imageFile.getPath());
            }
            AppLog.debug("图片上传 - 压缩后实际图片尺寸，宽度：" + resultWidth + "  高度：" + resultHeight);

            ViewGroup.LayoutParams layoutParams = fragment.binding.imgUpload.getLayoutParams();
            // With a zero measured container size, f3 is 0 and the preview gets a zero size.
            int fW = fragment.binding.showUploadImgC.getMeasuredWidth();
            int fH = fragment.binding.showUploadImgC.getMeasuredHeight();
            AppLog.debug(new StringBuilder("图片上传 - 修改前 ImageView 尺寸，宽度：").append(layoutParams.width).append("  高度：").append(fH).toString());
            float f3 = fH / (float) resultHeight * resultWidth;
            // Example, 900x600 container: 1024x768 gives f3 = 800, which fits, so 800x600;
            // 1024x512 gives f3 = 1200, so the width becomes 900 minus one dp and the height
            // 900/1024*512 = 450.
            if (f3 > fW) {
                layoutParams.width = (int) (fW - fragment.getResources().getDimension(R.dimen.dp_1));
                layoutParams.height = (int) ((float) fW / resultWidth * resultHeight);
            } else {
                layoutParams.width = (int) f3;
                layoutParams.height = fH;
            }

            fragment.setRedrawMode(true);
            ImageLoadUtils.loadImageIfAlive(fragment.fragmentActivity, fragment.binding.imgUpload, fragment.imagePath);
        }
    }
}
