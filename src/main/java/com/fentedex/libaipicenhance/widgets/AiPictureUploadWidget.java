/*
 * A custom Android frame that lets the user pick a photo, scales it to a longest side of at most
 * 1024 pixels, and previews it inside a card. The constructor inflates the layout, checks that
 * each required child exists, and wires clicks to onClick. A tap on the add area checks storage or
 * media permission and then opens SelectPictureActivity with this widget as the listener. A chosen
 * path reaches compressPicture from onMediaSelected or setUploadedPicture, and resizeImage then
 * sizes and fills the preview. The delete tap undoes that work, and both outcomes are reported by
 * casting the state listener to MellaZoSelectEnhanceActivity.
 */
package com.fentedex.libaipicenhance.widgets;

import toast.ToastUtils;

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

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.libaipicenhance.R;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import viewbindings.GroupBinding;

import views.ViewFinder;

import com.fentedex.baselib.mgr.AppContextHolder;

import app.feature.AiFeature;

import app.picture.callback.MediaSelectedListener;

/***
 * 上传图片View
 */
public class AiPictureUploadWidget extends FrameLayout implements View.OnClickListener, MediaSelectedListener {
    public static final int NO_FLAGS = 0x0000;
    public final Context context;
    public GroupBinding binding;
    public Group uploadedGroup; // 已经上传图片
    public ImageView deleteImageView; // 删除图片
    public ImageView uploadedImageView; // 上传的图片

    public LinearLayout addPictureLayout; // 添加图片操作区
    public TextView illegalRemindText; // 非法提示文本
    public View progressView; // 下载传入图片时显示

    public PictureUploadStateListener uploadStateListener;
    public CountManager eventReporter;
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Holds the path that the preview tap opens. The callers set it to the original file first,
     * and the scaled copy replaces it only once that copy is saved with a non-empty path.
     */
    public String picturePath;
    /**
     * Cleared by the delete tap.
     */
    public boolean uploaded;
    public AiPictureUploadWidget(Context context) {
        this(context, null);
    }

    public AiPictureUploadWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fails with a NullPointerException naming the first missing view when any of the seven
     * required children is absent from layout_ai_picture_upload.
     */
    public AiPictureUploadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = new WeakReference<>(context).get();
        eventReporter = CountManager.getInstance();
        // The layout is inflated unattached and only becomes this frame's child after every lookup
        // below succeeds.
        final View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_ai_picture_upload, this, false);
        int id = R.id.card_data;
        GroupBinding groupBinding;
        CardView cardData = (CardView) ViewFinder.findChildViewById(id, rootView);
        if (cardData != null) {
            id = R.id.container_data;
            ConstraintLayout containerData = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (containerData != null) {
                id = R.id.group_uploaded;
                Group groupUploaded = (Group) ViewFinder.findChildViewById(id, rootView);
                if (groupUploaded != null) {
                    id = R.id.img_picture_delete;
                    ImageView imgPictureDelete = (ImageView) ViewFinder.findChildViewById(id, rootView);
                    if (imgPictureDelete != null) {
                        id = R.id.img_uploaded_picture;
                        ImageView imgUploadedPicture = (ImageView) ViewFinder.findChildViewById(id, rootView);
                        if (imgUploadedPicture != null) {
                            id = R.id.linear_add_picture;
                            LinearLayout linearAddPicture = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                            if (linearAddPicture != null) {
                                id = R.id.tv_illegal_remind;
                                TextView tvIllegalRemind = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvIllegalRemind != null) {
                                    groupBinding = new GroupBinding((ConstraintLayout) rootView, containerData, groupUploaded, imgPictureDelete, imgUploadedPicture, linearAddPicture, tvIllegalRemind, 0);
                                    binding = groupBinding;
                                    uploadedGroup = groupUploaded;
                                    deleteImageView = imgPictureDelete;
                                    uploadedImageView = imgUploadedPicture;
                                    addPictureLayout = linearAddPicture;
                                    illegalRemindText = tvIllegalRemind;
                                    addPictureLayout.setOnClickListener(this);
                                    uploadedImageView.setOnClickListener(this);
                                    deleteImageView.setOnClickListener(this);
                                    // The layout has no loading view, so a spinner is centred in the card.
                                    progressView = new ProgressBar(this.context);
                                    // ConstraintSet (the delete button) needs an id on every child.
                                    progressView.setId(View.generateViewId());
                                    progressView.setVisibility(GONE);
                                    ConstraintLayout.LayoutParams progressParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Pins all four sides to the parent so the spinner sits in the
                                    // middle of containerData.
                                    progressParams.startToStart = progressParams.endToEnd = progressParams.topToTop = progressParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                    containerData.addView(progressView, progressParams);
                                    // Both cases add the inflated root and return, so the
                                    // exception at the end is reached only when a lookup fails.
                                    switch (binding.tvTitle) {
                                        case 0:
                                            addView(binding.root);
                                            return;
                                        default:
                                            addView(binding.root);
                                            return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the view that was not found, so the
        // message names it.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    // 读取图片，最长边超过1024时等比缩放，并按图片比例调整预览控件尺寸
    public final void resizeImage(String filePath, File cachePicFile) {
        AppLog.debug("文件路径 resetImageConfig = " + filePath);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // An unreadable file hides the uploaded group and stops there, so neither the preview nor
        // the listener is updated.
        if (bitmap == null) {
            uploadedGroup.setVisibility(GONE);
            return;
        }
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        int maxHW = 1024;
        boolean mustCompress = false;
        //先判断哪边的尺寸大于1024，按照大于1024并且最接近1024做删减，其他尺寸跟着等比缩放
        if (bitmapW > bitmapH) {
            if(bitmapW > maxHW){
                int imgW = maxHW;
                int imgH = (int) ((float) imgW / (float) bitmapW * bitmapH);
                bitmap = Bitmap.createScaledBitmap(bitmap, imgW, imgH, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + imgH);
                bitmapW = imgW;
                bitmapH = imgH;
                mustCompress = true;
            }
        }else if (bitmapH > maxHW){
            //高度不小于宽度，并且高度大于1024，就按照1024裁，宽度按照比例来缩放
            int imgH = maxHW;
            int imgW = (int) ((float) imgH / (float) bitmapH * bitmapW);
            bitmap = Bitmap.createScaledBitmap(bitmap, imgW, imgH, true);
            AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + imgW);
            bitmapW = imgW;
            bitmapH = imgH;
            mustCompress = true;
        }
        // Only a scaled bitmap is written to cachePicFile. Smaller images keep the original
        // picturePath.
        if(mustCompress){
            String finalPath = cachePicFile.getPath();
            MediaFileUtils.saveBitmapAsPng(bitmap, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String path) {
                    // An empty path leaves picturePath on the original file.
                    if (path.isEmpty()) return;
                    AppLog.info("压缩图片下载成功");
                    picturePath = path;
                }
            }, finalPath);
        }
        AppLog.info( "图片上传 - 压缩后实际图片尺寸，宽度：" + bitmapW + "  高度："+ bitmapH);
        //修改原尺寸
        ViewGroup.LayoutParams uploadedLayoutParams = uploadedImageView.getLayoutParams();
        // These are the widget's last measured sizes, so the resulting preview size depends on the
        // widget having been laid out already.
        int rootOrgWidth = getMeasuredWidth();
        int rootOrgHeight = getMeasuredHeight();

        AppLog.info("图片上传 - 修改前 ImageView 尺寸，宽度：" + uploadedLayoutParams.width + "  高度："+ rootOrgHeight);
        //按照控件高度与图片高度的比例求出宽度设置值
        float scale = (float) rootOrgHeight / (float)  bitmapH;
        float calWidth = bitmapW * scale;
        //宽度超出控件时，按控件宽度重新计算宽高
        if(calWidth > rootOrgWidth){
            uploadedLayoutParams.width = (int) (rootOrgWidth - getResources().getDimension(com.fentedex.baselib.R.dimen.dp_1));
            uploadedLayoutParams.height = (int) ((float) rootOrgWidth / (float) bitmapW * (float) bitmapH);
        }else{
            uploadedLayoutParams.width = (int)calWidth;
        }

        AppLog.info("图片上传 - 实际图片尺寸，宽度：" + bitmapW + "  高度："+ bitmapH);
        AppLog.info("图片上传 - 实际图片尺寸到控件的比例：" + scale);
        AppLog.info("图片上传 - 修改后 ImageView 尺寸，宽度：" + uploadedLayoutParams.width + "  高度："+ rootOrgHeight);
        final Bitmap finalBmp = bitmap;
        // The main executor puts the bitmap on the ImageView on the main thread, whichever thread
        // resizeImage runs on.
        ContextCompat.getMainExecutor(context).execute(() -> {
            uploadedImageView.setImageBitmap(finalBmp);
        });
        if (uploadStateListener != null) {
            // The listener must be an MellaZoSelectEnhanceActivity. Any other type makes this cast
            // throw.
            MellaZoSelectEnhanceActivity activity = (MellaZoSelectEnhanceActivity) uploadStateListener;
            activity.runOnUiThread(activity::onPictureUploaded);
        }
    }
    public final void compressPicture(String filePath){
        // Shown before resizing so the preview area is visible. resizeImage hides it again if the
        // file cannot be decoded.
        uploadedGroup.setVisibility(VISIBLE);
        String path = MediaFileUtils.getTalreViaDir("ai_muscle");
        //重新生成一份原比例缩小的图片
        resizeImage(filePath, new File(path, System.currentTimeMillis() + MediaFileUtils.getFileName(filePath)));
    }
    @Override
    public final void onClick(View v) {
        if (v == addPictureLayout) {
            //添加图片
            eventReporter.reportFunnelEvent(2, CountManager.FUNNEL_ID_1687);
            eventReporter.reportFunnelEvent(2, CountManager.FUNNEL_ID_1688);
            //检查相册读写权限
            boolean noStoragePermission = false;
            // From API 33 the check is for READ_MEDIA_IMAGES. On older versions it is for
            // WRITE_EXTERNAL_STORAGE, while the request asks for both read and write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (AppContextHolder.getContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    noStoragePermission = true;
                    // The stored denied flag picks the route: if it is not set, the system request
                    // goes through permissionLauncher; if it is set, a message dialog asks the
                    // user to enable storage access instead.
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(), permissionLauncher, context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, Manifest.permission.READ_MEDIA_IMAGES);
                    }else {
                        ReminderDialogs.showMessageDialog(AppContextHolder.getContext(), 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                }
            }else {
                if (AppContextHolder.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    noStoragePermission = true;
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(), permissionLauncher, context.getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }else {
                        ReminderDialogs.showMessageDialog(AppContextHolder.getContext(), 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                }
            }
            // Whenever the permission is missing, this tap returns without opening the picker.
            if (noStoragePermission) {
                AppLog.verbose("qrs 去申请权限");
                return;
            }
            // This widget is passed as the listener, so its onMediaSelected receives the chosen
            // file.
            SelectPictureActivity.open(AiFeature.AI_MUSCLE.id, this);
        } else if (v == uploadedImageView) {
            //预览图片
            DialogUtils.showPicturePreview(picturePath);
        } else if (v == deleteImageView) {
            //删除图片
            uploaded = false;
            uploadedGroup.setVisibility(GONE);
            uploadedImageView.setImageResource(0);
            illegalRemindText.setVisibility(GONE);

            // The layout params are replaced with wrap-width and match-height, and the image is
            // re-anchored to all four parent edges with a dp_0_5 margin. Together these undo the
            // fixed size resizeImage set for the previous picture.
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            uploadedImageView.setLayoutParams(layoutParams);
            // The clone must come after setLayoutParams so that the set copies the reset params,
            // and applyTo then writes them back together with the new connections.
            constraintSet.clone(binding.content);
            int margin = (int) getResources().getDimension(com.fentedex.baselib.R.dimen.dp_0_5);
            // 6、7、3、4 分别为 start、end、top、bottom 边
            constraintSet.connect(uploadedImageView.getId(), 6, ConstraintSet.PARENT_ID, 6, margin);
            constraintSet.connect(uploadedImageView.getId(), 7, ConstraintSet.PARENT_ID, 7, margin);
            constraintSet.connect(uploadedImageView.getId(), 3, ConstraintSet.PARENT_ID, 3, margin);
            constraintSet.connect(uploadedImageView.getId(), 4, ConstraintSet.PARENT_ID, 4, margin);
            constraintSet.applyTo(binding.content);
            if (uploadStateListener != null) {
                MellaZoSelectEnhanceActivity activity = (MellaZoSelectEnhanceActivity) uploadStateListener;
                activity.runOnUiThread(activity::onPictureDeleted);
            }
        }
    }
    public void setOnPictureUploadStateListener(PictureUploadStateListener listener) {
        uploadStateListener = listener;
    }
    /**
     * 系统相册回调
     */
    public void setUploadedPicture(Intent data) {
        Uri uri = data.getData();
        String path = MediaFileUtils.getDataColumn(context, uri);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("无法获取图片路径", 0);
            return;
        }
        picturePath = path;
        compressPicture(path);
    }
    @Override
    public final void onMediaSelected(LocalPictureVideoResult result, String traceId) {
        // A null result or a result without a URI is ignored silently. A result with no file path
        // shows a toast instead.
        if (result == null) return;
        if (result.uri == null) return;
        AppLog.verbose("qrs filePath=" + result.filePath);
        if (TextUtils.isEmpty(result.filePath)) {
            ToastUtils.showToast("无法获取图片路径", 0);
            return;
        }
        String path = result.filePath;
        picturePath = path;
        compressPicture(path);
    }
    /**
     * Declares no methods. The upload and delete callbacks are reached by casting the listener to
     * MellaZoSelectEnhanceActivity, so any other implementation throws ClassCastException at that
     * cast.
     */
    public interface PictureUploadStateListener {
    }
}
