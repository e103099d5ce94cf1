/*
 * Drives the screen that turns a picked or previously used photo into a redrawn image in a chosen
 * style and similarity. The setup hooks (createView, initListener, initView) build the view
 * binding, register the permission and picker launchers, attach the view-model observers and
 * request the style list. An upload tap checks storage permission and opens the picture selector,
 * which hands the chosen file back through onMediaSelected. That method downscales the file, sizes
 * the preview and switches the screen into redraw mode. The bottom button checks the shared state
 * (imagePath, historyMode, historyEntity, selectedStyle, similarity) and, where this code starts
 * the job itself, passes the prepared image to RedrawViewModel.startRedraw.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.BitmapCompressUtils;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.libpicredraw.R;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.entities.RedrawStyleEntity;
import com.fentedex.libpicredraw.entities.RenditionSimilarityEnum;
import com.fentedex.libpicredraw.pop.PopBigPhoto;
import com.fentedex.libpicredraw.pop.PopIxnoZaMakingRemind;
import com.fentedex.libpicredraw.widgets.CircleSeekBar;
import com.fentedex.onetapaicameraplus.IApplication;

import app.feature.AiFeature;
import app.picture.callback.MediaSelectedListener;
import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import app.ixnoza.adapter.StyleAdapter;
import ai.quaverio.DetailResultCallback;
import ai.quaverio.RedrawViewModel;
import ai.redraw.cache.IxnoZaManager;
import talrevia.ViewModelFactory;
import files.FileCheck;
import views.ViewFinder;
import com.fentedex.baselib.mgr.AppContextHolder;
import contracts.PickImageContract;
import contracts.RequestPermissionsContract;
import databinding.FragmentAiPicRedrawBinding;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Acts as its own click handler for every tappable view, as the style adapter's item callback, as
 * the similarity seek bar's callback and as the picture selector's result listener, so the
 * user-input paths all meet in this one object.
 */
public class MellaZoRedrawFragment extends BaseFragment<UserReporter> implements BaseViewHolder.OnItemLongClickListener, CircleSeekBar.SeekBarChangeCallBack, PopIxnoZaMakingRemind.OnRemindListener, MediaSelectedListener {
    /**
     * Launcher for the storage-permission request; UserManage.requestPermission is given it, and
     * its result goes to PermissionResultCallback.
     */
    public ActivityResultLauncher<String[]> albumLauncher;
    public FragmentAiPicRedrawBinding binding;
    /**
     * Similarity sent with each redraw request through its similarity value; initListener starts
     * it at ZDXS.
     */
    public RenditionSimilarityEnum similarity;
    public StyleAdapter styleAdapter;
    public RedrawViewModel viewModel;
    public Handler handler;
    /**
     * Local file sent for redraw. It is emptied when the screen leaves redraw mode and replaced
     * when a downscaled, recompressed or cached copy is made.
     */
    public String imagePath;
    public PopBigPhoto bigPhotoPopup;
    public PopIxnoZaMakingRemind remindPopup;
    /**
     * Style chosen in the grid; while it is null the bottom button refuses to start a redraw.
     */
    public RedrawStyleEntity selectedStyle;
    /**
     * When true, the bottom button redraws historyEntity's remote image instead of imagePath, and
     * the preview popup shows that URL; setRedrawMode(false) clears both fields.
     */
    public boolean historyMode = false;
    public IxnoZaHistoryEntity historyEntity;
    public static final int UNSET_FLAG = 0;
    public CountManager statTracker;

    /**
     * Refreshes the points badge on every resume, so a balance that changed on another screen
     * shows on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Only VIP users see their remaining redraw points; for everyone else the whole point
        // group is hidden.
        if (UserManage.isVip()) {
            binding.tvPoints.setText(UserManage.getUserBean().mellaZoRedrawPoints + "");
            binding.gPointView.setVisibility(View.VISIBLE);
        } else {
            binding.gPointView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the feature's history page through the shared helper, then finishes the host activity,
     * so the user lands on that page.
     */
    public final void closePage() {
        CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_REDRAW.id);
        fragmentActivity.finish();
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    /**
     * Inflates the layout and checks that each required child exists before building the binding;
     * a missing view fails fast instead of causing a null dereference later.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_ai_pic_redraw, null, false);
        // i always holds the id looked up last, so the exception at the end can name the view that
        // was not found.
        int i = R.id.bg_cv;
        CardView cardView = (CardView) ViewFinder.findChildViewById(i, rootView);
        if (cardView != null) {
            i = R.id.bottom_btn_bg;
            View bottomBtnBg = ViewFinder.findChildViewById(i, rootView);
            if (bottomBtnBg != null) {
                i = R.id.c_bottom_view;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                if (constraintLayout != null) {
                    // The root is cast directly, because the binding needs the root itself as a
                    // ConstraintLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    i = R.id.g_point_view;
                    Group gPointView = (Group) ViewFinder.findChildViewById(i, rootView);
                    if (gPointView != null) {
                        i = R.id.home_llc;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(i, rootView);
                        if (linearLayoutCompat != null) {
                            i = R.id.home_sv;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(i, rootView);
                            if (nestedScrollView != null) {
                                i = R.id.img_del_upload;
                                ImageView imgDelUpload = (ImageView) ViewFinder.findChildViewById(i, rootView);
                                if (imgDelUpload != null) {
                                    i = R.id.img_fun;
                                    ImageView imgFun = (ImageView) ViewFinder.findChildViewById(i, rootView);
                                    if (imgFun != null) {
                                        i = R.id.img_points;
                                        ImageView imgPoints = (ImageView) ViewFinder.findChildViewById(i, rootView);
                                        if (imgPoints != null) {
                                            i = R.id.img_upload;
                                            ImageView imgUpload = (ImageView) ViewFinder.findChildViewById(i, rootView);
                                            if (imgUpload != null) {
                                                i = R.id.redraw_similarity_c;
                                                ConstraintLayout redrawSimilarityC = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                                                if (redrawSimilarityC != null) {
                                                    i = R.id.rv_style;
                                                    RecyclerView rvStyle = (RecyclerView) ViewFinder.findChildViewById(i, rootView);
                                                    if (rvStyle != null) {
                                                        i = R.id.show_upload_img_c;
                                                        ConstraintLayout showUploadImgC = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                                                        if (showUploadImgC != null) {
                                                            i = R.id.similarity_bar_c;
                                                            ConstraintLayout similarityBarC = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                                                            if (similarityBarC != null) {
                                                                i = R.id.similarity_llc;
                                                                LinearLayoutCompat similarityLlc = (LinearLayoutCompat) ViewFinder.findChildViewById(i, rootView);
                                                                if (similarityLlc != null) {
                                                                    i = R.id.similarity_seekbar;
                                                                    CircleSeekBar similaritySeekbar = (CircleSeekBar) ViewFinder.findChildViewById(i, rootView);
                                                                    if (similaritySeekbar != null) {
                                                                        i = R.id.similarity_title_c;
                                                                        ConstraintLayout similarityTitleC = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                                                                        if (similarityTitleC != null) {
                                                                            i = R.id.style_c;
                                                                            ConstraintLayout styleC = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                                                                            if (styleC != null) {
                                                                                i = R.id.tv_make_hint;
                                                                                TextView tvMakeHint = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                if (tvMakeHint != null) {
                                                                                    i = R.id.tv_points;
                                                                                    TextView tvPoints = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                    if (tvPoints != null) {
                                                                                        i = R.id.tv_qiang;
                                                                                        TextView tvQiang = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                        if (tvQiang != null) {
                                                                                            i = R.id.tv_ruo;
                                                                                            TextView tvRuo = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                            if (tvRuo != null) {
                                                                                                i = R.id.tv_safe_hint;
                                                                                                TextView tvSafeHint = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                                if (tvSafeHint != null) {
                                                                                                    i = R.id.tv_similarity_detail;
                                                                                                    TextView tvSimilarityDetail = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                                    if (tvSimilarityDetail != null) {
                                                                                                        i = R.id.tv_similarity_title;
                                                                                                        TextView tvSimilarityTitle = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                                        if (tvSimilarityTitle != null) {
                                                                                                            i = R.id.tv_style_title;
                                                                                                            TextView tvStyleTitle = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                                            if (tvStyleTitle != null) {
                                                                                                                i = R.id.tv_upload_btn;
                                                                                                                TextView tvUploadBtn = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                                                if (tvUploadBtn != null) {
                                                                                                                    i = R.id.tv_violation;
                                                                                                                    TextView tvViolation = (TextView) ViewFinder.findChildViewById(i, rootView);
                                                                                                                    if (tvViolation != null) {
                                                                                                                        i = R.id.upload_bg_c;
                                                                                                                        ConstraintLayout uploadBgC = (ConstraintLayout) ViewFinder.findChildViewById(i, rootView);
                                                                                                                        if (uploadBgC != null) {
                                                                                                                            // Several views found above are checked for presence
                                                                                                                            // but are not passed to the binding; the binding
                                                                                                                            // holds only the ones the fragment uses.
                                                                                                                            binding = new FragmentAiPicRedrawBinding(rootLayout, bottomBtnBg, gPointView, imgDelUpload, imgFun, imgUpload, rvStyle, showUploadImgC, similaritySeekbar, tvMakeHint, tvPoints, tvSimilarityDetail, tvUploadBtn, tvViolation);
                                                                                                                            return rootLayout;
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
        // Reached only when one lookup returned null; getResourceName turns that id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
    }

    /**
     * Requests the style list; DetailResultCallback is bound to the view model held at this
     * moment, so viewModel must already be set when this runs.
     */
    @Override
    public final void initView() {
        RedrawViewModel redrawViewModel = viewModel;
        DataService.getEnqueue("https://host.example" + "/talrevia/styles", new DetailResultCallback(redrawViewModel));
    }

    /**
     * Sets up the screen's behaviour: funnel step 2, the style grid, activity-result launchers,
     * view-model observers and click listeners.
     */
    @Override
    public final void initListener() {
        CountManager funnelReporterInstance = CountManager.getInstance();
        this.statTracker = funnelReporterInstance;
        // Funnel step 2 is recorded for both funnels when the screen is set up; later steps are 3
        // on an upload tap, 4 on a make tap and 5 when the usage limit stops it.
        funnelReporterInstance.reportFunnelEvent(2, CountManager.FUNNEL_ID_1682);
        this.statTracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1683);
        this.handler = new Handler();
        // The styles are shown in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.fragmentActivity, 3);
        binding.rvStyle.setLayoutManager(gridLayoutManager);
        StyleAdapter styleAdapter = new StyleAdapter(this.fragmentActivity);
        this.styleAdapter = styleAdapter;
        // The adapter reports item events to this fragment, which handles them in onItemLongClick.
        styleAdapter.itemClickCallback = this;
        binding.rvStyle.setAdapter(styleAdapter);
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this happens during setup and not inside onClick.
        this.albumLauncher = registerForActivityResult(new RequestPermissionsContract(), new PermissionResultCallback(this));
        registerForActivityResult(new PickImageContract(), new SinglePhotoResultCallback(this));
        // The view model is scoped to the host activity, so other fragments of the same activity
        // get the same instance and its LiveData.
        this.viewModel = new ViewModelProvider(this.fragmentActivity, new ViewModelFactory()).get(RedrawViewModel.class);
        // History is observed with the activity's lifecycle, while loading, result and error are
        // observed with the fragment's lifecycle.
        this.viewModel.historyLiveData.observe(this.fragmentActivity, new IxnoZaHistoryObserver(this));
        this.viewModel.loading.observe(this, new LoadingStateObserver(this));
        this.viewModel.resultLiveData.observe(this, new RedrawStylesObserver(this));
        this.viewModel.errorLiveData.observe(this, new RedrawStartObserver(this));
        binding.tvUploadBtn.setOnClickListener(this);
        binding.imgDelUpload.setOnClickListener(this);
        binding.bottomBtnBg.setOnClickListener(this);
        binding.imgUpload.setOnClickListener(this);
        binding.imgFun.setOnClickListener(this);
        // Changes to the similarity seek bar are reported to this fragment through the
        // SeekBarChangeCallBack interface.
        binding.similaritySeekbar.setSeekBarChangeCallBack(this);
        this.similarity = RenditionSimilarityEnum.ZDXS;
    }

    /**
     * Dispatches on view identity, checking one view after another; the upload and bottom-button
     * branches each end in a return once handled.
     */
    @Override
    public final void onClick(View v) {
        // The funnel events are sent before the fast-click guard, so quick repeat taps are still
        // counted as step 3.
        if (v == binding.tvUploadBtn) {
            this.statTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1682);
            this.statTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1683);
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            // Stays true while the album permission still has to be granted
            boolean permissionMissing = true;
            // From API 33 the READ_MEDIA_IMAGES permission is checked; on older releases
            // WRITE_EXTERNAL_STORAGE is checked, and read plus write are requested together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // -1 is PackageManager.PERMISSION_DENIED.
                if (AppContextHolder.getContext().checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == -1) {
                    // If the user has denied storage before, a dialog explaining the need is shown
                    // instead of asking the system again; the picker is not opened in either case.
                    if (!PrefsUtils.getStorePermissionDenied()) {
                        UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.albumLauncher, getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, "android.permission.READ_MEDIA_IMAGES");
                    } else {
                        ReminderDialogs.showMessageDialog(this.fragmentActivity, 1002, "请开启手机存储权限，为您提供上传图片功能");
                    }
                } else {
                    permissionMissing = false;
                }
            } else if (AppContextHolder.getContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                if (!PrefsUtils.getStorePermissionDenied()) {
                    UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.albumLauncher, getString(com.fentedex.baselib.R.string.string_request_album_read_permission), false, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    ReminderDialogs.showMessageDialog(this.fragmentActivity, 1002, "请开启手机存储权限，为您提供上传图片功能");
                }
            } else {
                permissionMissing = false;
            }
            if (permissionMissing) {
                return;
            }
            // Passes this fragment as the listener, so the chosen file comes back through
            // onMediaSelected.
            SelectPictureActivity.open(AiFeature.AI_PIC_REDRAW.id, this);
            return;
        }
        if (v == binding.imgDelUpload) {
            setRedrawMode(false);
            return;
        }
        // Makes a redraw. The checks run in order: an image is shown, the usage limit, the login
        // condition, an image path or history entry, a chosen style, and only then the image is
        // prepared.
        if (v == binding.bottomBtnBg) {
            this.statTracker.reportChainedFunnelEvent(3, CountManager.FUNNEL_ID_1875);
            this.statTracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1682);
            this.statTracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1683);
            // A visible upload button means setRedrawMode(true) has not run, so there is no image
            // yet.
            if (binding.tvUploadBtn.getVisibility() == View.VISIBLE) {
                Toast.makeText(this.fragmentActivity, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Context context = new WeakReference<>(fragmentActivity).get();
            // When the feature's usage limit is reached, only funnel step 5 is recorded here and
            // nothing else runs.
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_PIC_REDRAW.id)) {
                this.statTracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1682);
                return;
            }
            // Under the channel and login condition checked here, the app's login screen is opened
            // instead of making the redraw.
            if (AppInfo.isHuaweiChannel() && !UserManage.isLoggedOut()) {
                ((IApplication) CustomerServiceHelper.getInstance().appHost).startLoginActivity(this.fragmentActivity, new Intent());
                return;
            }
            // In history mode an empty imagePath is allowed, because the image comes from
            // historyEntity.imgUrl.
            if (TextUtils.isEmpty(this.imagePath) && !this.historyMode) {
                Toast.makeText(this.fragmentActivity, "请上传图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.selectedStyle == null) {
                Toast.makeText(this.fragmentActivity, "请选择风格", Toast.LENGTH_SHORT).show();
                return;
            }
            // The remote history image is mapped to a local cache path; if that file exists it is
            // redrawn at once, otherwise a loading state is shown and the download is handed to
            // ImageUploadCallback with the target path.
            if (this.historyMode) {
                String imgUrl = this.historyEntity.imgUrl;
                String localPath = IxnoZaManager.buildLocalPath(imgUrl);
                if (IxnoZaManager.isFileCached(localPath)) {
                    this.imagePath = localPath;
                    this.viewModel.startRedraw(localPath, this.selectedStyle.style, this.similarity.similarity);
                    return;
                } else {
                    showLoading();
                    IxnoZaManager.loadImage(new ImageUploadCallback(this, localPath), imgUrl);
                    return;
                }
            }
            // Converts bytes to megabytes. For example 15,728,640 bytes gives 15,728,640 / 1024 /
            // 1024 = 15.0 MB.
            float fileSizeMb = new File(this.imagePath).length() / 1024.0f / 1024.0f;
            AppLog.debug("dbg 文件大小 fileSizeMb = " + fileSizeMb);
            String talreViaDir = MediaFileUtils.getTalreViaDir("redraw");
            // The copy or compressed output is named from the current time in milliseconds plus
            // the source extension, e.g. "<millis>.jpg", inside the "redraw" directory.
            String fileName = System.currentTimeMillis() + "." + MediaFileUtils.getFileExtension(this.imagePath);
            String outPath = (talreViaDir + "/" + fileName);
            // Images of 10 MB or more are rotated by their EXIF orientation and recompressed first
            if (AppInfo.toBigDecimal(fileSizeMb).compareTo(AppInfo.toBigDecimal((Object) 10)) >= 0) {
                String filePath = this.imagePath;
                AppLog.debug("getRotatedBitmap filePath = " + filePath);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                if (bitmap == null) {
                    bitmap = null;
                } else {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    try {
                        // A missing orientation tag gives the default 1, which maps to no
                        // rotation.
                        int attributeInt = new ExifInterface(filePath).getAttributeInt("Orientation", 1);
                        AppLog.debug("trace 图片旋转角度 = " + attributeInt);
                        // EXIF orientation 3 rotates by 180°, 6 by 90° and 8 by 270°; any other
                        // value rotates by 0°. The turn is about the bitmap's centre, and
                        // createBitmap with filtering applies it.
                        matrix.postRotate(attributeInt != 3 ? attributeInt != 6 ? attributeInt != 8 ? 0.0f : 270.0f : 90.0f : 180.0f, width / 2.0f, height / 2.0f);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Writes the recompressed bitmap to outPath, so the redraw uses that copy and the
                // original file is left as it was.
                BitmapCompressUtils.compressAndSaveToFile(10000, bitmap, outPath);
                AppLog.debug("dbg compress_outPath=" + outPath);
                // The output is measured again; only a result under 10 MB is used for the redraw.
                // Otherwise a toast asks for a different image and imagePath keeps the original.
                if (AppInfo.toBigDecimal(new File(outPath).length() / 1024.0f / 1024.0f).compareTo(AppInfo.toBigDecimal((Object) 10)) < 0) {
                    this.imagePath = outPath;
                    this.viewModel.startRedraw(outPath, this.selectedStyle.style, this.similarity.similarity);
                    return;
                } else {
                    Toast.makeText(this.fragmentActivity, "图片体积超过10MB，请更换图片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Files under 10 MB are copied unchanged into the redraw directory under the
            // timestamped name; the next step happens in ImageUploadCallback2 after the copy.
            MediaFileUtils.copyFile(this.imagePath, talreViaDir, fileName, new ImageUploadCallback2(this));
            return;
        }
        // Tapping the preview opens a full-size popup that a touch outside dismisses.
        if (v == binding.imgUpload) {
            PopBigPhoto popBigPhoto = new PopBigPhoto(this.fragmentActivity);
            this.bigPhotoPopup = popBigPhoto;
            // In history mode the popup shows the remote URL, otherwise the local imagePath; the
            // image is loaded only if the popup's ImageView already exists.
            if (this.historyMode) {
                String imgUrl = this.historyEntity.imgUrl;
                popBigPhoto.imageUrl = imgUrl;
                ImageView imageView = popBigPhoto.localImage;
                if (imageView != null) {
                    ImageLoadUtils.loadImageIfAlive(popBigPhoto.hostContext, imageView, imgUrl);
                }
                popBigPhoto.setOutSideDismiss(true);
                popBigPhoto.setOutSideTouchable(true);
            } else {
                popBigPhoto.imageUrl = this.imagePath;
                ImageView imageView2 = popBigPhoto.localImage;
                if (imageView2 != null) {
                    ImageLoadUtils.loadImageIfAlive(popBigPhoto.hostContext, imageView2, this.imagePath);
                }
                popBigPhoto.setOutSideDismiss(true);
                popBigPhoto.setOutSideTouchable(true);
            }
            this.bigPhotoPopup.showPopupWindow();
        }
    }

    /**
     * Switches the screen between "image present" (true) and "no image" (false). The visibility of
     * tvUploadBtn set here is what the bottom-button check reads later.
     */
    public final void setRedrawMode(boolean redraw) {
        // The true branch changes only the views; imagePath and the history fields must already be
        // set by the caller.
        if (redraw) {
            binding.tvUploadBtn.setVisibility(View.GONE);
            binding.imgFun.setVisibility(View.GONE);
            binding.imgUpload.setVisibility(View.VISIBLE);
            binding.imgDelUpload.setVisibility(View.VISIBLE);
            // The highlighted button background and dark text mark that a redraw can be started.
            binding.bottomBtnBg.setBackground(this.fragmentActivity.getDrawable(R.drawable.shape_corner_gradient_8cf0f2_92c0f6_21dp));
            binding.tvPoints.setTextColor(this.fragmentActivity.getColor(com.fentedex.baselib.R.color.color_111111));
            binding.tvMakeHint.setTextColor(this.fragmentActivity.getColor(com.fentedex.baselib.R.color.color_111111));
            binding.tvViolation.setVisibility(View.GONE);
            return;
        }
        // Leaving redraw mode also ends history mode and drops the entity, so a later make tap
        // cannot reuse an old history image.
        this.historyMode = false;
        this.historyEntity = null;
        binding.imgDelUpload.setVisibility(View.GONE);
        // Resource 0 clears the preview's drawable so the previous image is not kept in the view.
        binding.imgUpload.setImageResource(0);
        binding.bottomBtnBg.setBackground(this.fragmentActivity.getDrawable(R.drawable.shape_corner_solid_484848_21dp));
        binding.tvPoints.setTextColor(this.fragmentActivity.getColor(com.fentedex.baselib.R.color.color_white_FFF));
        binding.tvMakeHint.setTextColor(this.fragmentActivity.getColor(com.fentedex.baselib.R.color.color_white_FFF));
        binding.tvUploadBtn.setVisibility(View.VISIBLE);
        binding.imgUpload.setVisibility(View.GONE);
        binding.imgFun.setVisibility(View.VISIBLE);
        // The empty path makes the bottom button's empty check fail until a new image is chosen.
        this.imagePath = "";
        binding.tvViolation.setVisibility(View.GONE);
    }

    /**
     * Handles the picture chosen in the selector: checks the file, downscales it if needed, sizes
     * the preview to fit its container and enters redraw mode.
     */
    @Override
    public final void onMediaSelected(LocalPictureVideoResult selectedFile, String exiFileUrl) {
        if (selectedFile == null || selectedFile.uri == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String talreViaDir = MediaFileUtils.getTalreViaDir("ai_pic_redraw");
        // A scaled copy would go to the "ai_pic_redraw" directory, named by the current millis
        // followed by the original file name, to avoid name clashes.
        File file = new File(talreViaDir, String.valueOf(currentTimeMillis).concat(selectedFile.fileName));
        String filePath = selectedFile.filePath;
        if (!FileCheck.exists(filePath)) {
            Toast.makeText(this.fragmentActivity, "无法获取图片文件，请更换其他文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // imagePath is set before decoding, so if decoding fails below, the path stays set to this
        // file while the screen remains in upload mode.
        this.imagePath = filePath;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            Toast.makeText(this.fragmentActivity, "无法获取图片文件，请更换其他文件", Toast.LENGTH_SHORT).show();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scale down so that the longer side is at most 1024 px
        boolean scaled = false;
        // The longer side is capped at 1024 px and the aspect ratio kept. For example 4000×3000
        // becomes 1024×(1024/4000×3000)=1024×768. A square image takes the height branch, so
        // 2000×2000 becomes 1024×1024.
        if (width > height) {
            if (width > 1024) {
                height = (int) ((float) 1024 / width * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, 1024, height, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + height);
                width = 1024;
                scaled = true;
            }
        } else if (height > 1024) {
            // For example 3000×4000 becomes (1024/4000×3000)×1024 = 768×1024.
            width = (int) ((float) 1024 / height * width);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, 1024, true);
            AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + width);
            height = 1024;
            scaled = true;
        }
        // Only a scaled bitmap is written out as PNG. The callback switches imagePath to the saved
        // copy, and an empty returned path leaves the original path in place.
        if (scaled) {
            String path = file.getPath();
            MediaFileUtils.saveBitmapAsPng(bitmap, new MediaFileUtils.PathCallback() {
                @Override
                public final void onPath(String savedPath) {
                    if (savedPath.isEmpty()) {
                        return;
                    }
                    AppLog.info("压缩图片下载成功");
                    MellaZoRedrawFragment.this.imagePath = savedPath;
                }
            }, path);
        }
        StringBuilder sizeLog = new StringBuilder("图片上传 - 压缩后实际图片尺寸，宽度：");
        sizeLog.append(width);
        sizeLog.append("  高度：");
        sizeLog.append(height);
        AppLog.info(sizeLog.toString());
        ViewGroup.LayoutParams layoutParams = binding.imgUpload.getLayoutParams();
        // The preview is fitted into the measured container. Before layout both sizes are 0, so
        // heightRatio is 0, the width test fails and the preview gets 0×0.
        int measuredWidth = binding.showUploadImgC.getMeasuredWidth();
        int measuredHeight = binding.showUploadImgC.getMeasuredHeight();
        StringBuilder viewLog = new StringBuilder("图片上传 - 修改前 ImageView 尺寸，宽度：");
        viewLog.append(layoutParams.width);
        viewLog.append("  高度：");
        viewLog.append(measuredHeight);
        AppLog.info(viewLog.toString());
        float containerHeight = measuredHeight;
        float imageHeight = height;
        float heightRatio = containerHeight / imageHeight;
        float imageWidth = width;
        // If filling the container's height would make the image wider than the container, it
        // fills the width instead. For example, in a 900×600 container a 1024×768 image gives
        // 600/768=0.78125, so 800×600 fits by height; a 1024×512 image gives
        // 1.171875×1024=1200>900, so it becomes (900 − 1dp) wide and 900/1024×512=450 high.
        if (heightRatio * imageWidth > measuredWidth) {
            layoutParams.width = (int) (measuredWidth - getResources().getDimension(com.fentedex.baselib.R.dimen.dp_1));
            layoutParams.height = (int) ((measuredWidth / imageWidth) * imageHeight);
        } else {
            layoutParams.width = (int) (heightRatio * imageWidth);
            layoutParams.height = measuredHeight;
        }
        // Redraw mode is entered before loading, so the preview ImageView is visible when the
        // image is put into it.
        setRedrawMode(true);
        ImageLoadUtils.loadImageIfAlive(this.fragmentActivity, binding.imgUpload, this.imagePath);
    }

    /**
     * Marks the tapped style as selected in the adapter, redraws the grid so the highlight moves,
     * and stores the style that the bottom button sends.
     */
    @Override
    public final void onItemLongClick(BaseViewHolder holder, Object data, int position) {
        RedrawStyleEntity redrawStyleEntity = (RedrawStyleEntity) data;
        StyleAdapter styleAdapter = this.styleAdapter;
        styleAdapter.selectedIndex = position;
        styleAdapter.notifyDataChanged();
        this.selectedStyle = redrawStyleEntity;
    }
}
