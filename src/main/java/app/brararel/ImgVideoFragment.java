/*
 * Runs the image-to-video creation page. The user fills one, two or three photo slots (currentMode
 * 0, 1 or 2), types a prompt or picks an effect, and submits a QuaveRioPatam through
 * QuaveRioViewModel.quaveRio. Photos arrive from the picker in onMediaSelected, from inspiration
 * entries in applyInspiration and from history records in applyHistoryItem; each writes the slot
 * path fields and then calls the update*Ui methods, which toggle the slot views and the generate
 * button. A generate tap goes through onClick and startGenerate, sometimes detours through a
 * history query answered in onImgVideoHistoryResult, and ends in submitGeneration, which fills
 * videoParam.imgPathList. compressAndUpload and validateAndSubmit then work through that list one
 * unchecked entry at a time before the final quaveRio call.
 */
package app.brararel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.entities.AuditWay;
import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultEntity;
import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;
import com.fentedex.baselib.entities.aiimgvideo.ImgVideoSelectPicParam;
import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CropImageManager;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;
import com.fentedex.baselib.ui.CropImageActivity;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.BitmapCompressUtils;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.libimgvideo.R;
import com.fentedex.libimgvideo.entities.QuaveRioPatam;
import com.fentedex.libimgvideo.entities.ImgCheckEntity;
import com.fentedex.libimgvideo.pop.PopBigPhoto;
import com.fentedex.libimgvideo.pop.PopDSMode;
import com.fentedex.libimgvideo.pop.PopMaterialVideoV2;
import com.fentedex.libimgvideo.pop.PopVideoMakingRemind;
import com.fentedex.libimgvideo.ui.AiImgVideoSameIdeaActivity;
import com.fentedex.libimgvideo.widgets.CustomHorizontalScrollView;
import com.fentedex.onetapaicameraplus.IApplication;

import talrevia.ViewModelFactory;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.effects.ui.EffectListAdapter;
import app.effects.ui.InspirationAdapter;
import app.effects.ui.MaterialAdapter;
import app.effects.ui.PersonAdapter;
import app.effects.ui.SceneryAdapter;
import app.effects.ui.TwoImageAdapter;
import app.feature.AiFeature;
import app.feature.CropPosition;
import app.media2.CacheDownloader;
import app.picture.callback.MediaSelectedListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import toast.ToastUtils;
import androidx.media3.exoplayer.ExoPlayer;
import brararel.QuaveRioDetailCallback;
import brararel.QuaveRioViewModel;
import contract.ImgVideoView;
import imgvideo.callback.ImgVideoPageCallback;
import imgvideo.callback.SameIdeaSharedViewModel;
import json.JsonParser;
import json.GsonHelper;
import viewbinding.ImgVideoBinding;
import views.ViewFinder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import razerdp.basepopup.BasePopupWindow;

/**
 * One fragment listens for its adapters, popups, presenters and view clicks, so most UI callbacks
 * land in methods of this class. They all read and write the shared fields below. The slot path
 * fields and currentMode are the state that decides both what the page shows and what
 * submitGeneration sends.
 */
public class ImgVideoFragment extends BaseFragment<UserReporter> implements PersonAdapter.PersonListener,
        SceneryAdapter.SceneryListener, MaterialAdapter.MaterialListener, ImgVideoPageCallback,
        TwoImageAdapter.TwoImageListener, PopVideoMakingRemind.HistoryListener, Contact.ImgVideoHistoryDataView,
        MediaSelectedListener, SameIdeaSharedViewModel, Contact.UserInfoDataView, ImgVideoView,
        InspirationAdapter.InspirationSelectListener, PopDSMode.ModeListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Inspiration entry last applied through applyInspiration. submitGeneration compares its
     * coverImg and allImg with the current slot paths and sends its id as recommendId only when at
     * least one image still matches. applyHistoryItem clears it when the history record has the
     * same videoType, so the two sources of reuse are not both active for one mode.
     */
    public InspirationListDTO selectedInspiration;
    /**
     * Created in initListener with this fragment as its view. startGenerate uses it to look up an
     * in-progress generation, and the answer arrives in onImgVideoHistoryResult.
     */
    public ImgVideoHistoryPresenter historyPresenter;
    /**
     * Horizontal list adapter for the recommendMRv row. onResume refills it from inspirationList
     * whenever that list is set.
     */
    public MaterialAdapter categoryAdapter;
    /**
     * When non-null, onResume passes the whole list to categoryAdapter.updateItems and uses the
     * list size as the count.
     */
    public List<InspirationListDTO> inspirationList;
    /**
     * Page configuration. refreshPointsUi shows its usePoints, and loadEffectsFromConfig copies
     * its videoEffects into the effect adapter. While it is null, refreshPointsUi leaves tvPoints
     * unchanged and loadEffectsFromConfig does nothing. onClick also serialises it as JSON for the
     * same-idea screen.
     */
    public BraraRelConfigResultV4Entity videoConfig;
    /**
     * Created in initListener. It is used only for the 300 ms retries in waitForEffectsLoaded, and
     * onDestroyView removes all of its pending callbacks.
     */
    public Handler handler;
    /**
     * When set, submitGeneration sends its id as recommendId and calls quaveRio at once, with no
     * image list and no size checks.
     */
    public BraraRelConfigResultEntity.TipVideo tipVideo;
    /**
     * showAnimIn and showAnimOut are used when enterSpecialEffect moves the ViewAnimator forward
     * with showNext. The two showLast animations are used when exitSpecialEffect moves it back
     * with showPrevious.
     */
    public Animation showAnimIn;
    public Animation showAnimOut;
    public Animation showLastAnimIn;
    public Animation showLastAnimOut;
    /**
     * Kept as a field so the latest full-size preview popup stays referenced. showBigPhoto
     * replaces it on every tap.
     */
    public PopBigPhoto bigPhotoPop;
    /**
     * onPause dismisses this popup when it is set.
     */
    public PopMaterialVideoV2 materialPop;
    /**
     * History record being reused. submitGeneration sends its id as sameId and re-sends only the
     * images the user changed. It is cleared when an inspiration of the same videoType is applied,
     * and also when a newly picked photo arrives while the record's getIsTkPhotoId is true.
     */
    public AiImgVideoHistoryEntity.ListDTO historyItem;
    /**
     * Created lazily on the first in-progress history hit and then reused. Its listener is reset
     * to this fragment before each show.
     */
    public PopVideoMakingRemind makingRemindPop;
    /**
     * Built anew in every submitGeneration call. Its imgPathList holds the images that still need
     * the compress and check chain, and each entry's isCheckImgSlideSize flag records whether that
     * entry is done.
     */
    public QuaveRioPatam videoParam;
    /**
     * Per-mode flags for the option offered by the PopDSMode popup. Index 0 is the single-image
     * mode and index 1 the two-image mode, the same indices setGuruChecked takes. applyHistoryItem
     * syncs them with the record's isGuru.
     */
    public boolean singleGuruChecked;
    public boolean doubleGuruChecked;
    /**
     * View holder built in createView. It is null before createView runs, and isViewReady tests
     * for that.
     */
    public ImgVideoBinding binding;
    public QuaveRioViewModel viewModel;
    public EffectListAdapter effectAdapter;
    public InspirationAdapter bottomAdapter;
    public PersonAdapter singleAdapter;
    public SceneryAdapter doubleAdapter;
    public TwoImageAdapter thirdAdapter;
    /**
     * Permission launcher (RequestMultiplePermissions) that checkAlbumPermission passes to
     * UserManage.requestPermission. Its results go to PermissionResultCallback.
     */
    public ActivityResultLauncher albumLauncher;
    /**
     * Launcher used by openCropPage to start CropImageActivity. Its result goes to
     * CropResultListener.
     */
    public ActivityResultLauncher cropLauncher;
    /**
     * Slot image paths, local files or remote URLs. An empty string means the slot is empty. The
     * update*Ui methods test them with TextUtils.isEmpty, but submitGeneration calls equals on
     * them whenever a history record or inspiration is set, so they must be non-null by then.
     */
    public String singleImgPath;
    public String doubleLeftPath;
    public String doubleRightPath;
    public String thirdRightPath;
    public String thirdMiddlePath;
    public String thirdLeftPath;
    /**
     * 0 = single image, 1 = two images, 2 = three images. submitGeneration sends currentMode + 1
     * as videoType, and history and inspiration records map back with videoType - 1.
     */
    public int currentMode;
    /**
     * Funnel reporter taken from CountManager in initListener. onClick reports step 3 on album
     * taps and steps 4 and 5 on generate taps.
     */
    public CountManager eventTracker;
    /**
     * Records which button started a pending permission request: 0 for the left slot and 1 for the
     * right slot of the two-image mode. thirdSlot does the same with 0, 1 and 2 for left, middle
     * and right. The single-image button does not record anything.
     */
    public int doubleSlot = 0;
    public int thirdSlot = 0;

    /**
     * Builds the comma-separated newImgFlag of 1-based slot numbers. An empty or null prefix
     * yields str2 alone, so ("", "1") gives "1" and then ("1", "3") gives "1,3".
     */
    public static String joinWithComma(String str, String str2) {
        return TextUtils.isEmpty(str) ? str2 : (str + "," + str2);
    }

    /**
     * Prepares one image entry for the chain. The file is decoded, shrunk when its longer side is
     * over 1024 px, and saved asynchronously as a JPEG named by the current millis in the
     * ai_img_video directory. A resized bitmap goes to ImageCompressCallback and an unchanged one
     * to ImageUploadCompressCallback; both receive the entry and the caller. The entry must be
     * non-null, and the callback must be this fragment, because the undecodable branch casts it.
     */
    public static void compressAndUpload(ImgCheckEntity imgCheckEntity, ImgVideoView callback) {
        // Read once so that both save branches name the file from the same timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        String dir = MediaFileUtils.getTalreViaDir("ai_img_video");
        Bitmap bitmap = BitmapFactory.decodeFile(imgCheckEntity.imgPath);
        // Becomes 1 only when a scaled copy was made. It selects which save callback is used
        // below.
        int i = 0;
        // Scale the longer side down to 1024 px before uploading
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A square image takes the else branch, so only the height test applies, and a
            // 1024x1024 image is not scaled. Landscape example: 3000x2000 gives f = 1024/3000 ≈
            // 0.3413 and a height of (int)(0.3413 × 2000) = 682, so the upload is 1024x682.
            if (width > height) {
                if (width > 1024) {
                    float f = 1024.0f / width;
                    int scaledHeight = (int) (f * height);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1024, scaledHeight, true);
                    AppLog.debug("jdo 图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + scaledHeight);
                    i = 1;
                }
            } else if (height > 1024) {
                // Portrait example: 1500x4000 gives f2 = 1024/4000 = 0.256 and a width of
                // (int)(0.256 × 1500) = 384, so the upload is 384x1024.
                float f2 = 1024.0f / height;
                int scaledWidth = (int) (f2 * width);
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, 1024, true);
                AppLog.debug("jdo 图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + scaledWidth);
                i = 1;
            }
        }
        // The scaled bitmap is written to a fresh file rather than over the source, so the user's
        // original photo is left untouched.
        if (i != 0) {
            String path = new File(dir, String.valueOf(currentTimeMillis).concat(".").concat("jpg")).getPath();
            MediaFileUtils.saveBitmapAsync(bitmap, new ImageCompressCallback(imgCheckEntity, callback), path);
            return;
        }
        AppLog.log("jdo 不需要压缩,直接上传原图");
        // An image that needed no scaling is still re-encoded as a JPEG under a fresh millisecond
        // name rather than used from its own path.
        if (bitmap != null) {
            String path2 = new File(dir, String.valueOf(currentTimeMillis).concat(".").concat("jpg")).getPath();
            MediaFileUtils.saveBitmapAsync(bitmap, new ImageUploadCompressCallback(imgCheckEntity, callback), path2);
            return;
        }
        // The file could not be decoded. The entry is marked checked so findUncheckedImage moves
        // past it, and the chain continues in validateAndSubmit. Without the flag the same entry
        // would be picked again on every pass.
        imgCheckEntity.isCheckImgSlideSize = true;
        ((ImgVideoFragment) callback).validateAndSubmit();
    }

    /**
     * Adds one to the img_upload_num preference. commit writes synchronously, so the new count is
     * stored before the permission check or picker launch that follows in onClick.
     */
    public static void increaseUploadCount() {
        int i = PrefsUtils.getPrefs().getInt("img_upload_num", 0) + 1;
        PrefsUtils.getPrefs().edit().putInt("img_upload_num", i).commit();
    }

    /**
     * Prefers the cropped file and falls back to the source path when cropImgPath is empty or
     * null.
     */
    public static String getCropOrSourcePath(CropImageEntity cropImageEntity) {
        return TextUtils.isEmpty(cropImageEntity.cropImgPath) ? cropImageEntity.sourceImgPath : cropImageEntity.cropImgPath;
    }

    /**
     * Returns the first entry, in imgPathList order, whose isCheckImgSlideSize is still false. It
     * returns null when the list is empty or every entry is done, which is the signal
     * validateAndSubmit uses to move on to the final checks. videoParam must already be built.
     */
    public final ImgCheckEntity findUncheckedImage() {
        Iterator<ImgCheckEntity> it2 = this.videoParam.imgPathList.iterator();
        while (it2.hasNext()) {
            ImgCheckEntity imgCheckEntity = it2.next();
            if (!imgCheckEntity.isCheckImgSlideSize) {
                return imgCheckEntity;
            }
        }
        return null;
    }

    /**
     * The guard reads (mode 0 and effect page) OR (compacted prompt ≤ 200), because && binds
     * tighter than ||. Spaces and newlines are removed before counting, so a 205-character prompt
     * containing 10 spaces counts as 195 and passes. Text longer than that only shows a toast.
     */
    public final void startGenerate() {
        // The 200 character limit does not apply to the effect page of single mode
        if (this.currentMode == 0 && isEffectPageShowing()
                || getCurrentInputText().replaceAll("\n", "").replaceAll(" ", "").length() <= 200) {
            // A positive stored in-progress id means an earlier generation may still be running.
            // Page 0 filtered by that id is requested, and submitting is left to
            // onImgVideoHistoryResult.
            int i = UserManage.getUserBean().imgVideoBornInlineId;
            AppLog.debug("图生视频页面 onResume 生成中id = " + i);
            if (i > 0) {
                this.historyPresenter.requestHistoryPage(0, i);
                return;
            }
            // Only the three-image mode asks for a fixed 9:16 aspect ratio; the other modes send
            // an empty string.
            submitGeneration(this.currentMode == 2 ? "9:16" : "");
            return;
        }
        Toast.makeText(fragmentActivity, "字数不能超过200字哦", Toast.LENGTH_SHORT).show();
    }

    /**
     * With 0, the left path is cleared, the picker button is shown again and generation is
     * disabled. With any other value, the thumbnail replaces the picker and generation is enabled
     * only when both paths of the two-image mode are set. Callers must write doubleLeftPath before
     * passing 1. The violation label is hidden in both cases.
     */
    public final void updateDoubleLeftUi(int i) {
        this.binding.doubleLeftViolation.setVisibility(View.GONE);
        boolean z = true;
        if (i == 0) {
            this.doubleLeftPath = "";
            this.binding.selectDoubleLeftAlbumBtn.setEnabled(true);
            this.binding.selectDoubleLeftAlbumBtn.setVisibility(View.VISIBLE);
            this.binding.doubleLeftShowLocalView.setVisibility(View.GONE);
            updateGenerateButton(false);
            return;
        }
        this.binding.selectDoubleLeftAlbumBtn.setEnabled(false);
        this.binding.selectDoubleLeftAlbumBtn.setVisibility(View.GONE);
        this.binding.doubleLeftShowLocalView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(this.doubleLeftPath) || TextUtils.isEmpty(this.doubleRightPath)) {
            z = false;
        }
        updateGenerateButton(z);
    }

    /**
     * Mirror of updateDoubleLeftUi for the right slot. Both sides apply the same both-paths rule,
     * so the button state is right whichever side changed last.
     */
    public final void updateDoubleRightUi(int i) {
        this.binding.doubleRightViolation.setVisibility(View.GONE);
        boolean z = true;
        if (i == 0) {
            this.doubleRightPath = "";
            this.binding.selectDoubleRightAlbumBtn.setEnabled(true);
            this.binding.selectDoubleRightAlbumBtn.setVisibility(View.VISIBLE);
            this.binding.doubleRightShowLocalView.setVisibility(View.GONE);
            updateGenerateButton(false);
            return;
        }
        this.binding.selectDoubleRightAlbumBtn.setEnabled(false);
        this.binding.selectDoubleRightAlbumBtn.setVisibility(View.GONE);
        this.binding.doubleRightShowLocalView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(this.doubleLeftPath) || TextUtils.isEmpty(this.doubleRightPath)) {
            z = false;
        }
        updateGenerateButton(z);
    }

    /**
     * z scrolls the page to the top even when the mode is unchanged. Selecting the current mode
     * again then returns at once, without refreshing the tabs or points. For a new mode it
     * restyles the three tabs, shows that mode's view group and sets the generate button from that
     * mode's required slots.
     */
    public final void switchMode(int i, boolean z) {
        if (z) {
            this.binding.imgVideoScrollview.smoothScrollTo(0, 0);
        }
        if (this.currentMode == i) {
            return;
        }
        this.currentMode = i;
        if (i == 0) {
            resetTabColor(this.binding.tvDoubleMode);
            resetTabColor(this.binding.tvThirdMode);
            selectTabColor(this.binding.tvSingleMode);
            this.binding.thirdViewGroup.setVisibility(View.GONE);
            this.binding.singleViewGroup.setVisibility(View.VISIBLE);
            this.binding.doubleViewGroup.setVisibility(View.GONE);
            this.binding.imgSingleSetDsDoor.setVisibility(View.VISIBLE);
            this.binding.imgDoubleSetDsDoor.setVisibility(View.GONE);
            // The single-image mode needs only its one path.
            updateGenerateButton(!TextUtils.isEmpty(this.singleImgPath));
        }
        // Tests the field that was just assigned, so exactly one of the three blocks runs for a
        // valid mode. Any other value changes no views but is still stored.
        if (this.currentMode == 1) {
            resetTabColor(this.binding.tvSingleMode);
            resetTabColor(this.binding.tvThirdMode);
            selectTabColor(this.binding.tvDoubleMode);
            this.binding.singleViewGroup.setVisibility(View.GONE);
            this.binding.thirdViewGroup.setVisibility(View.GONE);
            this.binding.doubleViewGroup.setVisibility(View.VISIBLE);
            this.binding.imgSingleSetDsDoor.setVisibility(View.GONE);
            this.binding.imgDoubleSetDsDoor.setVisibility(View.VISIBLE);
            updateGenerateButton((TextUtils.isEmpty(this.doubleLeftPath) || TextUtils.isEmpty(this.doubleRightPath)) ? false : true);
        }
        if (this.currentMode == 2) {
            resetTabColor(this.binding.tvSingleMode);
            resetTabColor(this.binding.tvDoubleMode);
            selectTabColor(this.binding.tvThirdMode);
            this.binding.singleViewGroup.setVisibility(View.GONE);
            this.binding.doubleViewGroup.setVisibility(View.GONE);
            this.binding.thirdViewGroup.setVisibility(View.VISIBLE);
            // The three-image mode hides cDsModeView and leaves both ds door images as they were.
            // The single and two-image blocks switch those door images but do not restore
            // cDsModeView.
            this.binding.cDsModeView.setVisibility(View.INVISIBLE);
            // The right slot is optional, so left and middle are enough. Example: left and middle
            // set with right empty enables the button.
            updateGenerateButton((TextUtils.isEmpty(this.thirdLeftPath) || TextUtils.isEmpty(this.thirdMiddlePath)) ? false : true);
        }
        // Runs on every real mode change, so the points text and VIP visibility are refreshed for
        // the new mode.
        refreshPointsUi();
    }

    /**
     * Starts effect previews only when all four conditions hold: the effect page is on screen, the
     * fragment is visible, the single-image mode is active and the adapter has effects. Otherwise
     * it does nothing, which keeps previews from starting in the background or in other modes.
     */
    public final void tryLoadEffects() {
        if (isEffectPageShowing() && !isHidden() && this.currentMode == 0 && this.effectAdapter.effects.size() > 0) {
            waitForEffectsLoaded();
        }
    }

    /**
     * Unlike the other slot updaters this one does not clear singleImgPath on 0; the cancel
     * handler clears it first. Value 1 enables generation without any further check. Any other
     * value only hides the violation label.
     */
    public final void updateSingleUi(int i) {
        this.binding.singleViolation.setVisibility(View.GONE);
        if (i == 0) {
            this.binding.singleImgUploadView.setEnabled(true);
            this.binding.selectSingleAlbumBtn.setVisibility(View.VISIBLE);
            this.binding.singleShowLocalView.setVisibility(View.GONE);
            updateGenerateButton(false);
            return;
        }
        if (i == 1) {
            this.binding.singleImgUploadView.setEnabled(false);
            this.binding.selectSingleAlbumBtn.setVisibility(View.GONE);
            this.binding.singleShowLocalView.setVisibility(View.VISIBLE);
            updateGenerateButton(true);
        }
    }

    /**
     * Copies videoEffects into the adapter only while the adapter is empty, so existing items and
     * their players are not replaced. Both branches then wait for the list to lay out before
     * playback starts. It needs the effect page on screen and a loaded config; otherwise it does
     * nothing.
     */
    public final void loadEffectsFromConfig() {
        if (isEffectPageShowing() && this.videoConfig != null) {
            if (this.effectAdapter.effects.size() == 0) {
                EffectListAdapter effectListAdapter = this.effectAdapter;
                effectListAdapter.effects = this.videoConfig.videoEffects;
                effectListAdapter.notifyDataSetChanged();
                waitForEffectsLoaded();
            } else {
                waitForEffectsLoaded();
            }
        }
    }

    /**
     * Left and middle are the required slots of the three-image mode. Clearing either one disables
     * generation, and setting one enables it only when the other is also set.
     */
    public final void updateThirdLeftUi(int i) {
        this.binding.thirdLeftViolation.setVisibility(View.GONE);
        boolean z = true;
        if (i == 0) {
            this.thirdLeftPath = "";
            this.binding.selectThirdLeftAlbumBtn.setEnabled(true);
            this.binding.selectThirdLeftAlbumBtn.setVisibility(View.VISIBLE);
            this.binding.thirdLeftShowLocalView.setVisibility(View.GONE);
            updateGenerateButton(false);
            return;
        }
        this.binding.selectThirdLeftAlbumBtn.setEnabled(false);
        this.binding.selectThirdLeftAlbumBtn.setVisibility(View.GONE);
        this.binding.thirdLeftShowLocalView.setVisibility(View.VISIBLE);
        // The right slot is deliberately not part of this test.
        if (TextUtils.isEmpty(this.thirdLeftPath) || TextUtils.isEmpty(this.thirdMiddlePath)) {
            z = false;
        }
        updateGenerateButton(z);
    }

    /**
     * Same rule as updateThirdLeftUi, applied to the middle slot.
     */
    public final void updateThirdMiddleUi(int i) {
        this.binding.thirdMiddleViolation.setVisibility(View.GONE);
        boolean z = true;
        if (i == 0) {
            this.thirdMiddlePath = "";
            this.binding.selectThirdMiddleAlbumBtn.setEnabled(true);
            this.binding.selectThirdMiddleAlbumBtn.setVisibility(View.VISIBLE);
            this.binding.thirdMiddleShowLocalView.setVisibility(View.GONE);
            updateGenerateButton(false);
            return;
        }
        this.binding.selectThirdMiddleAlbumBtn.setEnabled(false);
        this.binding.selectThirdMiddleAlbumBtn.setVisibility(View.GONE);
        this.binding.thirdMiddleShowLocalView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(this.thirdLeftPath) || TextUtils.isEmpty(this.thirdMiddlePath)) {
            z = false;
        }
        updateGenerateButton(z);
    }

    /**
     * The right slot is optional. Both branches decide the button from left and middle only, so
     * clearing the right image keeps generation enabled when those two are set. With 0 the right
     * path is cleared and the picker is shown again.
     */
    public final void updateThirdRightUi(int i) {
        this.binding.thirdRightViolation.setVisibility(View.GONE);
        boolean z = true;
        if (i == 0) {
            this.thirdRightPath = "";
            this.binding.selectThirdRightAlbumBtn.setEnabled(true);
            this.binding.selectThirdRightAlbumBtn.setVisibility(View.VISIBLE);
            this.binding.thirdRightShowLocalView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(this.thirdLeftPath) || TextUtils.isEmpty(this.thirdMiddlePath)) {
                z = false;
            }
        } else {
            this.binding.selectThirdRightAlbumBtn.setEnabled(false);
            this.binding.selectThirdRightAlbumBtn.setVisibility(View.GONE);
            this.binding.thirdRightShowLocalView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.thirdLeftPath) || TextUtils.isEmpty(this.thirdMiddlePath)) {
                z = false;
            }
        }
        updateGenerateButton(z);
    }

    /**
     * Returns true when a permission is missing; the caller then stops and waits. It returns false
     * when access is granted and the picker can open. On API 33 and above it checks
     * READ_MEDIA_IMAGES. Below that it checks WRITE_EXTERNAL_STORAGE but requests both the read
     * and write storage permissions. Once the stored denied flag is set, a reminder dialog is
     * shown instead of the system prompt.
     */
    public final boolean checkAlbumPermission() {
        // TIRAMISU is API 33, where media image access replaced the broad storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AppContextHolder.getCurrentActivity().checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == -1) {
                if (!PrefsUtils.getStorePermissionDenied()) {
                    UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.albumLauncher, getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, "android.permission.READ_MEDIA_IMAGES");
                } else {
                    ReminderDialogs.showReminder(fragmentActivity, "请开启手机存储权限，为您提供上传图片功能", null);
                }
                // True is returned whether a prompt was launched or a reminder was shown, so the
                // caller never opens the picker without the permission.
                return true;
            }
            return false;
        }
        // -1 is PackageManager.PERMISSION_DENIED, so any other value means granted.
        if (AppContextHolder.getCurrentActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != -1) {
            return false;
        }
        if (!PrefsUtils.getStorePermissionDenied()) {
            UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.albumLauncher, getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            ReminderDialogs.showReminder(fragmentActivity, "请开启手机存储权限，为您提供上传图片功能", null);
        }
        return true;
    }

    /**
     * The ViewAnimator's current child tells which page is on screen. enterSpecialEffect uses
     * showNext and exitSpecialEffect uses showPrevious, so this check depends on texiaoMgr being
     * the child after the prompt page.
     */
    public final boolean isEffectPageShowing() {
        return this.binding.viewAnimator.getCurrentView() == this.binding.texiaoMgr;
    }

    /**
     * The prompt counters update only while the page is attached and its views are bound.
     */
    public final boolean isViewReady() {
        return isAdded() && this.binding != null;
    }

    /**
     * Builds the request in three steps. First the common fields: videoType = mode + 1, isHD 0,
     * isGuru 0, and the given aspect ratio. Then it looks for reuse, in this order: a history
     * record (sameId), then a tip video (recommendId with no images), then the selected
     * inspiration (recommendId when any image still matches). Reused images are not re-sent;
     * newImgFlag lists the 1-based slots whose images are new. Finally a non-empty imgPathList
     * starts the compress chain, and an empty one goes straight to quaveRio.
     */
    public final void submitGeneration(String str) {
        QuaveRioPatam quaveRioPatam = new QuaveRioPatam();
        this.videoParam = quaveRioPatam;
        quaveRioPatam.videoType = this.currentMode + 1;
        quaveRioPatam.isHD = 0;
        quaveRioPatam.aspectRatio = str;
        quaveRioPatam.isGuru = 0;
        // cfg is 100 divided by 100 at one decimal place with HALF_UP, which always gives the text
        // "1.0".
        Integer numValueOf = 100;
        String string = AppInfo.toBigDecimal(numValueOf).divide(AppInfo.toBigDecimal(numValueOf), 1, RoundingMode.HALF_UP).toString();
        String str3 = "";
        String prompt;
        int videoMode;
        // In effect mode the prompt is the selected effect's code and videoMode is 2.
        // selectedPosition must index an existing effect.
        if (this.currentMode == 0 && isEffectPageShowing()) {
            EffectListAdapter effectListAdapter = this.effectAdapter;
            prompt = effectListAdapter.effects.get(effectListAdapter.selectedPosition).code;
            videoMode = 2;
        } else {
            // Text mode compacts the prompt the same way startGenerate counted it and marks
            // videoMode 1.
            prompt = getCurrentInputText().replaceAll("\n", "").replaceAll(" ", "");
            videoMode = 1;
        }
        QuaveRioPatam quaveRioPatam1 = this.videoParam;
        quaveRioPatam1.cfg = string;
        quaveRioPatam1.prompt = prompt;
        quaveRioPatam1.videoMode = videoMode;
        // History reuse applies only when the record's videoType matches the current mode. When
        // nothing is handled here, control falls through to the tip video and inspiration checks.
        AiImgVideoHistoryEntity.ListDTO listDTO = this.historyItem;
        if (listDTO != null) {
            int videoType = listDTO.videoType;
            boolean handled;
            // Reuse a history record of the same mode when its images are kept
            if (videoType - 1 == this.currentMode) {
                // The single-image mode reuses the record only when the same first image is kept.
                // No images are sent, and quaveRio runs immediately with sameId.
                if (videoType == 1 && this.singleImgPath.equals(listDTO.firstImageUrl)) {
                    QuaveRioPatam quaveRioPatam2 = this.videoParam;
                    quaveRioPatam2.sameId = this.historyItem.id;
                    this.viewModel.quaveRio(quaveRioPatam2);
                    handled = true;
                } else if (this.historyItem.videoType == 2 && (this.doubleLeftPath.equals(this.historyItem.firstImageUrl) || this.doubleRightPath.equals(this.historyItem.twoImageUrl))) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    String string2 = "";
                    // Each side is compared with the record's URL for the same position: left with
                    // firstImageUrl, right with twoImageUrl.
                    if (!this.doubleLeftPath.equals(this.historyItem.firstImageUrl)) {
                        arrayList.add(this.doubleLeftPath);
                        string2 = joinWithComma("", "1");
                    }
                    if (!this.doubleRightPath.equals(this.historyItem.twoImageUrl)) {
                        arrayList.add(this.doubleRightPath);
                        string2 = joinWithComma(string2, "2");
                    }
                    QuaveRioPatam quaveRioPatam2 = this.videoParam;
                    quaveRioPatam2.newImgFlag = string2;
                    quaveRioPatam2.sameId = this.historyItem.id;
                    if (arrayList.size() > 0) {
                        Iterator<String> it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            ImgCheckEntity imgCheckEntity = new ImgCheckEntity();
                            imgCheckEntity.imgPath = it2.next();
                            this.videoParam.imgPathList.add(imgCheckEntity);
                        }
                    }
                    // New images go through the compress and check chain. quaveRio is called later
                    // from validateAndSubmit once every entry is checked.
                    if (this.videoParam.imgPathList.size() > 0) {
                        compressAndUpload(findUncheckedImage(), this);
                    } else {
                        this.viewModel.quaveRio(this.videoParam);
                    }
                    handled = true;
                } else if (this.historyItem.videoType == 3 && (this.thirdLeftPath.equals(this.historyItem.firstImageUrl) || this.thirdMiddlePath.equals(this.historyItem.twoImageUrl))) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    String string3 = "";
                    if (!this.thirdLeftPath.equals(this.historyItem.firstImageUrl)) {
                        string3 = joinWithComma("", "1");
                        arrayList2.add(this.thirdLeftPath);
                    }
                    if (!this.thirdMiddlePath.equals(this.historyItem.twoImageUrl)) {
                        string3 = joinWithComma(string3, "2");
                        arrayList2.add(this.thirdMiddlePath);
                    }
                    // The right slot depends on the record. If the record had a third image, the
                    // right image is sent only when it is set and differs. If the record had none,
                    // any right image is new. Example: the record has no third image, the user
                    // replaces left and adds a right image, giving flag "1,3" and two uploads.
                    if (!TextUtils.isEmpty(this.historyItem.threeImageUrl)) {
                        if (!TextUtils.isEmpty(this.thirdRightPath) && !this.thirdRightPath.equals(this.historyItem.threeImageUrl)) {
                            string3 = joinWithComma(string3, "3");
                            arrayList2.add(this.thirdRightPath);
                        }
                    } else if (!TextUtils.isEmpty(this.thirdRightPath)) {
                        string3 = joinWithComma(string3, "3");
                        arrayList2.add(this.thirdRightPath);
                    }
                    // sameId is set even when the list is empty, so a request that only changes
                    // the prompt still refers to the record.
                    QuaveRioPatam quaveRioPatam3 = this.videoParam;
                    quaveRioPatam3.newImgFlag = string3;
                    quaveRioPatam3.sameId = this.historyItem.id;
                    if (arrayList2.size() > 0) {
                        Iterator<String> it3 = arrayList2.iterator();
                        while (it3.hasNext()) {
                            ImgCheckEntity imgCheckEntity2 = new ImgCheckEntity();
                            imgCheckEntity2.imgPath = it3.next();
                            this.videoParam.imgPathList.add(imgCheckEntity2);
                        }
                    }
                    if (this.videoParam.imgPathList.size() > 0) {
                        compressAndUpload(findUncheckedImage(), this);
                    } else {
                        this.viewModel.quaveRio(this.videoParam);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
            // For a record flagged by getIsTkPhotoId, the single path becomes the record's first
            // image. Any handled record ends the method here.
            if (this.historyItem.getIsTkPhotoId()) {
                this.singleImgPath = this.historyItem.firstImageUrl;
            }
            if (handled) {
                return;
            }
        }
        // A tip video takes priority over an inspiration. It sends recommendId and no images, and
        // the size and ratio checks in validateAndSubmit are skipped.
        if (this.tipVideo != null) {
            QuaveRioPatam quaveRioPatam4 = this.videoParam;
            quaveRioPatam4.recommendId = this.tipVideo.id;
            this.viewModel.quaveRio(quaveRioPatam4);
            return;
        }
        // Collects the changed slot paths when the selected inspiration is reused. i6 becomes the
        // inspiration's id only when at least one of its images still matches.
        ArrayList<String> arrayList3 = new ArrayList<>();
        int i6;
        if (this.selectedInspiration != null) {
            // The single-image mode reuses the inspiration only when its cover is still selected.
            // No images are listed, so an id above 0 sends nothing to upload.
            if (this.currentMode == 0 && this.singleImgPath.equals(this.selectedInspiration.coverImg)) {
                i6 = this.selectedInspiration.id;
            } else {
                i6 = 0;
            }
            if (this.currentMode == 1) {
                List<String> allImg = this.selectedInspiration.allImg;
                // The two-image mode requires exactly two inspiration images and at least one
                // matching side. The flags then mark the sides that differ. Example: right
                // replaced gives flag "2" and list [right].
                if (allImg != null && allImg.size() == 2 && (this.doubleLeftPath.equals(this.selectedInspiration.allImg.get(0)) || this.doubleRightPath.equals(this.selectedInspiration.allImg.get(1)))) {
                    i6 = this.selectedInspiration.id;
                    if (!this.doubleLeftPath.equals(this.selectedInspiration.allImg.get(0))) {
                        str3 = joinWithComma("", "1");
                        arrayList3.add(this.doubleLeftPath);
                    }
                    if (!this.doubleRightPath.equals(this.selectedInspiration.allImg.get(1))) {
                        str3 = joinWithComma(str3, "2");
                        arrayList3.add(this.doubleRightPath);
                    }
                }
            }
            if (this.currentMode == 2) {
                // In the three-image mode allImg must be non-null, since its size is read without
                // a null check. For a two-image inspiration the right slot has no counterpart, so
                // any set right image is always sent and flagged 3.
                if (this.selectedInspiration.allImg.size() == 2) {
                    if (this.thirdLeftPath.equals(this.selectedInspiration.allImg.get(0)) || this.thirdMiddlePath.equals(this.selectedInspiration.allImg.get(1))) {
                        i6 = this.selectedInspiration.id;
                        if (!this.thirdLeftPath.equals(this.selectedInspiration.allImg.get(0))) {
                            str3 = joinWithComma(str3, "1");
                            arrayList3.add(this.thirdLeftPath);
                        }
                        if (!this.thirdMiddlePath.equals(this.selectedInspiration.allImg.get(1))) {
                            str3 = joinWithComma(str3, "2");
                            arrayList3.add(this.thirdMiddlePath);
                        }
                        if (!TextUtils.isEmpty(this.thirdRightPath)) {
                            str3 = joinWithComma(str3, "3");
                            arrayList3.add(this.thirdRightPath);
                        }
                    }
                } else if (this.selectedInspiration.allImg.size() == 3 && (this.thirdLeftPath.equals(this.selectedInspiration.allImg.get(0)) || this.thirdMiddlePath.equals(this.selectedInspiration.allImg.get(1)) || this.thirdRightPath.equals(this.selectedInspiration.allImg.get(2)))) {
                    // For a three-image inspiration all three slots are compared in order.
                    // Example: left and middle kept and right replaced gives flag "3" and list
                    // [right].
                    i6 = this.selectedInspiration.id;
                    if (!this.thirdLeftPath.equals(this.selectedInspiration.allImg.get(0))) {
                        str3 = joinWithComma(str3, "1");
                        arrayList3.add(this.thirdLeftPath);
                    }
                    if (!this.thirdMiddlePath.equals(this.selectedInspiration.allImg.get(1))) {
                        str3 = joinWithComma(str3, "2");
                        arrayList3.add(this.thirdMiddlePath);
                    }
                    if (!this.thirdRightPath.equals(this.selectedInspiration.allImg.get(2))) {
                        str3 = joinWithComma(str3, "3");
                        arrayList3.add(this.thirdRightPath);
                    }
                }
            }
        } else {
            i6 = 0;
        }
        // An id of 0 here means no reuse, and the flag stays empty.
        this.videoParam.recommendId = i6;
        this.videoParam.newImgFlag = str3;
        // With no reuse, every image of the current mode is queued. The required slots are single,
        // the two sides, or left and middle. A missing required slot shows a toast instead of
        // adding images.
        if (i6 <= 0) {
            if (this.currentMode == 0) {
                AppLog.log("jdo 单图模式");
                if (TextUtils.isEmpty(this.singleImgPath)) {
                    Toast.makeText(fragmentActivity, "请选择相册图片", Toast.LENGTH_SHORT).show();
                } else {
                    ImgCheckEntity imgCheckEntity3 = new ImgCheckEntity();
                    imgCheckEntity3.imgPath = this.singleImgPath;
                    this.videoParam.imgPathList.add(imgCheckEntity3);
                }
            } else if (this.currentMode == 1) {
                AppLog.log("jdo 双图模式");
                if (TextUtils.isEmpty(this.doubleLeftPath) || TextUtils.isEmpty(this.doubleRightPath)) {
                    Toast.makeText(fragmentActivity, "请选择相册图片", Toast.LENGTH_SHORT).show();
                } else {
                    ImgCheckEntity imgCheckEntity4 = new ImgCheckEntity();
                    imgCheckEntity4.imgPath = this.doubleLeftPath;
                    ImgCheckEntity imgCheckEntity5 = new ImgCheckEntity();
                    imgCheckEntity5.imgPath = this.doubleRightPath;
                    this.videoParam.imgPathList.add(imgCheckEntity4);
                    this.videoParam.imgPathList.add(imgCheckEntity5);
                }
            } else if (this.currentMode == 2) {
                if (TextUtils.isEmpty(this.thirdLeftPath) || TextUtils.isEmpty(this.thirdMiddlePath)) {
                    Toast.makeText(fragmentActivity, "请选择相册图片", Toast.LENGTH_SHORT).show();
                } else {
                    ImgCheckEntity imgCheckEntity6 = new ImgCheckEntity();
                    imgCheckEntity6.imgPath = this.thirdLeftPath;
                    ImgCheckEntity imgCheckEntity7 = new ImgCheckEntity();
                    imgCheckEntity7.imgPath = this.thirdMiddlePath;
                    this.videoParam.imgPathList.add(imgCheckEntity6);
                    this.videoParam.imgPathList.add(imgCheckEntity7);
                    // The optional right slot of the three-image mode is added only when set.
                    if (!TextUtils.isEmpty(this.thirdRightPath)) {
                        ImgCheckEntity imgCheckEntity8 = new ImgCheckEntity();
                        imgCheckEntity8.imgPath = this.thirdRightPath;
                        this.videoParam.imgPathList.add(imgCheckEntity8);
                    }
                }
            }
        } else if (arrayList3.size() > 0) {
            Iterator<String> it4 = arrayList3.iterator();
            while (it4.hasNext()) {
                ImgCheckEntity imgCheckEntity9 = new ImgCheckEntity();
                imgCheckEntity9.imgPath = it4.next();
                this.videoParam.imgPathList.add(imgCheckEntity9);
            }
        }
        // The same dispatch as the history branch: a non-empty list starts the compress chain with
        // its first unchecked entry.
        if (this.videoParam.imgPathList.size() > 0) {
            compressAndUpload(findUncheckedImage(), this);
        } else {
            this.viewModel.quaveRio(this.videoParam);
        }
    }

    /**
     * Stores the flag for mode 0 or 1. Any other index only refreshes the points row.
     */
    public final void setGuruChecked(int i, boolean z) {
        AppLog.log("jdo isChecked=" + z);
        if (i == 0) {
            this.singleGuruChecked = z;
        } else if (i == 1) {
            this.doubleGuruChecked = z;
        }
        refreshPointsUi();
    }

    /**
     * tabType 1 means a prompt inspiration. It leaves the effect page, switches to the mode for
     * its videoType, fills that mode's prompt and slots, and remembers the entry. A videoType
     * outside 1..3 returns before any change. Any other tabType is an effect inspiration, handled
     * at the end. Each branch clears historyItem when the types match, so submitGeneration reuses
     * only the entry applied last.
     */
    public final void applyInspiration(InspirationListDTO inspirationListDTO) {
        if (inspirationListDTO.tabType == 1) {
            int i2 = inspirationListDTO.videoType;
            if (i2 == 1) {
                // Prompt inspirations need the text box, so the effect page is left first.
                if (this.binding.viewAnimator.getCurrentView() == this.binding.texiaoMgr) {
                    exitSpecialEffect();
                }
                switchMode(0, true);
                this.binding.aiBoxPrinter.setText(inspirationListDTO.inspirationWords);
                this.singleImgPath = inspirationListDTO.coverImg;
                updateSingleUi(1);
                // Thumbnails are loaded 94 dp tall and as wide as getThumbWidth allows. switchMode
                // runs first so the width matches the new mode.
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.imgSingleChooseLocal, this.singleImgPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                this.selectedInspiration = inspirationListDTO;
                AiImgVideoHistoryEntity.ListDTO listDTO = this.historyItem;
                if (listDTO != null && listDTO.videoType == inspirationListDTO.videoType) {
                    this.historyItem = null;
                }
            } else if (i2 == 2) {
                switchMode(1, true);
                this.binding.doubleAiBoxPrinter.setText(inspirationListDTO.inspirationWords);
                // allImg must have at least two entries here, or get(1) throws.
                this.doubleLeftPath = inspirationListDTO.allImg.get(0);
                this.doubleRightPath = inspirationListDTO.allImg.get(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.doubleLeftImgChooseLocal, this.doubleLeftPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.doubleRightImgChooseLocal, this.doubleRightPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                updateDoubleLeftUi(1);
                updateDoubleRightUi(1);
                this.selectedInspiration = inspirationListDTO;
                AiImgVideoHistoryEntity.ListDTO listDTO2 = this.historyItem;
                if (listDTO2 != null && listDTO2.videoType == inspirationListDTO.videoType) {
                    this.historyItem = null;
                }
            } else {
                // Only videoType 3 remains. Anything else ends the method with the page unchanged.
                if (i2 != 3) {
                    return;
                }
                switchMode(2, true);
                this.binding.thirdAiBoxPrinter.setText(inspirationListDTO.inspirationWords);
                this.thirdLeftPath = inspirationListDTO.allImg.get(0);
                this.thirdMiddlePath = inspirationListDTO.allImg.get(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdLeftImgChooseLocal, this.thirdLeftPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdMiddleImgChooseLocal, this.thirdMiddlePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                // A third image fills the right slot. Otherwise the right slot is cleared, so an
                // image from an earlier pick is not sent with this inspiration.
                if (inspirationListDTO.allImg.size() == 3) {
                    this.thirdRightPath = inspirationListDTO.allImg.get(2);
                    updateThirdRightUi(1);
                    ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdRightImgChooseLocal, this.thirdRightPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                } else {
                    resetThirdRightImage();
                }
                updateThirdLeftUi(1);
                updateThirdMiddleUi(1);
                this.selectedInspiration = inspirationListDTO;
                AiImgVideoHistoryEntity.ListDTO listDTO3 = this.historyItem;
                if (listDTO3 != null && listDTO3.videoType == inspirationListDTO.videoType) {
                    this.historyItem = null;
                }
                // Each image of the three-image mode is handed to CacheDownloader under its crop
                // slot id.
                CacheDownloader.download(CropPosition.ThirdLeft.id, inspirationListDTO.allImg.get(0));
                CacheDownloader.download(CropPosition.ThirdMiddle.id, this.selectedInspiration.allImg.get(1));
                if (this.selectedInspiration.allImg.size() == 3) {
                    CacheDownloader.download(CropPosition.ThirdRight.id, this.selectedInspiration.allImg.get(2));
                }
            }
            return;
        }
        // Effect inspirations switch to the effect page when the prompt page (lingganMgr) is
        // showing.
        if (this.binding.viewAnimator.getCurrentView() == this.binding.lingganMgr) {
            enterSpecialEffect();
        }
        switchMode(0, true);
        // The inspiration's words are used as the effect name to select in the adapter. The
        // returned value is treated as that effect's item index for the scroll below.
        int iSelectEffectByName = this.effectAdapter.selectEffectByName(inspirationListDTO.inspirationWords);
        updateSingleUi(1);
        ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.imgSingleChooseLocal, inspirationListDTO.coverImg, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        this.singleImgPath = inspirationListDTO.coverImg;
        this.selectedInspiration = inspirationListDTO;
        AiImgVideoHistoryEntity.ListDTO listDTO4 = this.historyItem;
        if (listDTO4 != null && listDTO4.videoType == inspirationListDTO.videoType) {
            this.historyItem = null;
        }
        // The effect grid has two rows laid out horizontally, so index / 2 is the column, and each
        // column is taken as 89 dp. Example: index 5 is column 2, which scrolls to 2 × 89 = 178 dp
        // converted to pixels.
        this.binding.hScroll.smoothScrollTo((iSelectEffectByName / 2) * ImageLayoutUtils.dpToPx(89), 0);
    }

    /**
     * Releases the preview player of every effect item the adapter created, attached to the list
     * or not, and clears the holder's player reference and playing flag.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes pending waitForEffectsLoaded retries, which would otherwise read binding after
        // the view is gone.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.effectAdapter != null) {
            for (EffectListAdapter.EffectViewHolder effectViewHolder : this.effectAdapter.holders) {
                if (effectViewHolder != null) {
                    AppLog.log("jdo onDestroyView__");
                    ExoPlayer player = effectViewHolder.player;
                    if (player != null) {
                        player.release();
                        effectViewHolder.isPlaying = false;
                        effectViewHolder.player = null;
                    }
                }
            }
        }
    }

    /**
     * Highlights a mode tab with light text on the rounded dark background. resetTabColor below
     * undoes both changes.
     */
    public final void selectTabColor(TextView textView) {
        textView.setTextColor(fragmentActivity.getColor(R.color.color_F6F6F6));
        textView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentActivity, R.drawable.shape_corner_464646_solid_11dp));
    }

    /**
     * Clears the highlight background and sets the text back to gray.
     */
    public final void resetTabColor(TextView textView) {
        textView.setBackground(null);
        textView.setTextColor(fragmentActivity.getColor(R.color.color_gray_999999));
    }

    /**
     * Loads historyItem into the page; the record must be non-null. It first drops a selected
     * inspiration of the same videoType, then switches to the record's mode. Type 1 restores
     * either the effect (videoMode 2) or the prompt text, plus the image and the guru flag. Type 2
     * needs both URLs. Type 3 restores each slot from saved crop records. A type 1 record with no
     * first image ends after the mode switch, because the later blocks test only types 2 and 3.
     */
    public final void applyHistoryItem() {
        InspirationListDTO inspirationListDTO = this.selectedInspiration;
        if (inspirationListDTO != null && this.historyItem.videoType == inspirationListDTO.videoType) {
            this.selectedInspiration = null;
        }
        switchMode(this.historyItem.videoType - 1, true);
        AiImgVideoHistoryEntity.ListDTO listDTO = this.historyItem;
        if (listDTO.videoType == 1 && !TextUtils.isEmpty(listDTO.firstImageUrl)) {
            AiImgVideoHistoryEntity.ListDTO listDTO2 = this.historyItem;
            // videoMode 2 marks an effect generation. The effect is looked up by the stored
            // prompt, and the record's cover is shown while the first image URL becomes the slot
            // path.
            if (listDTO2.videoMode == 2) {
                if (this.binding.viewAnimator.getCurrentView() == this.binding.lingganMgr) {
                    enterSpecialEffect();
                }
                // The mode is already 0 after the switch above, so this call only scrolls to the
                // top.
                switchMode(0, true);
                int iSelectEffectByName = this.effectAdapter.selectEffectByName(listDTO2.prompt);
                updateSingleUi(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.imgSingleChooseLocal, listDTO2.cover, ImageLayoutUtils.dpToPx(94), getThumbWidth());
                this.singleImgPath = listDTO2.firstImageUrl;
                this.binding.hScroll.smoothScrollTo((iSelectEffectByName / 2) * ImageLayoutUtils.dpToPx(89), 0);
            } else {
                if (this.binding.viewAnimator.getCurrentView() == this.binding.texiaoMgr) {
                    exitSpecialEffect();
                }
                switchMode(0, true);
                this.binding.aiBoxPrinter.setText(listDTO2.prompt);
                this.singleImgPath = listDTO2.firstImageUrl;
                updateSingleUi(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.imgSingleChooseLocal, this.singleImgPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
            }
            // Brings the flag in line with the record's isGuru, which counts as on only when it is
            // 1. setGuruChecked runs only when the value changes and then refreshes the points
            // row.
            if (this.historyItem.isGuru == 1) {
                if (!this.singleGuruChecked) {
                    this.singleGuruChecked = true;
                    setGuruChecked(0, true);
                }
            } else if (this.singleGuruChecked) {
                this.singleGuruChecked = false;
                setGuruChecked(0, false);
            }
            return;
        }
        AiImgVideoHistoryEntity.ListDTO listDTO3 = this.historyItem;
        // A two-image record is applied only when both image URLs are present. Otherwise the mode
        // switch is the only visible change.
        if (listDTO3.videoType == 2 && !TextUtils.isEmpty(listDTO3.firstImageUrl) && !TextUtils.isEmpty(this.historyItem.twoImageUrl)) {
            this.binding.doubleAiBoxPrinter.setText(this.historyItem.prompt);
            this.doubleLeftPath = this.historyItem.firstImageUrl;
            updateDoubleLeftUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.doubleLeftImgChooseLocal, this.doubleLeftPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
            this.doubleRightPath = this.historyItem.twoImageUrl;
            updateDoubleRightUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.doubleRightImgChooseLocal, this.doubleRightPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
            if (this.historyItem.isGuru == 1) {
                if (!this.doubleGuruChecked) {
                    this.doubleGuruChecked = true;
                    setGuruChecked(1, true);
                }
            } else if (this.doubleGuruChecked) {
                this.doubleGuruChecked = false;
                setGuruChecked(1, false);
            }
        }
        AiImgVideoHistoryEntity.ListDTO listDTO4 = this.historyItem;
        // Three-image slots come from the crop database, keyed by this record's id, through
        // loadCroppedImage. A slot with no usable saved row keeps its current path.
        if (listDTO4.videoType == 3 && !TextUtils.isEmpty(listDTO4.firstImageUrl) && !TextUtils.isEmpty(this.historyItem.twoImageUrl)) {
            this.binding.thirdAiBoxPrinter.setText(this.historyItem.prompt);
            loadCroppedImage(CropPosition.ThirdLeft.id);
            loadCroppedImage(CropPosition.ThirdMiddle.id);
            // A record without a third image clears the right slot, so an older right image is not
            // mixed in.
            if (!TextUtils.isEmpty(this.historyItem.threeImageUrl)) {
                loadCroppedImage(CropPosition.ThirdRight.id);
            } else {
                resetThirdRightImage();
            }
        }
    }

    /**
     * Hiding pauses every effect preview. Showing again goes through tryLoadEffects, which
     * restarts playback only when the effect page, the single-image mode and the effect list all
     * allow it.
     */
    @Override
    public final void onHiddenChanged(boolean z) {
        if (z) {
            EffectListAdapter effectListAdapter = this.effectAdapter;
            RecyclerView recyclerView = this.binding.rvTexiao;
            AppLog.log("jdo 停止播放");
            effectListAdapter.pauseAllVideos(recyclerView);
        } else {
            tryLoadEffects();
        }
    }

    /**
     * Sets the real button's enabled state and colours the label and points text dark when
     * enabled, light gray when disabled. The tvMakeVideoNoEnabledBtn overlay is shown only while
     * disabled, so taps on a disabled button reach the overlay branch in onClick, which shows a
     * hint toast.
     */
    public final void updateGenerateButton(boolean z) {
        this.binding.tvMakeVideoBtn.setEnabled(z);
        if (z) {
            TextView textView = this.binding.tvMakeVideo;
            Context context = fragmentActivity;
            int i = R.color.color_111111;
            textView.setTextColor(context.getColor(i));
            this.binding.tvPoints.setTextColor(fragmentActivity.getColor(i));
        } else {
            TextView textView2 = this.binding.tvMakeVideo;
            Context context2 = fragmentActivity;
            int i2 = R.color.color_gray_F6F6F6;
            textView2.setTextColor(context2.getColor(i2));
            this.binding.tvPoints.setTextColor(fragmentActivity.getColor(i2));
        }
        if (z) {
            this.binding.tvMakeVideoNoEnabledBtn.setVisibility(View.GONE);
        } else {
            this.binding.tvMakeVideoNoEnabledBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses the material popup and pauses the previews before the base class pauses.
     */
    @Override
    public final void onPause() {
        BasePopupWindow basePopupWindow = this.materialPop;
        if (basePopupWindow != null) {
            basePopupWindow.dismiss();
        }
        EffectListAdapter effectListAdapter = this.effectAdapter;
        if (effectListAdapter != null) {
            effectListAdapter.pauseAllVideos(this.binding.rvTexiao);
        }
        super.onPause();
    }

    /**
     * The text is updated even while the VIP-only group is hidden, so it is already current if the
     * group becomes visible.
     */
    public final void refreshPointsUi() {
        BraraRelConfigResultV4Entity configEntity = this.videoConfig;
        if (configEntity != null) {
            this.binding.tvPoints.setText(String.valueOf(configEntity.usePoints));
        }
        if (UserManage.isVip()) {
            this.binding.pointsViewGroup.setVisibility(View.VISIBLE);
        } else {
            this.binding.pointsViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the visibility rules that depend on user state. onUserInfoResult also calls it
     * directly after fresh user info arrives.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (UserManage.isVip()) {
            this.binding.pointsViewGroup.setVisibility(View.VISIBLE);
        } else {
            this.binding.pointsViewGroup.setVisibility(View.GONE);
        }
        // With the user bean's switch off, the texiao tab is hidden and the linggan tab gets a 14
        // dp right margin. When the switch is back on, the tab reappears with zero margin and the
        // effect page is reopened if the isShowSpecialEffect preference is true. Each change
        // happens only on a visibility transition.
        if (!UserManage.getUserBean().pikaSwitch) {
            if (this.binding.cTexiaoTabView.getVisibility() == View.VISIBLE) {
                this.binding.cTexiaoTabView.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) this.binding.cLingganView.getLayoutParams()).rightMargin = ImageLayoutUtils.dpToPx(14);
            }
        } else if (this.binding.cTexiaoTabView.getVisibility() == View.GONE) {
            this.binding.cTexiaoTabView.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) this.binding.cLingganView.getLayoutParams()).rightMargin = ImageLayoutUtils.dpToPx(0);
            if (PrefsUtils.getPrefs().getBoolean("isShowSpecialEffect", false)) {
                enterSpecialEffect();
            }
        }
        // The tab layout and the view-all link are hidden on every resume.
        this.binding.tabLayout.setVisibility(View.GONE);
        this.binding.tvIdeaAll.setVisibility(View.GONE);
        List<InspirationListDTO> list = this.inspirationList;
        if (list != null) {
            this.categoryAdapter.updateItems(list, true, list.size(), false);
        }
        tryLoadEffects();
        // While the remote switch read here is off, cDsModeView is hidden.
        if (!UserManage.isHailuoSwitchOn()) {
            this.binding.cDsModeView.setVisibility(View.INVISIBLE);
        }
        // While the three-image switch is off, its tab is hidden. A page left in mode 2 is moved
        // to single mode by simulating a tab click, which runs the normal onClick mode change.
        if (UserManage.isThreeImgSwitchOn()) {
            this.binding.tvThirdMode.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvThirdMode.setVisibility(View.GONE);
            if (this.currentMode == 2) {
                this.binding.tvSingleMode.performClick();
            }
        }
    }

    /**
     * Saves false so the next start stays on the prompt page. It then steps the ViewAnimator back
     * with the "last" animations and shows the ds door image that belongs to modes 0 and 1.
     */
    public final void exitSpecialEffect() {
        PrefsUtils.getPrefs().edit().putBoolean("isShowSpecialEffect", false).apply();
        this.binding.viewAnimator.setInAnimation(this.showLastAnimIn);
        this.binding.viewAnimator.setOutAnimation(this.showLastAnimOut);
        this.binding.viewAnimator.showPrevious();
        int i = this.currentMode;
        if (i == 0) {
            this.binding.imgSingleSetDsDoor.setVisibility(View.VISIBLE);
            this.binding.imgDoubleSetDsDoor.setVisibility(View.GONE);
        } else if (i == 1) {
            this.binding.imgSingleSetDsDoor.setVisibility(View.GONE);
            this.binding.imgDoubleSetDsDoor.setVisibility(View.VISIBLE);
        }
        refreshPointsUi();
    }

    /**
     * Creates a new popup on every tap. The image is loaded only when the popup's localImage view
     * exists, and a tap outside closes it.
     */
    public final void showBigPhoto(String str) {
        PopBigPhoto popBigPhoto = new PopBigPhoto(fragmentActivity);
        this.bigPhotoPop = popBigPhoto;
        popBigPhoto.imagePath = str;
        ImageView imageView = popBigPhoto.localImage;
        if (imageView != null) {
            ImageLoadUtils.loadImageIfAlive(popBigPhoto.context, imageView, str);
        }
        popBigPhoto.setOutSideDismiss(true);
        popBigPhoto.setOutSideTouchable(true);
        this.bigPhotoPop.showPopupWindow();
    }

    /**
     * Saves true so the next start reopens the effect page, then steps the ViewAnimator forward.
     * The single prompt is emptied because effect generations send the effect code instead, and
     * cDsModeView is hidden.
     */
    public final void enterSpecialEffect() {
        PrefsUtils.getPrefs().edit().putBoolean("isShowSpecialEffect", true).apply();
        this.binding.viewAnimator.setInAnimation(this.showAnimIn);
        this.binding.viewAnimator.setOutAnimation(this.showAnimOut);
        this.binding.viewAnimator.showNext();
        // Clearing the text fires TitleCounterWatcher like any other edit.
        this.binding.aiBoxPrinter.setText("");
        this.binding.cDsModeView.setVisibility(View.INVISIBLE);
        refreshPointsUi();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Finds a saved crop for historyItem and slot i and puts it into that slot. The greenDAO
     * session is opened lazily when missing. The scan then takes the first row whose serviceId
     * equals the record id, whose slot equals i and whose source file still exists on disk. That
     * row is copied into a new row without its serviceId and inserted, and the slot path becomes
     * its crop path, or its source path when the crop path is empty. No match leaves the slot
     * unchanged.
     */
    public final void loadCroppedImage(int i) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        AbstractDao baseDao = DbMigrationHelper.session.cropImageEntityDao;
        // The record id is read before the scan, so historyItem must be non-null.
        int serviceId = this.historyItem.id;
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        // First saved crop of this history record and slot whose source file still exists
        Iterator<CropImageEntity> iterator = DbMigrationHelper.session.cropImageEntityDao.loadAll().iterator();
        CropImageEntity cropImageEntityB;
        // A do-while loop that leaves either with the first matching row or with null when every
        // row has been logged and rejected.
        do {
            if (!iterator.hasNext()) {
                cropImageEntityB = null;
                break;
            }
            cropImageEntityB = iterator.next();
            AppLog.log(new StringBuilder("jdo base=").append(JsonParser.toJson(cropImageEntityB)).toString());
        } while (cropImageEntityB.serviceId != serviceId || cropImageEntityB.aiImgVideoTypeId != i || !MediaFileUtils.fileExists(cropImageEntityB.sourceImgPath));
        if (cropImageEntityB != null) {
            CropImageEntity cropImageEntity2 = new CropImageEntity();
            cropImageEntity2.cropImgPath = cropImageEntityB.cropImgPath;
            cropImageEntity2.aiImgVideoTypeId = cropImageEntityB.aiImgVideoTypeId;
            cropImageEntity2.crop_left = cropImageEntityB.crop_left;
            cropImageEntity2.crop_right = cropImageEntityB.crop_right;
            cropImageEntity2.crop_top = cropImageEntityB.crop_top;
            cropImageEntity2.crop_bottom = cropImageEntityB.crop_bottom;
            cropImageEntity2.sourceImgPath = cropImageEntityB.sourceImgPath;
            // The copied row is stored again for this slot, carrying the crop rectangle and both
            // paths.
            baseDao.insert(cropImageEntity2);
            // Only the block for slot i runs. If both paths in the row are empty, the slot keeps
            // its previous path but is still shown as filled.
            if (i == CropPosition.ThirdLeft.id) {
                if (!TextUtils.isEmpty(cropImageEntity2.cropImgPath)) {
                    this.thirdLeftPath = cropImageEntity2.cropImgPath;
                } else if (!TextUtils.isEmpty(cropImageEntity2.sourceImgPath)) {
                    this.thirdLeftPath = cropImageEntity2.sourceImgPath;
                }
                updateThirdLeftUi(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdLeftImgChooseLocal, this.thirdLeftPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
            }
            if (i == CropPosition.ThirdMiddle.id) {
                if (!TextUtils.isEmpty(cropImageEntity2.cropImgPath)) {
                    this.thirdMiddlePath = cropImageEntity2.cropImgPath;
                } else if (!TextUtils.isEmpty(cropImageEntity2.sourceImgPath)) {
                    this.thirdMiddlePath = cropImageEntity2.sourceImgPath;
                }
                updateThirdMiddleUi(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdMiddleImgChooseLocal, this.thirdMiddlePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
            }
            if (i == CropPosition.ThirdRight.id) {
                if (!TextUtils.isEmpty(cropImageEntity2.cropImgPath)) {
                    this.thirdRightPath = cropImageEntity2.cropImgPath;
                } else if (!TextUtils.isEmpty(cropImageEntity2.sourceImgPath)) {
                    this.thirdRightPath = cropImageEntity2.sourceImgPath;
                }
                updateThirdRightUi(1);
                ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdRightImgChooseLocal, this.thirdRightPath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
            }
        }
    }

    /**
     * Opens the crop screen for slot i and passes all three current paths. For a three-image
     * inspiration, each filled slot must have a crop record found by its slot and current path. A
     * missing record shows a toast and nothing is launched. Found records pass their crop path, or
     * their source path when none is saved. The result is handled by CropResultListener.
     */
    public final void openCropPage(int i) {
        Intent intent = new Intent(fragmentActivity, CropImageActivity.class);
        InspirationListDTO inspirationListDTO = this.selectedInspiration;
        // Only a three-image inspiration goes through the record lookup. Every other case passes
        // the raw slot paths.
        if (inspirationListDTO != null && inspirationListDTO.videoType == 3) {
            CropImageEntity leftEntity = CropImageManager.findCropImageByPath(CropPosition.ThirdLeft.id, this.thirdLeftPath);
            if (leftEntity == null) {
                ToastUtils.showToast("请更换图片后，进行裁剪", 0);
                return;
            }
            CropImageEntity middleEntity = CropImageManager.findCropImageByPath(CropPosition.ThirdMiddle.id, this.thirdMiddlePath);
            if (middleEntity == null) {
                ToastUtils.showToast("请更换图片后，进行裁剪", 0);
                return;
            }
            int defaultId = CropImageActivity.defaultId;
            intent.putExtra("aiImgVideoTypeId", i);
            intent.putExtra("crop_left_img_path", getCropOrSourcePath(leftEntity));
            intent.putExtra("crop_middle_img_path", getCropOrSourcePath(middleEntity));
            // The right slot is optional and is looked up only when it has a path.
            if (!TextUtils.isEmpty(this.thirdRightPath)) {
                CropImageEntity rightEntity = CropImageManager.findCropImageByPath(CropPosition.ThirdRight.id, this.thirdRightPath);
                if (rightEntity == null) {
                    ToastUtils.showToast("请更换图片后，进行裁剪", 0);
                    return;
                }
                intent.putExtra("crop_right_img_path", getCropOrSourcePath(rightEntity));
            }
            this.cropLauncher.launch(intent);
            return;
        }
        // Without such an inspiration the raw paths are passed, and the right path may be an empty
        // string.
        int defaultId = CropImageActivity.defaultId;
        intent.putExtra("aiImgVideoTypeId", i);
        intent.putExtra("crop_left_img_path", this.thirdLeftPath);
        intent.putExtra("crop_middle_img_path", this.thirdMiddlePath);
        intent.putExtra("crop_right_img_path", this.thirdRightPath);
        this.cropLauncher.launch(intent);
    }

    /**
     * getPresenter returns this reporter. initView uses it to request user info, and the answer
     * arrives in onUserInfoResult.
     */
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    /**
     * Inflates the page without attaching it to a parent, then looks up every required child by id
     * in one nested chain. Some lookups only confirm that a view exists; the rest become fields of
     * ImgVideoBinding. If any lookup fails, i still holds that id, control drops out of the chain
     * and the method throws with that resource's name.
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_ai_img_video, (ViewGroup) null, false);
        // i is reassigned before each lookup so that the failure path can always name the view
        // that was missing.
        int i = R.id.ai_box_printer;
        AiBoxPrinterEditText aiBoxPrinter = (AiBoxPrinterEditText) ViewFinder.findChildViewById(i, viewInflate);
        if (aiBoxPrinter != null) {
        ConstraintLayout rootView = (ConstraintLayout) viewInflate;
        i = R.id.c_double_edit_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_ds_mode_view;
        ConstraintLayout cDsModeView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (cDsModeView != null) {
        i = R.id.c_linggan_tab_view;
        ConstraintLayout cLingganTabView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (cLingganTabView != null) {
        i = R.id.c_linggan_view;
        ConstraintLayout cLingganView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (cLingganView != null) {
        i = R.id.c_right_m;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_rv_title;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_single_edit_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_texiao_tab_view;
        ConstraintLayout cTexiaoTabView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (cTexiaoTabView != null) {
        i = R.id.c_third_edit_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_third_left_m;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_third_middle_m;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.c_third_right_m;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.clear_edit;
        ConstraintLayout clearEdit = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (clearEdit != null) {
        i = R.id.double_ai_box_printer;
        AiBoxPrinterEditText doubleAiBoxPrinter = (AiBoxPrinterEditText) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleAiBoxPrinter != null) {
        i = R.id.double_clear_edit;
        ConstraintLayout doubleClearEdit = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleClearEdit != null) {
        i = R.id.double_eidt_view;
        ConstraintLayout doubleEidtView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleEidtView != null) {
        i = R.id.double_img_clear;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_img_upload_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_left_img_cancel_choose;
        ImageView doubleLeftImgCancelChoose = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleLeftImgCancelChoose != null) {
        i = R.id.double_left_img_choose_local;
        ImageView doubleLeftImgChooseLocal = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleLeftImgChooseLocal != null) {
        i = R.id.double_left_img_select;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_left_select_album_btn_sm;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_left_show_local_view;
        ConstraintLayout doubleLeftShowLocalView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleLeftShowLocalView != null) {
        i = R.id.double_left_violation;
        TextView doubleLeftViolation = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleLeftViolation != null) {
        i = R.id.double_linggan_rv;
        RecyclerView doubleLingganRv = (RecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleLingganRv != null) {
        i = R.id.double_linggan_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_right_img_cancel_choose;
        ImageView doubleRightImgCancelChoose = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleRightImgCancelChoose != null) {
        i = R.id.double_right_img_choose_local;
        ImageView doubleRightImgChooseLocal = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleRightImgChooseLocal != null) {
        i = R.id.double_right_img_select;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_right_select_album_btn_sm;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_right_show_local_view;
        ConstraintLayout doubleRightShowLocalView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleRightShowLocalView != null) {
        i = R.id.double_right_violation;
        TextView doubleRightViolation = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleRightViolation != null) {
        i = R.id.double_scroll_edit;
        if ((NestedScrollView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_tv_clear;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_tv_words;
        TextView doubleTvWords = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleTvWords != null) {
        i = R.id.double_upload_line;
        if (ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.double_view_group;
        Group doubleViewGroup = (Group) ViewFinder.findChildViewById(i, viewInflate);
        if (doubleViewGroup != null) {
        i = R.id.h_scroll;
        CustomHorizontalScrollView hScroll = (CustomHorizontalScrollView) ViewFinder.findChildViewById(i, viewInflate);
        if (hScroll != null) {
        i = R.id.img_bstx;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_clear;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_demo_linggan_icon;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_double_set_ds_door;
        ImageView imgDoubleSetDsDoor = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (imgDoubleSetDsDoor != null) {
        i = R.id.img_people_linggan_icon;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_points;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_recommond_title;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_scenery_linggan_icon;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_select;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_single_cancel_choose;
        ImageView imgSingleCancelChoose = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (imgSingleCancelChoose != null) {
        i = R.id.img_single_choose_local;
        ImageView imgSingleChooseLocal = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (imgSingleChooseLocal != null) {
        i = R.id.img_single_set_ds_door;
        ImageView imgSingleSetDsDoor = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (imgSingleSetDsDoor != null) {
        i = R.id.img_upload_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.img_video_scrollview;
        NestedScrollView imgVideoScrollview = (NestedScrollView) ViewFinder.findChildViewById(i, viewInflate);
        if (imgVideoScrollview != null) {
        i = R.id.line_tab;
        if ((LinearLayoutCompat) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.linggan_eidt_view;
        ConstraintLayout lingganEidtView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (lingganEidtView != null) {
        i = R.id.linggan_mgr;
        ConstraintLayout lingganMgr = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (lingganMgr != null) {
        i = R.id.make_video_btn_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.people_linggan_rv;
        RecyclerView peopleLingganRv = (RecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        if (peopleLingganRv != null) {
        i = R.id.people_linggan_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.points_view_group;
        Group pointsViewGroup = (Group) ViewFinder.findChildViewById(i, viewInflate);
        if (pointsViewGroup != null) {
        i = R.id.recommend_m_rv;
        RecyclerView recommendMRv = (RecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        if (recommendMRv != null) {
        i = R.id.relative_container;
        if ((RelativeLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.rv_texiao;
        RecyclerView rvTexiao = (RecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        if (rvTexiao != null) {
        i = R.id.scenery_linggan_rv;
        RecyclerView sceneryLingganRv = (RecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        if (sceneryLingganRv != null) {
        i = R.id.scenery_linggan_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.scroll_edit;
        if ((NestedScrollView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.select_album_btn_sm;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.select_double_left_album_btn;
        ConstraintLayout selectDoubleLeftAlbumBtn = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (selectDoubleLeftAlbumBtn != null) {
        i = R.id.select_double_left_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.select_double_right_album_btn;
        ConstraintLayout selectDoubleRightAlbumBtn = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (selectDoubleRightAlbumBtn != null) {
        i = R.id.select_double_right_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.select_single_album_btn;
        ConstraintLayout selectSingleAlbumBtn = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (selectSingleAlbumBtn != null) {
        i = R.id.select_third_left_album_btn;
        ConstraintLayout selectThirdLeftAlbumBtn = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (selectThirdLeftAlbumBtn != null) {
        i = R.id.select_third_left_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.select_third_middle_album_btn;
        ConstraintLayout selectThirdMiddleAlbumBtn = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (selectThirdMiddleAlbumBtn != null) {
        i = R.id.select_third_middle_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.select_third_right_album_btn;
        ConstraintLayout selectThirdRightAlbumBtn = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (selectThirdRightAlbumBtn != null) {
        i = R.id.select_third_right_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.single_double_mode;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.single_img_upload_view;
        ConstraintLayout singleImgUploadView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (singleImgUploadView != null) {
        i = R.id.single_show_local_view;
        ConstraintLayout singleShowLocalView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (singleShowLocalView != null) {
        i = R.id.single_view_group;
        Group singleViewGroup = (Group) ViewFinder.findChildViewById(i, viewInflate);
        if (singleViewGroup != null) {
        i = R.id.single_violation;
        TextView singleViolation = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (singleViolation != null) {
        i = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (tabLayout != null) {
        i = R.id.texiao_mgr;
        ConstraintLayout texiaoMgr = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (texiaoMgr != null) {
        i = R.id.third_ai_box_printer;
        AiBoxPrinterEditText thirdAiBoxPrinter = (AiBoxPrinterEditText) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdAiBoxPrinter != null) {
        i = R.id.third_clear_edit;
        ConstraintLayout thirdClearEdit = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdClearEdit != null) {
        i = R.id.third_eidt_view;
        ConstraintLayout thirdEidtView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdEidtView != null) {
        i = R.id.third_img_clear;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_img_upload_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_left_img_cancel_choose;
        ImageView thirdLeftImgCancelChoose = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdLeftImgCancelChoose != null) {
        i = R.id.third_left_img_choose_local;
        ImageView thirdLeftImgChooseLocal = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdLeftImgChooseLocal != null) {
        i = R.id.third_left_img_select;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_left_select_album_btn_sm;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_left_show_local_view;
        ConstraintLayout thirdLeftShowLocalView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdLeftShowLocalView != null) {
        i = R.id.third_left_violation;
        TextView thirdLeftViolation = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdLeftViolation != null) {
        i = R.id.third_linggan_rv;
        RecyclerView thirdLingganRv = (RecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdLingganRv != null) {
        i = R.id.third_linggan_view;
        if ((ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_m_right_upload_line;
        if (ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_middle_img_cancel_choose;
        ImageView thirdMiddleImgCancelChoose = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdMiddleImgCancelChoose != null) {
        i = R.id.third_middle_img_choose_local;
        ImageView thirdMiddleImgChooseLocal = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdMiddleImgChooseLocal != null) {
        i = R.id.third_middle_img_select;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_middle_select_album_btn_sm;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_middle_show_local_view;
        ConstraintLayout thirdMiddleShowLocalView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdMiddleShowLocalView != null) {
        i = R.id.third_middle_violation;
        TextView thirdMiddleViolation = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdMiddleViolation != null) {
        i = R.id.third_right_img_cancel_choose;
        ImageView thirdRightImgCancelChoose = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdRightImgCancelChoose != null) {
        i = R.id.third_right_img_choose_local;
        ImageView thirdRightImgChooseLocal = (ImageView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdRightImgChooseLocal != null) {
        i = R.id.third_right_img_select;
        if ((ImageView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_right_select_album_btn_sm;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_right_show_local_view;
        ConstraintLayout thirdRightShowLocalView = (ConstraintLayout) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdRightShowLocalView != null) {
        i = R.id.third_right_violation;
        TextView thirdRightViolation = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdRightViolation != null) {
        i = R.id.third_scroll_edit;
        if ((NestedScrollView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_tv_clear;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_tv_words;
        TextView thirdTvWords = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdTvWords != null) {
        i = R.id.third_upload_line;
        if (ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.third_view_group;
        Group thirdViewGroup = (Group) ViewFinder.findChildViewById(i, viewInflate);
        if (thirdViewGroup != null) {
        i = R.id.three_left_crop;
        View threeLeftCrop = ViewFinder.findChildViewById(i, viewInflate);
        if (threeLeftCrop != null) {
        i = R.id.three_middle_crop;
        View threeMiddleCrop = ViewFinder.findChildViewById(i, viewInflate);
        if (threeMiddleCrop != null) {
        i = R.id.three_right_crop;
        View threeRightCrop = ViewFinder.findChildViewById(i, viewInflate);
        if (threeRightCrop != null) {
        i = R.id.tv_clear;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_demo_linggan_title;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_double_mode;
        TextView tvDoubleMode = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvDoubleMode != null) {
        i = R.id.tv_hint_content;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_idea_all;
        TextView tvIdeaAll = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvIdeaAll != null) {
        i = R.id.tv_make_video;
        TextView tvMakeVideo = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvMakeVideo != null) {
        i = R.id.tv_make_video_btn;
        TextView tvMakeVideoBtn = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvMakeVideoBtn != null) {
        i = R.id.tv_make_video_no_enabled_btn;
        View tvMakeVideoNoEnabledBtn = ViewFinder.findChildViewById(i, viewInflate);
        if (tvMakeVideoNoEnabledBtn != null) {
        i = R.id.tv_people_linggan_title;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_points;
        TextView tvPoints = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvPoints != null) {
        i = R.id.tv_r_hint;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_recommond_title;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_scenery_linggan_title;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_single_mode;
        TextView tvSingleMode = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvSingleMode != null) {
        i = R.id.tv_texiao_title;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_third_left_crop;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_third_middle_crop;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_third_mode;
        TextView tvThirdMode = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvThirdMode != null) {
        i = R.id.tv_third_right_crop;
        if ((TextView) ViewFinder.findChildViewById(i, viewInflate) != null) {
        i = R.id.tv_words;
        TextView tvWords = (TextView) ViewFinder.findChildViewById(i, viewInflate);
        if (tvWords != null) {
        i = R.id.viewAnimator;
        ViewAnimator viewAnimator = (ViewAnimator) ViewFinder.findChildViewById(i, viewInflate);
        if (viewAnimator != null) {
            // Reached only when every lookup succeeded. The binding field is set here, before any
            // of the init methods use it.
            this.binding = new ImgVideoBinding(rootView, aiBoxPrinter, cDsModeView, cLingganTabView, cLingganView,
                    cTexiaoTabView, clearEdit, doubleAiBoxPrinter, doubleClearEdit, doubleEidtView,
                    doubleLeftImgCancelChoose, doubleLeftImgChooseLocal, doubleLeftShowLocalView, doubleLeftViolation,
                    doubleLingganRv, doubleRightImgCancelChoose, doubleRightImgChooseLocal, doubleRightShowLocalView,
                    doubleRightViolation, doubleTvWords, doubleViewGroup, hScroll, imgDoubleSetDsDoor,
                    imgSingleCancelChoose, imgSingleChooseLocal, imgSingleSetDsDoor, imgVideoScrollview,
                    lingganEidtView, lingganMgr, peopleLingganRv, pointsViewGroup, recommendMRv, rvTexiao,
                    sceneryLingganRv, selectDoubleLeftAlbumBtn, selectDoubleRightAlbumBtn, selectSingleAlbumBtn,
                    selectThirdLeftAlbumBtn, selectThirdMiddleAlbumBtn, selectThirdRightAlbumBtn, singleImgUploadView,
                    singleShowLocalView, singleViewGroup, singleViolation, tabLayout, texiaoMgr, thirdAiBoxPrinter,
                    thirdClearEdit, thirdEidtView, thirdLeftImgCancelChoose, thirdLeftImgChooseLocal,
                    thirdLeftShowLocalView, thirdLeftViolation, thirdLingganRv, thirdMiddleImgCancelChoose,
                    thirdMiddleImgChooseLocal, thirdMiddleShowLocalView, thirdMiddleViolation,
                    thirdRightImgCancelChoose, thirdRightImgChooseLocal, thirdRightShowLocalView, thirdRightViolation,
                    thirdTvWords, thirdViewGroup, threeLeftCrop, threeMiddleCrop, threeRightCrop, tvDoubleMode,
                    tvIdeaAll, tvMakeVideo, tvMakeVideoBtn, tvMakeVideoNoEnabledBtn, tvPoints, tvSingleMode,
                    tvThirdMode, tvWords, viewAnimator);
            return this.binding.rootView;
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
        // Turns the failing id into its resource name for the exception message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts the two loads the page depends on. The user info reply comes back through
     * onUserInfoResult, and the image-to-video configuration reply goes to QuaveRioDetailCallback,
     * which is given the shared view model.
     */
    @Override
    public final void initView() {
        getPresenter().fetchUserInfo(this);
        QuaveRioViewModel quaveRioViewModel = this.viewModel;
        // gameplayId 0 and isTest 0 are fixed query values of this request.
        DataService.getEnqueue("https://api.example"
                .concat("/papp/imgtovideoconfigV4?gameplayId=0&isTest=0&appCode=talrevia"), new QuaveRioDetailCallback(quaveRioViewModel));
    }

    @Override
    public final void initData() {
        this.binding.tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) null);
    }

    /**
     * Wires the page once: funnel events, the handler, result launchers, view model observers, the
     * six lists, the click and text listeners, the history presenter and the page animations. It
     * must run after createView, since it uses binding throughout.
     */
    @Override
    public final void initListener() {
        // Step 2 of both funnels is reported when the page is set up. onClick later reports steps
        // 3 to 5.
        CountManager funnelReporterInstance = CountManager.getInstance();
        this.eventTracker = funnelReporterInstance;
        funnelReporterInstance.reportFunnelEvent(2, CountManager.FUNNEL_ID_1680);
        this.eventTracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1681);
        // The no-argument Handler binds to the calling thread's looper. Here that is the UI thread
        // running the init, so the retries also run on the UI thread.
        this.handler = new Handler();
        // AndroidX accepts registerForActivityResult only before the fragment moves past the
        // created state, so every registration here must stay in this early setup path.
        this.albumLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LaunchResultCallback(this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SecondLaunchResultCallback(this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ThirdLaunchResultCallback(this));
        this.cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultListener(this));
        // The view model is scoped to the hosting activity, so other screens of the same activity
        // share it. The five LiveData fields below are observed with this fragment as the
        // lifecycle owner.
        this.viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(QuaveRioViewModel.class);
        this.viewModel.loadingState.observe(this, new LoadingStateObserver(this));
        this.viewModel.submitResult.observe(this, new ConfigLoadObserver(this));
        this.viewModel.detailResult.observe(this, new QuaveRioResultObserver(this));
        this.viewModel.historyResult.observe(this, new HistoryListObserver(this));
        this.viewModel.deleteResult.observe(this, new TipVideoObserver(this));
        // Four horizontal lists each get their own adapter. Each adapter is given this fragment as
        // its listener, except the effect grid below.
        this.singleAdapter = new PersonAdapter(fragmentActivity, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentActivity, 0, false);
        this.binding.peopleLingganRv.setAdapter(this.singleAdapter);
        this.binding.peopleLingganRv.setLayoutManager(linearLayoutManager);
        this.doubleAdapter = new SceneryAdapter(fragmentActivity, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(fragmentActivity, 0, false);
        this.binding.sceneryLingganRv.setAdapter(this.doubleAdapter);
        this.binding.sceneryLingganRv.setLayoutManager(linearLayoutManager1);
        this.categoryAdapter = new MaterialAdapter(fragmentActivity, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(fragmentActivity, 0, false);
        this.binding.recommendMRv.setLayoutManager(linearLayoutManager2);
        this.binding.recommendMRv.setAdapter(this.categoryAdapter);
        this.thirdAdapter = new TwoImageAdapter(fragmentActivity, this);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(fragmentActivity, 0, false);
        this.binding.doubleLingganRv.setLayoutManager(linearLayoutManager3);
        this.binding.doubleLingganRv.setAdapter(this.thirdAdapter);
        this.effectAdapter = new EffectListAdapter();
        // Two spans with orientation 0 form a horizontal grid of two rows. applyInspiration and
        // applyHistoryItem rely on this when they turn an index into a column with index / 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, 2, 0, false);
        this.binding.rvTexiao.setLayoutManager(gridLayoutManager);
        this.binding.rvTexiao.setAdapter(this.effectAdapter);
        this.bottomAdapter = new InspirationAdapter(this);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(fragmentActivity, 0, false);
        this.binding.thirdLingganRv.setLayoutManager(linearLayoutManager5);
        this.binding.thirdLingganRv.setAdapter(this.bottomAdapter);
        this.binding.hScroll.setOnScrollListener(new ScrollViewListener(this));
        // All of the page's clickable views share this fragment as their click listener, and
        // onClick tells them apart by identity.
        this.binding.singleImgUploadView.setOnClickListener(this);
        this.binding.imgSingleCancelChoose.setOnClickListener(this);
        this.binding.imgSingleChooseLocal.setOnClickListener(this);
        this.binding.tvMakeVideoBtn.setOnClickListener(this);
        // Each prompt box is made editable and, a few lines down, gets its own counter watcher.
        this.binding.aiBoxPrinter.setWidgetEditable(true);
        this.binding.doubleAiBoxPrinter.setWidgetEditable(true);
        this.binding.thirdAiBoxPrinter.setWidgetEditable(true);
        this.binding.clearEdit.setOnClickListener(this);
        this.binding.doubleClearEdit.setOnClickListener(this);
        this.binding.thirdClearEdit.setOnClickListener(this);
        this.binding.tvSingleMode.setOnClickListener(this);
        this.binding.tvDoubleMode.setOnClickListener(this);
        this.binding.tvThirdMode.setOnClickListener(this);
        this.binding.tvIdeaAll.setOnClickListener(this);
        this.binding.selectDoubleLeftAlbumBtn.setOnClickListener(this);
        this.binding.selectDoubleRightAlbumBtn.setOnClickListener(this);
        this.binding.doubleLeftImgCancelChoose.setOnClickListener(this);
        this.binding.doubleRightImgCancelChoose.setOnClickListener(this);
        this.binding.doubleLeftImgChooseLocal.setOnClickListener(this);
        this.binding.doubleRightImgChooseLocal.setOnClickListener(this);
        this.binding.selectThirdLeftAlbumBtn.setOnClickListener(this);
        this.binding.selectThirdMiddleAlbumBtn.setOnClickListener(this);
        this.binding.selectThirdRightAlbumBtn.setOnClickListener(this);
        this.binding.thirdLeftImgCancelChoose.setOnClickListener(this);
        this.binding.thirdMiddleImgCancelChoose.setOnClickListener(this);
        this.binding.thirdRightImgCancelChoose.setOnClickListener(this);
        this.binding.thirdLeftImgChooseLocal.setOnClickListener(this);
        this.binding.thirdMiddleImgChooseLocal.setOnClickListener(this);
        this.binding.thirdRightImgChooseLocal.setOnClickListener(this);
        this.binding.tvMakeVideoNoEnabledBtn.setOnClickListener(this);
        this.binding.cTexiaoTabView.setOnClickListener(this);
        this.binding.cLingganTabView.setOnClickListener(this);
        this.binding.threeLeftCrop.setOnClickListener(this);
        this.binding.threeMiddleCrop.setOnClickListener(this);
        this.binding.threeRightCrop.setOnClickListener(this);
        this.binding.imgSingleSetDsDoor.setOnClickListener(this);
        this.binding.imgDoubleSetDsDoor.setOnClickListener(this);
        this.binding.aiBoxPrinter.addTextChangedListener(new TitleCounterWatcher(this));
        this.binding.doubleAiBoxPrinter.addTextChangedListener(new SubtitleCounterWatcher(this));
        this.binding.thirdAiBoxPrinter.addTextChangedListener(new ContentCounterWatcher(this));
        // Created only here, so startGenerate must not run before initListener.
        this.historyPresenter = new ImgVideoHistoryPresenter(this);
        // The four animations are loaded once and reused by enterSpecialEffect and
        // exitSpecialEffect.
        this.showAnimIn = AnimationUtils.loadAnimation(fragmentActivity, R.anim.slide_in_from_left);
        this.showAnimOut = AnimationUtils.loadAnimation(fragmentActivity, R.anim.slide_out_to_right);
        this.showLastAnimIn = AnimationUtils.loadAnimation(fragmentActivity, R.anim.slide_last_in_from_left);
        this.showLastAnimOut = AnimationUtils.loadAnimation(fragmentActivity, R.anim.slide_last_out_to_right);
        this.showAnimIn.setAnimationListener(new FadeAnimationListener(this));
        this.showLastAnimOut.setAnimationListener(new PlaybackAnimationListener(this));
        // Reopens the effect page on start when both the user switch and the saved preference are
        // on, the same rule onResume applies.
        if (UserManage.getUserBean().pikaSwitch && PrefsUtils.getPrefs().getBoolean("isShowSpecialEffect", false)) {
            enterSpecialEffect();
        }
        // When UserManage.canShowForWay returns true for ImgVideo, all three prompt edit areas are
        // hidden.
        if (UserManage.canShowForWay(AuditWay.ImgVideo)) {
            this.binding.lingganEidtView.setVisibility(View.GONE);
            this.binding.doubleEidtView.setVisibility(View.GONE);
            this.binding.thirdEidtView.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the clicked view apart by identity against the binding's views. Each branch returns,
     * so exactly one action runs per tap.
     */
    @Override
    public final void onClick(View v) {
        ImgVideoBinding imgVideoBinding = this.binding;
        // Album taps report funnel step 3 before the fast-click filter, so a filtered repeat tap
        // still reports them. Then the upload count is bumped, the permission is checked, and the
        // picker opens with a JSON parameter naming the target slot. onMediaSelected reads the
        // same JSON back to route the returned file.
        if (v == imgVideoBinding.singleImgUploadView) {
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1681);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            increaseUploadCount();
            // When a permission request is pending, the picker is not opened.
            if (checkAlbumPermission()) {
                AppLog.log("jdo 去申请权限");
                return;
            }
            ImgVideoSelectPicParam imgVideoSelectPicParam = new ImgVideoSelectPicParam();
            imgVideoSelectPicParam.aiImgVideoTypeId = CropPosition.Single.id;
            imgVideoSelectPicParam.isCrop = false;
            SelectPictureActivity.open(fragmentActivity, JsonParser.toJson(imgVideoSelectPicParam), AiFeature.AI_IMG_VIDEO.id, this);
            return;
        }
        if (v == imgVideoBinding.selectDoubleLeftAlbumBtn) {
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1681);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            increaseUploadCount();
            if (checkAlbumPermission()) {
                // The slot index is stored only when a permission request is started, so the
                // permission callback can know which button asked.
                this.doubleSlot = 0;
                AppLog.log("jdo 去申请权限");
                return;
            }
            ImgVideoSelectPicParam imgVideoSelectPicParam2 = new ImgVideoSelectPicParam();
            imgVideoSelectPicParam2.aiImgVideoTypeId = CropPosition.DoubleLeft.id;
            imgVideoSelectPicParam2.isCrop = false;
            SelectPictureActivity.open(fragmentActivity, JsonParser.toJson(imgVideoSelectPicParam2), AiFeature.AI_IMG_VIDEO.id, this);
            return;
        }
        if (v == imgVideoBinding.selectDoubleRightAlbumBtn) {
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1681);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            increaseUploadCount();
            if (checkAlbumPermission()) {
                this.doubleSlot = 1;
                AppLog.log("jdo 去申请权限");
                return;
            }
            ImgVideoSelectPicParam imgVideoSelectPicParam3 = new ImgVideoSelectPicParam();
            imgVideoSelectPicParam3.aiImgVideoTypeId = CropPosition.DoubleRight.id;
            imgVideoSelectPicParam3.isCrop = false;
            SelectPictureActivity.open(fragmentActivity, JsonParser.toJson(imgVideoSelectPicParam3), AiFeature.AI_IMG_VIDEO.id, this);
            return;
        }
        if (v == imgVideoBinding.selectThirdLeftAlbumBtn) {
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1681);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            increaseUploadCount();
            if (checkAlbumPermission()) {
                this.thirdSlot = 0;
                AppLog.log("jdo 去申请权限");
                return;
            }
            ImgVideoSelectPicParam imgVideoSelectPicParam4 = new ImgVideoSelectPicParam();
            imgVideoSelectPicParam4.aiImgVideoTypeId = CropPosition.ThirdLeft.id;
            imgVideoSelectPicParam4.isCrop = false;
            SelectPictureActivity.open(fragmentActivity, JsonParser.toJson(imgVideoSelectPicParam4), AiFeature.AI_IMG_VIDEO.id, this);
            return;
        }
        if (v == imgVideoBinding.selectThirdMiddleAlbumBtn) {
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1681);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            increaseUploadCount();
            if (checkAlbumPermission()) {
                this.thirdSlot = 1;
                AppLog.log("jdo 去申请权限");
                return;
            }
            ImgVideoSelectPicParam imgVideoSelectPicParam5 = new ImgVideoSelectPicParam();
            imgVideoSelectPicParam5.aiImgVideoTypeId = CropPosition.ThirdMiddle.id;
            imgVideoSelectPicParam5.isCrop = false;
            SelectPictureActivity.open(fragmentActivity, JsonParser.toJson(imgVideoSelectPicParam5), AiFeature.AI_IMG_VIDEO.id, this);
            return;
        }
        if (v == imgVideoBinding.selectThirdRightAlbumBtn) {
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1681);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            increaseUploadCount();
            if (checkAlbumPermission()) {
                this.thirdSlot = 2;
                AppLog.log("jdo 去申请权限");
                return;
            }
            ImgVideoSelectPicParam imgVideoSelectPicParam6 = new ImgVideoSelectPicParam();
            imgVideoSelectPicParam6.aiImgVideoTypeId = CropPosition.ThirdRight.id;
            imgVideoSelectPicParam6.isCrop = false;
            SelectPictureActivity.open(fragmentActivity, JsonParser.toJson(imgVideoSelectPicParam6), AiFeature.AI_IMG_VIDEO.id, this);
            return;
        }
        // Cancel buttons empty their slot's path and thumbnail, then let the slot updater restore
        // the picker view and the button state.
        if (v == imgVideoBinding.imgSingleCancelChoose) {
            this.singleImgPath = "";
            imgVideoBinding.imgSingleChooseLocal.setImageResource(0);
            updateSingleUi(0);
            return;
        }
        if (v == imgVideoBinding.doubleLeftImgCancelChoose) {
            this.doubleLeftPath = "";
            imgVideoBinding.doubleLeftImgChooseLocal.setImageResource(0);
            updateDoubleLeftUi(0);
            return;
        }
        if (v == imgVideoBinding.doubleRightImgCancelChoose) {
            this.doubleRightPath = "";
            imgVideoBinding.doubleRightImgChooseLocal.setImageResource(0);
            updateDoubleRightUi(0);
            return;
        }
        if (v == imgVideoBinding.thirdLeftImgCancelChoose) {
            this.thirdLeftPath = "";
            imgVideoBinding.thirdLeftImgChooseLocal.setImageResource(0);
            updateThirdLeftUi(0);
            return;
        }
        if (v == imgVideoBinding.thirdMiddleImgCancelChoose) {
            this.thirdMiddlePath = "";
            imgVideoBinding.thirdMiddleImgChooseLocal.setImageResource(0);
            updateThirdMiddleUi(0);
            return;
        }
        // The right slot of the three-image mode has its own reset helper, which clears the path,
        // the image and the UI together.
        if (v == imgVideoBinding.thirdRightImgCancelChoose) {
            resetThirdRightImage();
            return;
        }
        // Tapping a thumbnail opens that slot's current path full size.
        if (v == imgVideoBinding.imgSingleChooseLocal) {
            showBigPhoto(this.singleImgPath);
            return;
        }
        if (v == imgVideoBinding.doubleLeftImgChooseLocal) {
            showBigPhoto(this.doubleLeftPath);
            return;
        }
        if (v == imgVideoBinding.doubleRightImgChooseLocal) {
            showBigPhoto(this.doubleRightPath);
            return;
        }
        if (v == imgVideoBinding.thirdLeftImgChooseLocal) {
            showBigPhoto(this.thirdLeftPath);
            return;
        }
        if (v == imgVideoBinding.thirdMiddleImgChooseLocal) {
            showBigPhoto(this.thirdMiddlePath);
            return;
        }
        if (v == imgVideoBinding.thirdRightImgChooseLocal) {
            showBigPhoto(this.thirdRightPath);
            return;
        }
        // The same-idea screen receives this fragment through a static field and the config as a
        // JSON extra. It is started from the current activity in AppContextHolder.
        if (v == imgVideoBinding.tvIdeaAll) {
            BraraRelConfigResultV4Entity configEntity = this.videoConfig;
            AiImgVideoSameIdeaActivity.sharedViewModel = this;
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, AiImgVideoSameIdeaActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", JsonParser.toJson(configEntity));
            activity.startActivity(intent);
            return;
        }
        // The overlay only covers the disabled button. It shows a hint toast while the real button
        // is disabled and does nothing otherwise.
        if (v == imgVideoBinding.tvMakeVideoNoEnabledBtn) {
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            if (!this.binding.tvMakeVideoBtn.isEnabled()) {
                Toast.makeText(fragmentActivity, "请上传图片", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A generate tap reports its funnel steps, then stops at the first gate that blocks it:
        // the usage limit (which reports step 5), the logged-out check, and the usage-permission
        // dialog. Only when all three pass does it call startGenerate.
        if (v == imgVideoBinding.tvMakeVideoBtn) {
            AppLog.log("jdo toMakeVideo");
            this.eventTracker.reportChainedFunnelEvent(3, CountManager.FUNNEL_ID_1875);
            this.eventTracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1680);
            this.eventTracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1681);
            FragmentActivity fragmentActivity2 = fragmentActivity;
            Context context = new WeakReference<>(fragmentActivity2).get();
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_IMG_VIDEO.id)) {
                this.eventTracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1680);
                return;
            }
            // The logged-out state checked here opens the login activity through the app host and
            // does not generate.
            if (UserManage.isHuaweiLoggedOut()) {
                CustomerServiceHelper.AppHost appHost = CustomerServiceHelper.getInstance().appHost;
                FragmentActivity fragmentActivity3 = fragmentActivity;
                Intent intent = new Intent();
                ((IApplication) appHost).startLoginActivity(fragmentActivity3, intent);
                return;
            }
            // A true return means a dialog is shown. PermissionConfirmListener then receives its
            // outcome, and the tap ends here.
            if (FuncLimitUtils.showUsePermIfNeeded(new PermissionConfirmListener(this))) {
                return;
            }
            startGenerate();
            return;
        }
        if (v == imgVideoBinding.clearEdit) {
            imgVideoBinding.aiBoxPrinter.setText("");
            return;
        }
        if (v == imgVideoBinding.doubleClearEdit) {
            imgVideoBinding.doubleAiBoxPrinter.setText("");
            return;
        }
        if (v == imgVideoBinding.thirdClearEdit) {
            imgVideoBinding.thirdAiBoxPrinter.setText("");
            return;
        }
        // A mode tab scrolls to the top only when it changes the mode. Single mode then tries to
        // resume effect previews, and the other two modes pause them.
        if (v == imgVideoBinding.tvSingleMode) {
            switchMode(0, this.currentMode != 0);
            tryLoadEffects();
            return;
        }
        if (v == imgVideoBinding.tvDoubleMode) {
            switchMode(1, this.currentMode != 1);
            EffectListAdapter effectListAdapter = this.effectAdapter;
            if (effectListAdapter != null) {
                effectListAdapter.pauseAllVideos(this.binding.rvTexiao);
            }
            return;
        }
        // The texiao tab always resets the effect selection to the first item, swapping the
        // highlighted group from the old index, and opens the effect page when it is not already
        // showing.
        if (v == imgVideoBinding.cTexiaoTabView) {
            EffectListAdapter effectListAdapter2 = this.effectAdapter;
            int i4 = effectListAdapter2.selectedPosition;
            if (i4 != 0) {
                effectListAdapter2.switchGroupVisibility(i4, 0);
                effectListAdapter2.selectedPosition = 0;
            }
            if (!isEffectPageShowing()) {
                enterSpecialEffect();
            }
            return;
        }
        if (v == imgVideoBinding.cLingganTabView) {
            if (isEffectPageShowing()) {
                exitSpecialEffect();
            }
            return;
        }
        if (v == imgVideoBinding.tvThirdMode) {
            switchMode(2, this.currentMode != 2);
            EffectListAdapter effectListAdapter3 = this.effectAdapter;
            if (effectListAdapter3 != null) {
                effectListAdapter3.pauseAllVideos(this.binding.rvTexiao);
            }
            return;
        }
        // Crop buttons need an image in their slot. Otherwise they show a toast and do not open
        // the crop screen.
        if (v == imgVideoBinding.threeLeftCrop) {
            if (TextUtils.isEmpty(this.thirdLeftPath)) {
                ToastUtils.showToast("请先选择图片", 0);
                return;
            }
            openCropPage(CropPosition.ThirdLeft.id);
            return;
        }
        if (v == imgVideoBinding.threeMiddleCrop) {
            if (TextUtils.isEmpty(this.thirdMiddlePath)) {
                ToastUtils.showToast("请先选择图片", 0);
                return;
            }
            openCropPage(CropPosition.ThirdMiddle.id);
            return;
        }
        if (v == imgVideoBinding.threeRightCrop) {
            if (TextUtils.isEmpty(this.thirdRightPath)) {
                ToastUtils.showToast("请先选择图片", 0);
                return;
            }
            openCropPage(CropPosition.ThirdRight.id);
            return;
        }
        // Each tap creates a new PopDSMode. Its checkbox starts from the current flag, and its
        // mode is 0 or 1, the same index setGuruChecked uses.
        if (v == imgVideoBinding.imgSingleSetDsDoor) {
            PopDSMode popDSMode = new PopDSMode(fragmentActivity, this);
            popDSMode.checkBox.setChecked(this.singleGuruChecked);
            popDSMode.mode = 0;
            popDSMode.showPopupWindow();
            return;
        }
        if (v == imgVideoBinding.imgDoubleSetDsDoor) {
            PopDSMode popDSMode2 = new PopDSMode(fragmentActivity, this);
            popDSMode2.checkBox.setChecked(this.doubleGuruChecked);
            popDSMode2.mode = 1;
            popDSMode2.showPopupWindow();
        }
    }

    /**
     * Answer to the history query made by startGenerate. i == 0 posts a UI action and stops.
     * Otherwise the stored in-progress id is reset and then set to the first record for which
     * getIsInlineOrBorn is true; the list must be non-null. A found record shows the making-remind
     * popup instead of generating, and with none found the request is submitted.
     */
    @Override
    public final void onImgVideoHistoryResult(int i, AiImgVideoHistoryEntity aiImgVideoHistoryEntity, int i2, String str) {
        if (i == 0) {
            fragmentActivity.runOnUiThread(new androidx.activity.PictureScanAndUiActions(22, this));
            return;
        }
        // Reset first, so a query that finds nothing in progress leaves the id at 0 and the next
        // startGenerate skips the history check.
        UserManage.setImgVideoBornInlineId(0);
        for (AiImgVideoHistoryEntity.ListDTO next : aiImgVideoHistoryEntity.list) {
            if (next.getIsInlineOrBorn()) {
                UserManage.setImgVideoBornInlineId(next.id);
                break;
            }
        }
        if (UserManage.getUserBean().imgVideoBornInlineId > 0) {
            if (this.makingRemindPop == null) {
                this.makingRemindPop = new PopVideoMakingRemind(fragmentActivity);
            }
            PopVideoMakingRemind popVideoMakingRemind = this.makingRemindPop;
            popVideoMakingRemind.listener = this;
            popVideoMakingRemind.showPopupWindow();
            return;
        }
        // Same aspect-ratio rule as startGenerate: 9:16 only for the three-image mode.
        if (this.currentMode == 2) {
            submitGeneration("9:16");
        } else {
            submitGeneration("");
        }
    }

    /**
     * Reapplies all user-dependent visibility by re-running onResume, which also calls
     * super.onResume again.
     */
    @Override
    public final void onUserInfoResult(UserInfoEntity userInfo, String str, int i, int i2) {
        onResume();
    }

    /**
     * Clears the right slot of the three-image mode: its path, its image and its UI, which keeps
     * generation tied to left and middle.
     */
    public final void resetThirdRightImage() {
        this.thirdRightPath = "";
        this.binding.thirdRightImgChooseLocal.setImageResource(0);
        updateThirdRightUi(0);
    }

    /**
     * Next step of the compress chain. While any entry is unchecked, it goes back to
     * compressAndUpload. Once all are done, modes 0 and 1 with the remote switch on get a
     * file-size check and an aspect-ratio check, and a failure shows a toast and stops. Every
     * other case goes straight to quaveRio.
     */
    public final void validateAndSubmit() {
        ImgCheckEntity imgCheckEntityFindUncheckedImage = findUncheckedImage();
        // videoParam must exist and hold a non-empty list when this runs, which is the case when
        // it is reached through compressAndUpload.
        if (imgCheckEntityFindUncheckedImage != null) {
            compressAndUpload(imgCheckEntityFindUncheckedImage, this);
            return;
        }
        if (UserManage.isHailuoSwitchOn()) {
            int i = this.currentMode;
            if (i == 0 || i == 1) {
                // The size limit in MB is 10 for a single image and 5 for two images.
                int i2 = i == 0 ? 10 : 5;
                boolean sizeOk;
                // Images at or above the size limit (in MB) are compressed; fail if still too large
                checkSize:
                {
                    try {
                        for (ImgCheckEntity imgCheckEntity : this.videoParam.imgPathList) {
                            // formatFileSize yields "number unit" text, which is split on the
                            // space. On Android 8 and later it counts 1000 bytes per kB, so
                            // 12,300,000 bytes reads as "12.3 MB". Only MB values are compared
                            // with the limit.
                            String string = Formatter.formatFileSize(fragmentActivity, new File(imgCheckEntity.imgPath).length());
                            String[] strArrSplit = string.split(" ");
                            String str = strArrSplit[0];
                            String str2 = strArrSplit[1];
                            AppLog.log("jdo 文件大小 formatFileSize = " + string);
                            AppLog.log("jdo sizeStr=" + str + ",sizeType=" + str2);
                            // Example: "12.3 MB" in single mode is at least 10, so the rotated
                            // bitmap is compressed with a target of 10 × 1000 into a new file in
                            // the img directory.
                            if (AppInfo.toBigDecimal(str).compareTo(new BigDecimal(i2)) >= 0 && str2.equalsIgnoreCase("MB")) {
                                String str3 = MediaFileUtils.getTalreViaDir("img") + "/" + System.currentTimeMillis() + "." + MediaFileUtils.getFileExtension(imgCheckEntity.imgPath);
                                BitmapCompressUtils.compressAndSaveToFile(i2 * 1000, getRotatedBitmap(imgCheckEntity.imgPath), str3);
                                AppLog.log("jdo compress_outPath=" + str3);
                                long length = new File(str3).length();
                                String[] strArrSplit2 = Formatter.formatFileSize(fragmentActivity, length).split(" ");
                                String str4 = strArrSplit2[0];
                                String str5 = strArrSplit2[1];
                                AppLog.log("jdo compress_outPath=" + length + ",outPath_sizeStr=" + str4 + ",outPath_sizeType=" + str5);
                                // The new file is measured the same way. If it is now under the
                                // limit, or no longer in MB, the entry points to the compressed
                                // copy and the loop continues. Otherwise the check fails.
                                if (AppInfo.toBigDecimal(str4).compareTo(new BigDecimal(i2)) < 0 || !str5.equalsIgnoreCase("MB")) {
                                    imgCheckEntity.imgPath = str3;
                                    continue;
                                }
                                sizeOk = false;
                                break checkSize;
                            }
                        }
                    } catch (Exception unused) {
                    }
                    // Reached when the loop finishes or throws. Any exception inside the loop ends
                    // the check and counts as a pass.
                    sizeOk = true;
                }
                // The toast names the limit for the current mode, 10 MB or 5 MB.
                if (!sizeOk) {
                    Toast.makeText(fragmentActivity, this.currentMode == 0 ? "图片体积超过10MB，请更换图片" : "图片体积超过5MB，请更换图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                int mode = this.currentMode;
                int totalWidth;
                int imageHeight;
                if (mode == 0) {
                    // The single image's size comes from the file's bounds, aligned with the
                    // orientation of the displayed thumbnail.
                    int[] imageDimensions = getImageDimensions(this.binding.imgSingleChooseLocal, this.videoParam.imgPathList.get(0).imgPath);
                    if (imageDimensions == null) {
                        Toast.makeText(fragmentActivity, "请更换图片后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    totalWidth = imageDimensions[0] + 0;
                    imageHeight = imageDimensions[1] + 0;
                } else if (mode == 1 && this.videoParam.imgPathList.size() == 2) {
                    // The two-image check needs exactly two entries. Reuse cases that send fewer
                    // entries skip the ratio check.
                    int[] imageDimensions2 = getImageDimensions(this.binding.doubleLeftImgChooseLocal, this.videoParam.imgPathList.get(0).imgPath);
                    if (imageDimensions2 == null) {
                        Toast.makeText(fragmentActivity, "请更换左侧图片后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int i5 = imageDimensions2[0] + 0;
                    int i6 = imageDimensions2[1] + 0;
                    int[] imageDimensions3 = getImageDimensions(this.binding.doubleRightImgChooseLocal, this.videoParam.imgPathList.get(1).imgPath);
                    if (imageDimensions3 == null) {
                        Toast.makeText(fragmentActivity, "请更换右侧图片后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A right image with zero height is rejected before it is used as a divisor
                    // below.
                    if (AppInfo.toBigDecimal(Integer.valueOf(imageDimensions3[1])).compareTo(AppInfo.toBigDecimal(Integer.valueOf(0))) == 0) {
                        Toast.makeText(fragmentActivity, "请更换右侧图片后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Right image is scaled to the left image's height and placed beside it
                    totalWidth = i5 + AppInfo.toBigDecimal(i6).multiply(AppInfo.toBigDecimal(Integer.valueOf(imageDimensions3[0]))).divide(AppInfo.toBigDecimal(Integer.valueOf(imageDimensions3[1])), 0, RoundingMode.HALF_UP).intValue();
                    // Example: two 1080x1920 images give a right width of 1920 × 1080 / 1920 =
                    // 1080. That makes a total width of 2160 and a height of 3840, a ratio of
                    // 0.56, which passes.
                    imageHeight = i6 * 2;
                } else {
                    // Any other case leaves the height at 0, so the ratio check below is skipped.
                    imageHeight = 0;
                    totalWidth = 0;
                }
                // The ratio is rounded to two decimals, and values of 2.5 or more, or 0.4 or less,
                // are rejected. Example: a single 4000x1500 image gives 2.67 and is refused, while
                // 1500x4000 gives 0.38 and is also refused.
                if (imageHeight > 0) {
                    BigDecimal bigDecimalDivide = AppInfo.toBigDecimal(totalWidth).divide(AppInfo.toBigDecimal(Integer.valueOf(imageHeight)), 2, RoundingMode.HALF_UP);
                    AppLog.log("jdo radio=" + bigDecimalDivide);
                    if (bigDecimalDivide.compareTo(AppInfo.toBigDecimal(Double.valueOf(2.5d))) >= 0 || bigDecimalDivide.compareTo(AppInfo.toBigDecimal(Double.valueOf(0.4d))) <= 0) {
                        Toast.makeText(fragmentActivity, this.currentMode == 0 ? "当前图拼尺寸不正确，请更换图片后再次生成" : "当前图片尺寸不正确，双图模式请选择尺寸为竖版的图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
        // All entries are checked and any size and ratio rules have passed, so the request is
        // sent.
        this.viewModel.quaveRio(this.videoParam);
    }

    /**
     * Receives a picked photo and routes it to a slot by the aiImgVideoTypeId carried in the JSON
     * parameter. A null result or a null uri is ignored, and an empty file path shows a toast.
     */
    @Override
    public final void onMediaSelected(LocalPictureVideoResult localPictureVideoResult, String str) {
        if (localPictureVideoResult == null) {
            return;
        }
        if (localPictureVideoResult.uri == null) {
            return;
        }
        AppLog.log(new StringBuilder("jdo filePath=").append(localPictureVideoResult.filePath).append(",param=").append(str).toString());
        // A record flagged by getIsTkPhotoId is dropped once the user picks a new photo, so
        // submitGeneration no longer reuses it.
        AiImgVideoHistoryEntity.ListDTO listDTO = this.historyItem;
        if (listDTO != null && listDTO.getIsTkPhotoId()) {
            this.historyItem = null;
        }
        // The parameter is the JSON that onClick built when it opened the picker.
        ImgVideoSelectPicParam imgVideoSelectPicParam = new GsonHelper().fromJson(ImgVideoSelectPicParam.class, str);
        if (TextUtils.isEmpty(localPictureVideoResult.filePath)) {
            Toast.makeText(fragmentActivity, "无法获取图片路径", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppInfo.toIntSafe(Integer.valueOf(imgVideoSelectPicParam.aiImgVideoTypeId)) == CropPosition.Single.id) {
            this.singleImgPath = localPictureVideoResult.filePath;
            updateSingleUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.imgSingleChooseLocal, localPictureVideoResult.filePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        }
        if (AppInfo.toIntSafe(Integer.valueOf(imgVideoSelectPicParam.aiImgVideoTypeId)) == CropPosition.DoubleLeft.id) {
            this.doubleLeftPath = localPictureVideoResult.filePath;
            updateDoubleLeftUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.doubleLeftImgChooseLocal, localPictureVideoResult.filePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        }
        if (AppInfo.toIntSafe(Integer.valueOf(imgVideoSelectPicParam.aiImgVideoTypeId)) == CropPosition.DoubleRight.id) {
            this.doubleRightPath = localPictureVideoResult.filePath;
            updateDoubleRightUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.doubleRightImgChooseLocal, localPictureVideoResult.filePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        }
        // The three-image slots also register the picked file with CropImageManager as the source
        // image for that slot. openCropPage looks those records up later.
        if (AppInfo.toIntSafe(Integer.valueOf(imgVideoSelectPicParam.aiImgVideoTypeId)) == CropPosition.ThirdLeft.id) {
            this.thirdLeftPath = localPictureVideoResult.filePath;
            CropImageManager.getInstance().insertSourceImage(CropPosition.ThirdLeft.id, this.thirdLeftPath);
            updateThirdLeftUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdLeftImgChooseLocal, localPictureVideoResult.filePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        }
        if (AppInfo.toIntSafe(Integer.valueOf(imgVideoSelectPicParam.aiImgVideoTypeId)) == CropPosition.ThirdMiddle.id) {
            this.thirdMiddlePath = localPictureVideoResult.filePath;
            CropImageManager.getInstance().insertSourceImage(CropPosition.ThirdMiddle.id, this.thirdMiddlePath);
            updateThirdMiddleUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdMiddleImgChooseLocal, localPictureVideoResult.filePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        }
        if (AppInfo.toIntSafe(Integer.valueOf(imgVideoSelectPicParam.aiImgVideoTypeId)) == CropPosition.ThirdRight.id) {
            this.thirdRightPath = localPictureVideoResult.filePath;
            CropImageManager.getInstance().insertSourceImage(CropPosition.ThirdRight.id, this.thirdRightPath);
            updateThirdRightUi(1);
            ImageLoadUtils.loadImageWithSize(fragmentActivity, this.binding.thirdRightImgChooseLocal, localPictureVideoResult.filePath, ImageLayoutUtils.dpToPx(94), getThumbWidth());
        }
    }

    /**
     * Each pass that finds laid-out items hands the list to updateVideoPlayback. The retries have
     * no limit of their own; they stop when items appear or when onDestroyView clears the handler.
     */
    public final void waitForEffectsLoaded() {
        ViewGroup viewGroup = this.binding.rvTexiao;
        // Retry every 300 ms until the effect list has laid out its items
        if (viewGroup.getChildCount() > 0) {
            AppLog.log("jdo 加载结束");
            this.effectAdapter.updateVideoPlayback(this.binding.rvTexiao);
        } else {
            AppLog.log("jdo 没有加载结束开始等待加载");
            // Re-entering through the fragment keeps the check against the current binding and
            // adapter on each retry.
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ImgVideoFragment.this.waitForEffectsLoaded();
                }
            }, 300L);
        }
    }

    /**
     * Returns the prompt box of the current mode. An unknown mode gives an empty string.
     */
    public final String getCurrentInputText() {
        int i = this.currentMode;
        if (i == 0) {
            return this.binding.aiBoxPrinter.getText().toString();
        }
        if (i == 1) {
            return this.binding.doubleAiBoxPrinter.getText().toString();
        }
        if (i == 2) {
            return this.binding.thirdAiBoxPrinter.getText().toString();
        }
        return "";
    }

    /**
     * Width available to one thumbnail: the screen width minus 28 dp, split across the mode's
     * slots. Example: a 1080 px screen where 28 dp is 84 px leaves 996, so mode 1 gets 498 and
     * mode 2 gets 332.
     */
    public final int getThumbWidth() {
        int width = AppInfo.getScreenWidth(AppContextHolder.getCurrentActivity()) - ImageLayoutUtils.dpToPx(28);
        int i = this.currentMode;
        if (i == 0) {
            return width;
        }
        if (i == 1) {
            return width / 2;
        }
        return i == 2 ? width / 3 : width;
    }

    /**
     * Returns the source file's width and height, swapped when needed so they match the
     * orientation of the bitmap shown in the view. A missing drawable shows a toast and returns
     * null. The drawable must be a BitmapDrawable for the cast.
     */
    public final int[] getImageDimensions(ImageView imageView, String str) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
        if (bitmapDrawable == null) {
            Toast.makeText(fragmentActivity, "图片已损坏，请更换", Toast.LENGTH_SHORT).show();
            return null;
        }
        Bitmap bitmap = bitmapDrawable.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // inJustDecodeBounds reads only the header, so no full bitmap is allocated. If the file
        // cannot be decoded, outWidth and outHeight are -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int imageWidth;
        int imageHeight;
        // Swap the file's sides when its orientation differs from the displayed bitmap
        if (width > height && outWidth < outHeight) {
            imageHeight = outWidth;
            imageWidth = outHeight;
        } else {
            imageWidth = outWidth;
            imageHeight = outHeight;
        }
        // Opposite case: the displayed bitmap is portrait but the file reads landscape. Example: a
        // 4000x3000 file shown as a portrait thumbnail is reported as 3000x4000.
        if (width < height && imageWidth > imageHeight) {
            imageWidth = outHeight;
            imageHeight = outWidth;
        }
        AppLog.log("jdo 原图 imageWidth=" + imageWidth + ",imageHeight=" + imageHeight);
        return new int[]{imageWidth, imageHeight};
    }

    /**
     * Decodes the file and rotates it upright from its EXIF orientation: 3 is 180°, 6 is 90° and 8
     * is 270°; every other value leaves 0°. It returns null when the file cannot be decoded. The
     * rotation is applied about the bitmap's centre.
     */
    public final Bitmap getRotatedBitmap(String str) {
        AppLog.log("getRotatedBitmap filePath = " + str);
        Bitmap bitmap = BitmapFactory.decodeFile(str);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = 0;
        Matrix matrix = new Matrix();
        try {
            // Orientation 1 is the default when the tag is absent, which leads to no rotation.
            int orientation = new androidx.exifinterface.media.ExifInterface(str).getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1);
            AppLog.log("devkay 图片旋转角度 = " + orientation);
            if (orientation != 3) {
                if (orientation != 6) {
                    if (orientation == 8) {
                        i = 270;
                    }
                } else {
                    i = 90;
                }
            } else {
                i = 180;
            }
            matrix.postRotate(i, width / 2.0f, height / 2.0f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Delete results need no action on this page.
     */
    @Override
    public final void onDeleteResult(int code, String msg) {
    }

    /**
     * Retry results need no action on this page.
     */
    @Override
    public final void onRetryResult(int i, int i2, String str) {
    }
}
