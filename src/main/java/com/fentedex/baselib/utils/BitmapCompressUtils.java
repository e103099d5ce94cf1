/*
 * Shrinks bitmaps and writes them to disk as JPEG. scaleBitmapToMax caps the longer side at 1024
 * pixels and keeps the aspect ratio. compressAndSaveToFile first encodes at full quality only to
 * measure the size against a kilobyte budget. Within budget, it saves the bitmap at quality 90;
 * over budget, it re-encodes at 80, decodes that at half resolution and saves the result at 80.
 */
package com.fentedex.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapCompressUtils {
    // 调整图片大小
    public static Bitmap scaleBitmapToMax(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only the longer side decides whether scaling happens: if neither side exceeds 1024, the
        // same Bitmap instance is returned untouched.
        int maxSideSize = Math.max(width,height);
        AppLog.info("修改钱 位图的宽度 width = " + width);
        AppLog.info("修改钱 位图的宽度 height = " + height);
        AppLog.info("修改钱 位图的最大边 maxSideSize = " + maxSideSize);
        if (maxSideSize > 1024) {
            // Width over height. For example, 2048x1536 gives 1.333 and the landscape branch
            // yields 1024x768; 1000x2000 gives 0.5 and the portrait branch yields 512x1024. The
            // int casts truncate any fraction.
            float ratio = (width * 1f) / height;
            AppLog.info("修改钱 位图的最大边 ratio = " + ratio);
            if (width > height) {
                Bitmap originBitmap = bitmap;
                width = 1024;
                height = (int)(1024 / ratio);
                bitmap = Bitmap.createScaledBitmap(originBitmap,1024,height,true);
            } else {
                Bitmap originBitmap = bitmap;
                width = (int)(ratio * 1024);
                height = 1024;
                bitmap = Bitmap.createScaledBitmap(originBitmap,width,1024,true);
            }
        }
        // These are the scaled sizes when scaling happened, otherwise the original ones.
        AppLog.info("修改后 位图的宽度 width = " + width);
        AppLog.info("修改后 位图的宽度 height = " + height);
        return bitmap;
    }
    // 调整图片质量; returns false when the file could not be written
    public static boolean compressAndSaveToFile(int targetSizeKb, Bitmap bitmap, String filePath) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // This quality-100 encode is used only to measure the size; its bytes are never written to
        // the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] originalBytes = outputStream.toByteArray();
        StringBuilder sizeLog = new StringBuilder();
        sizeLog.append("jdoe compressAndSaveBitmapToFile formatFileSize = ");

        Context appContext = AppContextHolder.context;

        sizeLog.append(Formatter.formatFileSize(appContext, (long)originalBytes.length));
        AppLog.debug(sizeLog.toString());
        StringBuilder targetLog = new StringBuilder();
        // The budget is converted from kilobytes to bytes, e.g. 200 becomes 204800.
        int targetSizeBytes = targetSizeKb * 1024;
        targetLog.append("jdoe compressAndSaveBitmapToFile targetSizeBytes = ");
        targetLog.append(targetSizeBytes);
        AppLog.debug(targetLog.toString());
        // The in-budget branch writes a fresh quality-90 encode, not the measured bytes, so the
        // file size can differ from what was compared here.
        if (originalBytes.length <= targetSizeBytes) {

            File file = new File(filePath);

            try {
                FileOutputStream fileStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileStream);
                fileStream.flush();
                fileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

        } else {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            byte[] compressedBytes = outputStream.toByteArray();
            long compressedSize = (long)compressedBytes.length;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves each side, so a 1024x768 image is saved as 512x384, a
            // quarter of the pixels. The saved result is not measured against targetSizeBytes
            // again.
            options.inSampleSize = 2;
            Bitmap sampledBitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length, options);
            StringBuilder beforeSaveLog = new StringBuilder();
            beforeSaveLog.append("jdoe compressAndSaveBitmapToFile before save to file = ");

            Context context = AppContextHolder.context;

            // The logged size is that of the full-resolution quality-80 encode, not of the
            // downsampled file written below.
            beforeSaveLog.append(Formatter.formatFileSize(context, compressedSize));
            AppLog.debug(beforeSaveLog.toString());
            File file = new File(filePath);

            try {
                FileOutputStream fileStream = new FileOutputStream(file);
                sampledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileStream);
                fileStream.flush();
                fileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

        }
        // Reached when either branch finished writing without an IOException.
        return true;
    }
}
