/*
 * Picture picker card for the AI muscle function. Tapping the add area checks the storage or
 * media-image permission and then opens SelectPictureActivity, with this widget passed as the
 * selection listener. A chosen path arrives through onPictureSelected or setUploadedPicture and
 * goes to processPicture, which shows the uploaded group, names a target file and calls
 * resetImageConfig. That method decodes the bitmap and scales its longer side down to 1024 pixels.
 * It hands any scaled copy to FileUtils.compressBitmap, sizes the ImageView to fit the widget,
 * shows the bitmap on the main thread and runs a runnable on the listener activity. Tapping delete
 * clears the picture and restores the default layout.
 */
package com.fentedex.libaiexvideo.widgets;

import android.Manifest;
import android.app.Activity;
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
import android.widget.Toast;

import androidx.activity.FileDownloadAndUiActions;
import androidx.activity.CameraCaptureAndMiscActions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.ContextProvider;

import com.fentedex.baselib.mgr.AppLog;
import views.ViewFinder;

import com.fentedex.baselib.entities.LocalPictureResult;
import com.fentedex.baselib.mgr.AppManager;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.FileUtils;
import com.fentedex.baselib.utils.ImagePreviewUtils;
import com.fentedex.baselib.utils.PermissionDialogUtils;
import com.fentedex.baselib.utils.PermissionUtils;
import com.fentedex.baselib.utils.TrackManager;
import com.fentedex.libaiexvideo.R;
import com.fentedex.libaiexvideo.ui.MellaZoSelectEnhanceActivity;

import databinding.LayoutAiPictureUploadBinding;

import functions.FunctionType;

import java.io.File;

import picture.OnPictureSelectListener;

public class AiPictureUploadWidget extends FrameLayout implements View.OnClickListener, OnPictureSelectListener {
    /**
     * Resource id passed to setImageResource on delete, which leaves the picture view with no
     * drawable.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Used to inflate the layout, look up strings and get the main executor for showing the
     * bitmap.
     */
    public final Context context;
    /**
     * Holds every required child view; its root is the single view added to this widget.
     */
    public LayoutAiPictureUploadBinding binding;
    /**
     * Path opened by the preview tap. It is set to the chosen file first and replaced by the
     * compressed copy's path when compression reports a non-empty path.
     */
    public String currentPicturePath;
    public ImageView deleteButton;
    /**
     * Passed to AppManager.requestPermissions; nothing in this class assigns it, so its value
     * comes from outside through this public field.
     */
    public ActivityResultLauncher<String[]> pickerLauncher;
    public TextView illegalRemindText;
    /**
     * Set through setOnPictureUploadStateListener and cast to MellaZoSelectEnhanceActivity at each
     * notify site.
     */
    public PictureUploadStateListener pictureUploadStateListener;
    public ImageView pictureView;
    public LinearLayout addPictureLayout;
    public Group uploadedGroup;
    /**
     * Tracker singleton that records the clicks on the add area.
     */
    public TrackManager uploadHelper;
    /**
     * Set to false on delete.
     */
    public boolean uploaded;
    public AiPictureUploadWidget(@NonNull Context context) {
        this(context, null);
    }

    public AiPictureUploadWidget(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiPictureUploadWidget(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (Context) androidx.appcompat.app.q_2.b(context);
        uploadHelper = TrackManager.getInstance();
        // Inflated without attaching, so the root is added only after every required child is
        // found.
        View root = LayoutInflater.from(this.context).inflate(R.layout.layout_ai_picture_upload, this, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        int id = R.id.card_data;
        CardView cardView = ViewFinder.findChildViewById(id, root);
        if (cardView != null) {
            id = R.id.container_data;
            ConstraintLayout constraintLayout = ViewFinder.findChildViewById(id, root);
            if (constraintLayout != null) {
                id = R.id.group_uploaded;
                Group groupUploaded = ViewFinder.findChildViewById(id, root);
                if (groupUploaded != null) {
                    id = R.id.img_picture_delete;
                    ImageView imgPictureDelete = ViewFinder.findChildViewById(id, root);
                    if (imgPictureDelete != null) {
                        id = R.id.img_uploaded_picture;
                        ImageView imageUploadedPicture = ViewFinder.findChildViewById(id, root);
                        if (imageUploadedPicture != null) {
                            id = R.id.linear_add_picture;
                            LinearLayout linearAddPicture = ViewFinder.findChildViewById(id, root);
                            if (linearAddPicture != null) {
                                id = R.id.tv_illegal_remind;
                                TextView textIllegalRemind = ViewFinder.findChildViewById(id, root);
                                if (textIllegalRemind != null) {
                                    // The binding takes the root, cast to ConstraintLayout, and
                                    // the seven found views in lookup order.
                                    binding = new LayoutAiPictureUploadBinding((ConstraintLayout) root, cardView, constraintLayout, groupUploaded, imgPictureDelete, imageUploadedPicture, linearAddPicture, textIllegalRemind);
                                    uploadedGroup = groupUploaded;
                                    deleteButton = imgPictureDelete;
                                    pictureView = imageUploadedPicture;
                                    addPictureLayout = linearAddPicture;
                                    illegalRemindText = textIllegalRemind;
                                    // The widget is the click listener for the add, preview and
                                    // delete views; onClick tells them apart by identity.
                                    addPictureLayout.setOnClickListener(this);
                                    pictureView.setOnClickListener(this);
                                    deleteButton.setOnClickListener(this);
                                    addView(binding.getRoot());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, a layout without tv_illegal_remind
        // fails with that view's resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void resetImageConfig(String filePath, File compressedFile) {
        AppLog.verbose("文件路径 resetImageConfig = " + filePath);
        // A file that can't be decoded hides the uploaded group and returns, with no resizing,
        // compression or notification.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            uploadedGroup.setVisibility(View.GONE);
            return;
        }
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        boolean isCompressed = false;
        int finalWidth = originalWidth;
        int finalHeight = originalHeight;
        // Scale the longer side down to at most 1024 pixels
        if (originalWidth > originalHeight) {
            if (originalWidth > 1024) {
                // Example: a 3000x2000 image gives a ratio of 1024/3000, about 0.3413, so the
                // height becomes (int)(2000*0.3413) = 682 and the bitmap becomes 1024x682.
                float ratio = 1024f / originalWidth;
                finalWidth = 1024;
                finalHeight = (int) (originalHeight * ratio);
                bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + finalHeight);
                isCompressed = true;
            }
        } else {
            // Square images land here too, so 2000x2000 becomes 1024x1024. An image whose longer
            // side is at most 1024 keeps its size and skips compression.
            if (originalHeight > 1024) {
                float ratio = 1024f / originalHeight;
                finalHeight = 1024;
                finalWidth = (int) (originalWidth * ratio);
                bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + finalWidth);
                isCompressed = true;
            }
        }

        // Only a scaled bitmap goes to compressBitmap with the target path; otherwise
        // currentPicturePath keeps pointing at the chosen original.
        if (isCompressed) {
            FileUtils.compressBitmap(bitmap, new FileUtils.OnCompressListener() {
                @Override
                public void onCompressed(String path) {
                    // An empty path leaves currentPicturePath unchanged, so the preview opens the
                    // original file.
                    if (path.isEmpty()) {
                        return;
                    }else{
                        AppLog.log("压缩图片下载成功");
                        currentPicturePath = path;
                    }
                }
            }, compressedFile.getPath());
        }

        AppLog.log("图片上传 - 压缩后实际图片尺寸，宽度：" + finalWidth + "  高度：" + finalHeight);

        ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
        // The widget's own measured size is the box the picture has to fit into.
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();


        AppLog.log("图片上传 - 修改前 ImageView 尺寸，宽度：" + layoutParams.width + "  高度：" + containerHeight);

        // This scale makes the image exactly as tall as the widget. If the width at that scale
        // would overflow, the image is fitted to the width instead.
        float ratioHeight = (float) containerHeight / finalHeight;
        // Example: for a 600x400 widget and a 1024x682 image, 400/682 is about 0.5865, giving a
        // width of about 601, which exceeds 600. The width becomes 600 minus dp_1 and the height
        // (600/1024)*682, or 399.
        if (ratioHeight * finalWidth > containerWidth) {
            layoutParams.width = (int) (containerWidth - getResources().getDimension(com.fentedex.baselib.R.dimen.dp_1));
            layoutParams.height = (int) ((float) containerWidth / finalWidth * finalHeight);
        }else{
            // Only the width changes here. The height keeps whatever value the layout params
            // already held.
            layoutParams.width = (int)(ratioHeight * finalWidth);
        }


        AppLog.log("图片上传 - 实际图片尺寸，宽度：" + finalWidth + "  高度：" + finalHeight);
        AppLog.log("图片上传 - 实际图片尺寸到控件的比例：" + ratioHeight);
        AppLog.log("图片上传 - 修改后 ImageView 尺寸，宽度：" + layoutParams.width + "  高度：" + containerHeight);

        // Copied to an effectively final local so the lambda can capture it.
        Bitmap finalBitmap = bitmap;
        // Posting to the main executor keeps this view update on the UI thread, whichever thread
        // runs this method.
        ContextCompat.getMainExecutor(context).execute(() -> pictureView.setImageBitmap(finalBitmap));

        // The listener must be an MellaZoSelectEnhanceActivity; any other implementation fails this
        // cast.
        if (pictureUploadStateListener != null) {
            Activity activity = (MellaZoSelectEnhanceActivity) pictureUploadStateListener;
            activity.runOnUiThread(new CameraCaptureAndMiscActions(14, activity));
        }
    }

    /**
     * Both notify sites check for null, so passing null turns notifications off.
     */
    public void setOnPictureUploadStateListener(PictureUploadStateListener pictureUploadStateListener) {
        this.pictureUploadStateListener = pictureUploadStateListener;
    }

    public final void processPicture(String filePath) {
        // Shown before resetImageConfig runs, which hides the group again if the file can't be
        // decoded.
        uploadedGroup.setVisibility(View.VISIBLE);

        String targetDirectory = FileUtils.getDirectory("ai_muscle");
        String fileSuffix = FileUtils.getFileSuffix(filePath);
        // The name is the current time in milliseconds plus the source's suffix, so each pick gets
        // a new file in the ai_muscle directory.
        String compressedFileName = System.currentTimeMillis() + fileSuffix;
        File compressedFile = new File(targetDirectory, compressedFileName);
        resetImageConfig(filePath, compressedFile);
    }

    @Override
    public final void onClick(View v) {
        if (v == addPictureLayout) {
            // Both click events are tracked before the permission check, so they are counted even
            // when the picker doesn't open.
            uploadHelper.track(2, TrackManager.CLICK_ADD_PICTURE);
            uploadHelper.track(2, TrackManager.CLICK_UPLOAD_PICTURE);
            boolean intercept = false;
            // API 33 and above need READ_MEDIA_IMAGES. Older versions check WRITE_EXTERNAL_STORAGE
            // but request it together with READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextProvider.get().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    intercept = true;
                    // While PermissionUtils reports no rejection, the request goes through the
                    // launcher. After a rejection, only the settings dialog is shown.
                    if (!PermissionUtils.isPermissionRejected()) {
                        AppManager.requestPermissions(ContextProvider.get(), pickerLauncher, context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false,
                                Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        PermissionDialogUtils.showSettingsDialog(ContextProvider.get(),1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                }
            } else {
                if (ContextProvider.get().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    intercept = true;
                    if (!PermissionUtils.isPermissionRejected()) {
                        AppManager.requestPermissions(ContextProvider.get(), pickerLauncher, context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        PermissionDialogUtils.showSettingsDialog(ContextProvider.get(),1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                }
            }
            // A missing permission stops the tap here; the picker opens on a later tap once the
            // permission is granted.
            if(intercept){
                AppLog.debug("dev 去申请权限");
                return;
            }
            // The picker gets the AI_MUSCLE function id and this widget as its
            // OnPictureSelectListener.
            int from = FunctionType.AI_MUSCLE.id;
            SelectPictureActivity.start(ContextProvider.get(), "",from, this);
        } else if (v == pictureView) {
            // Previews currentPicturePath, which is the compressed copy only when compression
            // reported a path.
            ImagePreviewUtils.preview(currentPicturePath);
        } else if (v == deleteButton) {
            // Delete resets the state: hides the picture group and the warning text and clears the
            // image.
            uploaded = false;
            uploadedGroup.setVisibility(View.GONE);
            pictureView.setImageResource(DEFAULT_CODE);

            illegalRemindText.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            ViewGroup.LayoutParams layoutPara = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            );
            // The new WRAP_CONTENT by MATCH_PARENT params replace the size resetImageConfig set,
            // so the next picture starts from the default layout.
            pictureView.setLayoutParams(layoutPara);
            constraintSet.e((ConstraintLayout) binding.containerData);
            // Margin passed for each of the four sides below.
            int mar = (int) getResources().getDimension(com.fentedex.baselib.R.dimen.dp_0_5);
            constraintSet.f(pictureView.getId(), ConstraintSet.START, ConstraintSet.START, mar);
            constraintSet.f(pictureView.getId(), ConstraintSet.END, ConstraintSet.END, mar);
            constraintSet.f(pictureView.getId(), ConstraintSet.TOP, ConstraintSet.TOP, mar);
            constraintSet.f(pictureView.getId(), ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, mar);
            constraintSet.b((ConstraintLayout) binding.containerData);
            // Notifies the listener the same way as after a new picture, with the same cast.
            if (pictureUploadStateListener != null) {
                Activity activity = (MellaZoSelectEnhanceActivity) pictureUploadStateListener;
                activity.runOnUiThread(new FileDownloadAndUiActions(14, activity));
            }
        }
    }

    @Override
    public final void onPictureSelected(@Nullable LocalPictureResult imageResult, String tag) {
        // Only a result with a non-null URI and a non-empty file path is processed. A missing path
        // shows a toast instead.
        if(imageResult == null){
            return;
        }
        if(imageResult.imgUri == null){
            return;
        }
        AppLog.debug("dev filePath=" + imageResult.imgFilePath);
        if(TextUtils.isEmpty(imageResult.imgFilePath)){
            Toast.makeText(ContextProvider.get(), "无法获取图片路径", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before processing, so the preview has a path even if compression never replaces
        // it.
        currentPicturePath = imageResult.imgFilePath;
        processPicture(imageResult.imgFilePath);
    }

    public void setUploadedPicture(Intent intent) {
        // 从结果中获取选定的图片URI，并设置到 ImageView 或其他适当的组件中

        Uri uri = intent.getData();
        // The data URI is turned into a file path through FileUtils and then handled like a picked
        // picture, going through processPicture.
        String filePath = FileUtils.getPathFromUri(this.context, uri);
        currentPicturePath = filePath;
        processPicture(filePath);
    }


    /**
     * Declares nothing, yet callers cast it to MellaZoSelectEnhanceActivity, so only that activity
     * may implement it.
     */
    public interface PictureUploadStateListener {
    }
}
