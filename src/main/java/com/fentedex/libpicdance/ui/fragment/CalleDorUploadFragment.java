/*
 * Drives the upload screen of the picture dance feature: it builds the view binding, wires click
 * handlers, and turns a chosen photo into a submission on the activity-scoped
 * DanceSubmitViewModel. A tap on the upload area passes a chain of gates (repeat tap, feature
 * limit, login, storage permission, selected style, daily guide) before the picture picker opens.
 * The selected path then flows through uploadPicture, which downscales large images, into
 * submitPicture, which enforces a 10 MB limit and calls submitDance. The picPath field carries the
 * working path between those steps, and mediaPlayer and audioEnabled are shared with the video
 * listeners.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;
import app.feature.AiFeature;
import app.picture.callback.MediaSelectedListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import com.fentedex.baselib.mgr.AppContextHolder;
import bindings.PrintGuideBinding;
import contract.RequestPermissionsContract;
import views.ViewFinder;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.BitmapCompressUtils;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PermissionHelper;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.pop.PopChoicePicGuide;
import com.fentedex.libpicdance.pop.PopPicDanceMakingRemind;
import com.fentedex.libpicdance.viewmodel.DanceSubmitViewModel;
import com.fentedex.libpicdance.widgets.CalleDorPicPicker;
import com.fentedex.onetapaicameraplus.IApplication;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Implements the guide popup, making-remind popup and media selection callbacks so it can be
 * passed to those components as their listener. styleConfig is never assigned in this class;
 * onClick refuses to open the picker while it is null, and every submit path reads styleConfig.id.
 */
public class CalleDorUploadFragment extends BaseFragment<UserReporter> implements PopChoicePicGuide.ChoiceGuideListener, PopPicDanceMakingRemind.RemindListener, MediaSelectedListener {
    public DanceSubmitViewModel viewModel;
    public DanceStyleConfigEntity styleConfig;
    /**
     * Set by VideoPreparedListener once the preview video is ready; while it is null the audio
     * button does nothing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Mute choice for the preview, also read by VideoPreparedListener so a newly prepared player
     * starts muted if the user muted earlier.
     */
    public boolean audioEnabled = true;


    public static final int DEFAULT_INDEX = 0;

    public PopChoicePicGuide choiceGuide;
    public PopPicDanceMakingRemind remindPop;
    /**
     * Working path of the picture being submitted; uploadPicture sets it, and later steps replace
     * it with the scaled, compressed or copied file.
     */
    public String picPath;


    /**
     * Launcher for the storage permission request; registered in initListener and handed to
     * UserManage.requestPermission from onClick.
     */
    public ActivityResultLauncher albumLauncher;
    public CalleDorPicPicker picker;
    public PrintGuideBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.fragment_ai_pic_dance_upload, null, false);
        // Each required child is looked up in turn and id always holds the one most recently
        // searched, so when a lookup returns null the exception below names exactly that missing
        // view.
        int id = R.id.ai_box_points;
        AiBoxPointsView aiBoxPoints = (AiBoxPointsView) ViewFinder.findChildViewById(id, view);
        if (aiBoxPoints != null) {
            id = R.id.ai_pic_picker;
            CalleDorPicPicker mellaZoPicker = (CalleDorPicPicker) ViewFinder.findChildViewById(id, view);
            if (mellaZoPicker != null) {
                id = R.id.img_func_frame;
                ImageView imgFuncFrame = (ImageView) ViewFinder.findChildViewById(id, view);
                if (imgFuncFrame != null) {
                    id = R.id.img_play_audio_btn;
                    ImageView imgPlayAudioBtn = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (imgPlayAudioBtn != null) {
                        id = R.id.img_replay_sc;
                        ImageView imgReplaySc = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (imgReplaySc != null) {
                            id = R.id.tv_upload_tag;
                            TextView tvUploadTag = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tvUploadTag != null) {
                                id = R.id.video_view_func;
                                VideoView videoViewFunc = (VideoView) ViewFinder.findChildViewById(id, view);
                                if (videoViewFunc != null) {
                                    id = R.id.view_bottom_bg;
                                    View viewBottomBg = ViewFinder.findChildViewById(id, view);
                                    if (viewBottomBg != null) {
                                        id = R.id.view_click_upload;
                                        View viewClickUpload = ViewFinder.findChildViewById(id, view);
                                        if (viewClickUpload != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new PrintGuideBinding(root, aiBoxPoints, mellaZoPicker, imgFuncFrame,
                                                    imgPlayAudioBtn, imgReplaySc, tvUploadTag, videoViewFunc,
                                                    viewBottomBg, viewClickUpload);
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        CountManager.getInstance();
        // Reads binding, so createView must already have run.
        picker = (CalleDorPicPicker) binding.mellaZoPicker;
        // The fragment itself listens to all three views; onClick tells them apart by identity.
        binding.viewClickUpload.setOnClickListener(this);
        ((ImageView) binding.imgPlayAudioBtn).setOnClickListener(this);
        ((VideoView) binding.videoViewFunc).setOnClickListener(this);

        // Scoped to the activity, so every fragment of that activity that asks for
        // DanceSubmitViewModel this way shares one instance and its LiveData.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(DanceSubmitViewModel.class);

        // Observers are bound to this fragment's lifecycle, so LiveData drops them when the
        // fragment is destroyed.
        viewModel.loading.observe(this, new LoadingStateObserver(this));

        viewModel.resultText.observe(this, new DanceStyleSelectObserver(this));

        viewModel.dataText.observe(this, new MakeTaskResultObserver(this));
        RequestPermissionsContract requestPermissionsContract = new RequestPermissionsContract();
        // Registered during setup because androidx only allows registerForActivityResult before
        // the fragment is started; the permission outcome goes to PermissionResultCallback.
        albumLauncher = registerForActivityResult(requestPermissionsContract, new PermissionResultCallback(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused, and the cover frame is made visible over it again.
        if (((VideoView) binding.videoViewFunc).isPlaying()) {
            ((ImageView) binding.imgFuncFrame).setVisibility(View.VISIBLE);
            ((VideoView) binding.videoViewFunc).pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a change in VIP state or points while the fragment was away
        // shows up; non-VIP users get no points view.
        if (UserManage.isVip()) {
            ((AiBoxPointsView) binding.aiBoxPoints).setPointsCount(UserManage.getUserBean().calleDorPoints);
            ((AiBoxPointsView) binding.aiBoxPoints).setVisibility(View.VISIBLE);
        } else {
            ((AiBoxPointsView) binding.aiBoxPoints).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == binding.viewClickUpload) {
            // The gates below run in this order and each failing one ends the click; a rapid
            // repeat tap is dropped first.
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            // A style may carry its own picture path; when it does, that file is uploaded directly
            // and the permission, style and guide steps further down are skipped.
            String fromPicPath = styleConfig != null ? styleConfig.makeFromPicPath : "";
            Context ctx = new WeakReference<Context>(activity).get();
            AiFeature feature = AiFeature.AI_PIC_DANCE;
            // Once the feature's usage limit is reached the click goes no further.
            if (FuncLimitUtils.isFuncLimitReached(feature.id)) {
                TextUtils.isEmpty(fromPicPath);
                return;
            }
            // A logged-out user is sent to login instead of the picker.
            if (UserManage.isHuaweiLoggedOut()) {
                CustomerServiceHelper instance = CustomerServiceHelper.getInstance();
                ((IApplication) instance.appHost).startLoginActivity(activity, new Intent());
                return;
            }
            if (!TextUtils.isEmpty(fromPicPath)) {
                uploadPicture(fromPicPath);
                return;
            }
            boolean hasPermission;
            // From API 33 storage access is checked as READ_MEDIA_IMAGES; checkSelfPermission
            // returns -1 for denied, so != -1 means granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasPermission = AppContextHolder.getCurrentActivity().checkSelfPermission(
                        "android.permission.READ_MEDIA_IMAGES") != -1;
                if (!hasPermission) {
                    // The system request is only made while the stored denied flag is false; once
                    // it is set, only a reminder is shown.
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        String reqType = getString(com.fentedex.baselib.R.string.string_request_album_read_permission);
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(),
                                albumLauncher, reqType, false, "android.permission.READ_MEDIA_IMAGES");
                    } else {
                        PermissionHelper.showReminder(AppContextHolder.getCurrentActivity(),
                                "请开启手机存储权限，为您提供上传图片功能", null);
                    }
                }
            } else {
                // Below API 33 only WRITE_EXTERNAL_STORAGE is checked, but the request asks for
                // both read and write.
                hasPermission = AppContextHolder.getCurrentActivity().checkSelfPermission(
                        "android.permission.WRITE_EXTERNAL_STORAGE") != -1;
                if (!hasPermission) {
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        String reqType = getString(com.fentedex.baselib.R.string.string_request_album_read_permission);
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(),
                                albumLauncher, reqType, false, "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        PermissionHelper.showReminder(AppContextHolder.getCurrentActivity(),
                                "请开启手机存储权限，为您提供上传图片功能", null);
                    }
                }
            }
            // Without permission the click ends here even when a request was just launched; its
            // outcome arrives through albumLauncher's callback.
            if (!hasPermission) {
                return;
            }
            // A dance style must be chosen before a picture is picked; the toast asks for one.
            if (styleConfig == null) {
                Toast.makeText(activity, "请选择跳舞类型", Toast.LENGTH_SHORT).show();
                return;
            }
            // The key embeds today's date, so only a flag stored under today's key skips the
            // guide; a flag from an earlier day does not.
            boolean hasShownGuide = PrefsUtils.getPrefs().getBoolean(
                    "pic_dance_hint_open_" + AppInfo.getTodayDate(), false);
            if (!hasShownGuide) {
                // The popup is created once and reused; its listener is set before each show so
                // the choice reaches onChooseAlbum or onChoiceCamera here.
                if (choiceGuide == null) {
                    choiceGuide = new PopChoicePicGuide(activity);
                }
                choiceGuide.listener = this;
                choiceGuide.show();
            } else {
                SelectPictureActivity.open(feature.id, this);
            }
            return;
        }

        if (v == binding.imgPlayAudioBtn) {
            // Acts only after VideoPreparedListener has stored the player; it toggles between
            // volume 0 and half volume and swaps the icon to match.
            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
                if (audioEnabled) {
                    audioEnabled = false;
                    ImageLoadUtils.loadImageIfAlive(activity, (ImageView) binding.imgPlayAudioBtn, R.mipmap.pay_audio_close);
                    mediaPlayer.setVolume(0f, 0f);
                } else {
                    audioEnabled = true;
                    mp.setVolume(0.5f, 0.5f);
                    ImageLoadUtils.loadImageIfAlive(activity, (ImageView) binding.imgPlayAudioBtn, R.mipmap.pay_audio);
                }
            }
        } else if (v == binding.videoViewFunc) {
            // Tapping the video toggles playback; the replay icon is visible only while paused.
            if (((VideoView) binding.videoViewFunc).isPlaying()) {
                ((ImageView) binding.imgReplaySc).setVisibility(View.VISIBLE);
                ((VideoView) binding.videoViewFunc).pause();
            } else {
                ((ImageView) binding.imgReplaySc).setVisibility(View.GONE);
                ((VideoView) binding.videoViewFunc).start();
            }
        }
    }

    /**
     * Scales the picture so its long side is at most 1024 px, then hands off to submitPicture.
     * Example: 4000x3000 gives newHeight = 1024 / 4000 * 3000 = 768, so 1024x768; a 3000x4000
     * portrait gives 768x1024. A square 2000x2000 fails width > height but passes height > 1024
     * and becomes 1024x1024.
     */
    public void uploadPicture(String picPath) {
        long currentTime = System.currentTimeMillis();
        String compressAiOutPath = MediaFileUtils.getTalreViaDir("ai_pic_dance");
        // Stored before decoding so submitPicture can read it; it stays the original file unless
        // the scaled save succeeds.
        this.picPath = picPath;
        // Decodes the whole file at full size; an unreadable file ends the upload with a toast.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        if (bitmap == null) {
            Toast.makeText(activity, "图片无法读取，请更换图片", Toast.LENGTH_SHORT).show();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longDimension = width > height ? width : height;
        String extension;
        boolean needCompress = false;

        if (longDimension > 1024) {
            if (width > height) {
                int newWidth = 1024;
                // Float division keeps the aspect ratio; the int cast drops any fraction.
                int newHeight = (int) ((float) newWidth / width * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + newHeight);
                needCompress = true;
            } else if (height > 1024) {
                int newHeight = 1024;
                int newWidth = (int) ((float) newHeight / height * width);
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + newWidth);
                needCompress = true;
            }
        }

        // The scaled bitmap is saved as a JPEG named by the timestamp taken on entry, inside the
        // ai_pic_dance output directory, and the result arrives asynchronously in onPath.
        if (needCompress) {
            extension = "jpg";
            String newFilePath = new File(compressAiOutPath,
                    String.valueOf(currentTime).concat(".").concat(extension)).getPath();
            MediaFileUtils.saveBitmapAsync(bitmap, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String path) {
                    // An empty path means the save failed, so picPath still holds the original and
                    // the true flag makes submitPicture copy it into the output directory first.
                    if (!path.isEmpty()) {
                        AppLog.info("压缩图片下载成功");
                        CalleDorUploadFragment.this.picPath = path;
                        submitPicture(false); // 压缩成功：再进行体积检查
                    } else {
                        submitPicture(true);  // 压缩失败：使用原图
                    }
                }
            }, newFilePath);
        } else {
            // 尺寸未超过 1024，不需要压缩
            submitPicture(true);
        }
    }

    /**
     * Enforces a 10 MB limit and submits picPath with styleConfig.id. Files of 10 MB or more are
     * re-decoded, turned upright from their EXIF orientation and recompressed into the output
     * directory, and submitted only if the result is under 10 MB. Smaller files are submitted as
     * they are, after being copied into the output directory when submitZoomPicture is true. Needs
     * styleConfig to be non-null.
     */
    public void submitPicture(boolean submitZoomPicture) {
        File file = new File(picPath);
        long fileSizeBytes = file.length();
        // Binary units: 12,582,912 bytes is 12288 KB, which is 12 MB and takes the recompress
        // branch; exactly 10 MB does too, since the test is >= 0.
        float fileSizeKB = (float) fileSizeBytes / 1024;
        float fileSizeMB = fileSizeKB / 1024;
        AppLog.debug("alex 文件大小 fileSizeMb = " + fileSizeMB);
        String compressAiOutPath = MediaFileUtils.getTalreViaDir("ai_pic_dance");
        // The output name keeps the source extension and uses the current time to stay distinct
        // from earlier outputs.
        String compressAiOutName = System.currentTimeMillis() + "." + MediaFileUtils.getFileExtension(picPath);
        String compress_outPath = compressAiOutPath + "/" + compressAiOutName;
        if (AppInfo.toBigDecimal(fileSizeMB).compareTo(AppInfo.toBigDecimal(10)) >= 0) {
            String filePath = picPath;
            AppLog.debug("getRotatedBitmap filePath = " + filePath);
            Bitmap rotatedBitmap = BitmapFactory.decodeFile(filePath);
            if (rotatedBitmap == null) {
                rotatedBitmap = null;
            } else {
                int width = rotatedBitmap.getWidth();
                int height = rotatedBitmap.getHeight();
                Matrix matrix = new Matrix();
                try {
                    ExifInterface exif = new ExifInterface(filePath);
                    // Only the three pure rotation tags are undone; flips, transposes and unknown
                    // values leave the image unrotated.
                    int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                    AppLog.debug("robin 图片旋转角度 = " + orientation);
                    int degrees;
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            degrees = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            degrees = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            degrees = 270;
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        default:
                            degrees = 0;
                            break;
                    }
                    // createBitmap applies the matrix and sizes the new bitmap to the rotated
                    // bounds, so 90 or 270 degrees swap width and height.
                    matrix.postRotate(degrees, width / 2f, height / 2f);
                    rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, width, height, matrix, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BitmapCompressUtils.compressAndSaveToFile(10000, rotatedBitmap, compress_outPath);
            AppLog.debug("alex compress_outPath=" + compress_outPath);
            File outFile = new File(compress_outPath);
            long rotatedBytes = outFile.length();
            float rotatedKB = (float) rotatedBytes / 1024;
            float rotatedMB = rotatedKB / 1024;
            // The saved file is measured again; only a result under 10 MB is submitted, and
            // picPath then points at it.
            boolean isSizeFine = AppInfo.toBigDecimal(rotatedMB).compareTo(AppInfo.toBigDecimal(10)) < 0;
            if (isSizeFine) {
                picPath = compress_outPath;
                viewModel.submitDance(styleConfig.id, compress_outPath);
            } else {
                Toast.makeText(activity, "图片体积超过10MB，请更换图片", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 文件小于 10MB：按需复制后提交
            if (submitZoomPicture) {
                // Copies into the output directory under compressAiOutName; if the copy reports an
                // empty path, the original picPath is submitted instead.
                MediaFileUtils.copyFile(picPath, compressAiOutPath, compressAiOutName, new MediaFileUtils.PathCallback() {
                    @Override
                    public void onPath(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            picPath = path; // 用复制后的文件路径
                        }
                        viewModel.submitDance(styleConfig.id, picPath);
                    }
                });
            } else {
                // The only caller passing false is the scaled-save success path, so picPath is
                // already the saved file in the output directory.
                viewModel.submitDance(styleConfig.id, picPath);
            }
        }
    }

    /**
     * Guide popup callback: opens the same picture picker the click opens directly once the guide
     * has been shown that day.
     */
    @Override
    public void onChooseAlbum() {
        SelectPictureActivity.open(AiFeature.AI_PIC_DANCE.id, this);
    }

    @Override
    public void onChoiceCamera() {
        // Opens the feature's history page through CustomerServiceHelper; no camera is started
        // here.
        CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_DANCE.id);
    }

    @Override
    public void onMediaSelected(LocalPictureVideoResult localPictureVideoResult, String path) {
        // Takes the path from the result object; a null result or empty filePath ends with a toast
        // and no upload.
        if (localPictureVideoResult == null) {
            Toast.makeText(activity, "无法获取图片路径", Toast.LENGTH_SHORT).show();
            return;
        }
        AppLog.debug("alex filePath=" + localPictureVideoResult.filePath);
        if (TextUtils.isEmpty(localPictureVideoResult.filePath)) {
            Toast.makeText(activity, "无法获取图片路径", Toast.LENGTH_SHORT).show();
            return;
        }
        uploadPicture(localPictureVideoResult.filePath);
    }
}
