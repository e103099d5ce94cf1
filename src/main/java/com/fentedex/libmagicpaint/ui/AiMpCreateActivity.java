/*
 * Runs the screen where the user picks a character and starts magic-paint generation for one
 * source image. launch packs the level ids, title, image URL and feature id into an intent.
 * initData reads them back, copies views out of the binding that createContentView built, and
 * registers observers on three activity-scoped view models whose LiveData drive the UI. initView
 * reads pointsView, modelViewModel and imgUrl, so it needs the fields that initData sets. onResume
 * reloads the character history each time, and a tap on the generate view passes network, login
 * and usage-limit checks before it requests history, whose result NorteMexHistoryObserver handles.
 */
package com.fentedex.libmagicpaint.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.nortemex.adapter.FigureAdapter;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import talrevia.ViewModelFactory;
import app.feature.AiFeature;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.viewmodel.AiNorteMexDataViewModel;
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel;
import com.fentedex.libmagicpaint.viewmodel.AiMpModelViewModel;
import com.fentedex.libmagicpaint.viewmodel.FourthLevelDataCallback;
import com.fentedex.libmagicpaint.widgets.AiMpCharacterControlView;
import com.fentedex.onetapaicameraplus.IApplication;

import com.fentedex.baselib.mgr.AppContextHolder;
import databinding.AiMpCreateBinding;
import views.ViewFinder;

import java.lang.ref.WeakReference;

import okhttp3.FormBody;

public class AiMpCreateActivity extends BaseBindActivity<UserReporter> implements BaseViewHolder.OnItemLongClickListener {
    /**
     * Starts the screen from whatever activity AppContextHolder reports as current. The extra keys
     * written here must match the ones initData reads, and the page-from value is always the
     * magic-paint feature id.
     */
    public static void launch(String title, int firstLevelId, int secondLevelId, String imgUrl) {
        int pageFrom = AiFeature.AI_MAGIC_PAINT.id;
        Activity activity = AppContextHolder.getCurrentActivity();
        Intent intent = new Intent(activity, AiMpCreateActivity.class);
        intent.putExtra("KEY_FIRST_LEVEL_ID", firstLevelId);
        intent.putExtra("KEY_SECOND_LEVEL_ID", secondLevelId);
        intent.putExtra("KEY_PAGE_TITLE", title);
        intent.putExtra("KEY_IMG_URL", imgUrl);
        intent.putExtra("KEY_PAGE_FROM", pageFrom);
        activity.startActivity(intent);
    }


    /**
     * Built in createContentView. initData copies its views into the fields below, so those fields
     * are null until initData runs.
     */
    public AiMpCreateBinding binding;
    public ImageView imgPageClose;
    public ImageView imgHistory;
    public TextView tvPageTitle;
    public ImageView imgExamplePic;
    public RecyclerView recyclerViewFigure;
    public View viewClickBorn;
    /**
     * Source image URL from the intent. It is shown in the example picture and sent as the
     * thirdImg form field in initView.
     */
    public String imgUrl;
    public AiNorteMexDataViewModel magicViewModel;
    public AiMpModelViewModel modelViewModel;
    public AiBoxPointsView pointsView;
    public CountManager tracker;
    public FigureAdapter figureAdapter;
    public AiMpCharacterControlView characterControlView;
    public AiMpCharacterViewModel characterViewModel;
    /**
     * Level ids read from the intent. They default to 0 when the extra is absent.
     */
    public int firstLevelId;
    public int secondLevelId;
    /**
     * Feature id from the intent, passed on when the history page opens.
     */
    public int pageFrom;

    @Override
    public final void releaseResources() {}

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Looks up the required children in a fixed order. id always holds the last id tried, so
        // if a lookup fails the exception names the first missing view. The tv_remind,
        // tv_select_figure, view_bottom_bg and view_top_bar lookups only check that those views
        // exist, because they are not stored in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_mp_create, null, false);
        int id = R.id.ai_mp_char_control_view;
        AiMpCharacterControlView charControlView = (AiMpCharacterControlView) ViewFinder.findChildViewById(id, view);
        if (charControlView != null) {
            id = R.id.ai_points;
            AiBoxPointsView aiPoints = (AiBoxPointsView) ViewFinder.findChildViewById(id, view);
            if (aiPoints != null) {
                id = R.id.img_example_pic;
                ImageView examplePic = (ImageView) ViewFinder.findChildViewById(id, view);
                if (examplePic != null) {
                    id = R.id.img_history;
                    ImageView history = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (history != null) {
                        id = R.id.img_page_close;
                        ImageView pageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (pageClose != null) {
                            id = R.id.recycler_view_figure;
                            RecyclerView figureList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                            if (figureList != null) {
                                id = R.id.tv_born_tag;
                                TextView bornTag = (TextView) ViewFinder.findChildViewById(id, view);
                                if (bornTag != null) {
                                    id = R.id.tv_page_title;
                                    TextView pageTitle = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (pageTitle != null) {
                                        id = R.id.tv_remind;
                                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.tv_select_figure;
                                            if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                id = R.id.view_bottom_bg;
                                                if (ViewFinder.findChildViewById(id, view) != null) {
                                                    id = R.id.view_click_born;
                                                    View clickBorn = ViewFinder.findChildViewById(id, view);
                                                    if (clickBorn != null) {
                                                        id = R.id.view_top_bar;
                                                        if (ViewFinder.findChildViewById(id, view) != null) {
                                                            // The cast requires the layout's top-level element
                                                            // to be a ConstraintLayout.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new AiMpCreateBinding(root, charControlView, aiPoints,
                                                                    examplePic, history, pageClose, figureList, bornTag,
                                                                    pageTitle, clickBorn);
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
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView() {
        // The points count is always written, but the view is made visible only for VIP users. For
        // other users it keeps the visibility the layout gives it.
        boolean vip = UserManage.isVip();
        pointsView.setPointsCount(UserManage.getUserBean().imgMagicConsumerPoints);
        if (vip) {
            pointsView.setVisibility(View.VISIBLE);
        }
        // Request the fourth-level models for the current image
        AiMpModelViewModel viewModel = modelViewModel;
        String thirdImg = imgUrl;
        // FourthLevelDataCallback hands the response to modelViewModel, and
        // FourthLevelImageObserver picks it up through fourthLevelResult.
        FormBody body = new FormBody.Builder().add("thirdImg", thirdImg).build();
        DataService.Companion.getEnqueue("https://api.example/talrevia/magic/fourth_level_model", body,
                new FourthLevelDataCallback(viewModel));
    }

    @Override
    public final void initData() {
        // tracker must be set here before onClick uses it.
        tracker = CountManager.getInstance();
        // Reports two events on each of two funnels each time the screen opens.
        tracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1697);
        tracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1697);
        tracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1698);
        tracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1698);

        imgPageClose = binding.imgPageClose;
        tvPageTitle = binding.tvPageTitle;
        imgHistory = binding.imgHistory;
        characterControlView = binding.charControlView;
        imgExamplePic = binding.imgExamplePic;
        recyclerViewFigure = binding.recyclerViewFigure;
        viewClickBorn = binding.viewClickBorn;
        pointsView = binding.aiPoints;
        // All three listeners are this activity, and onClick tells the sources apart by comparing
        // references with these fields.
        imgPageClose.setOnClickListener(this);
        imgHistory.setOnClickListener(this);
        viewClickBorn.setOnClickListener(this);

        Intent intent = getIntent();
        String pageTitle = intent.getStringExtra("KEY_PAGE_TITLE");
        // Missing string extras give null and missing int extras give 0.
        firstLevelId = intent.getIntExtra("KEY_FIRST_LEVEL_ID", 0);
        secondLevelId = intent.getIntExtra("KEY_SECOND_LEVEL_ID", 0);
        imgUrl = intent.getStringExtra("KEY_IMG_URL");
        pageFrom = intent.getIntExtra("KEY_PAGE_FROM", 0);

        ImageLoadUtils.loadImageIfAlive(this, imgExamplePic, imgUrl);
        // A null or empty title leaves the text the layout already shows.
        if (!TextUtils.isEmpty(pageTitle)) {
            tvPageTitle.setText(pageTitle);
        }

        // Each provider is scoped to this activity and uses ViewModelFactory. The observers are
        // tied to this activity's lifecycle, so they receive updates only while it is active.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelFactory());
        magicViewModel = viewModelProvider.get(AiNorteMexDataViewModel.class);
        // StartTaskObserver receives the task-start result.
        magicViewModel.startTaskData.observe(this, new StartTaskObserver(this));

        viewModelProvider = new ViewModelProvider(this, new ViewModelFactory());
        modelViewModel = viewModelProvider.get(AiMpModelViewModel.class);
        modelViewModel.fourthLevelResult.observe(this, new FourthLevelImageObserver(this));


        viewModelProvider = new ViewModelProvider(this, new ViewModelFactory());
        characterViewModel = viewModelProvider.get(AiMpCharacterViewModel.class);
        // FigureHistoryObserver receives the character history that onResume requests.
        characterViewModel.characterHistoryResult.observe(this, new FigureHistoryObserver(this));
        // History results, requested when the generate view is tapped, go to
        // NorteMexHistoryObserver.
        magicViewModel.historyData.observe(this, new NorteMexHistoryObserver(this));
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first for every click. Close finishes the screen, history opens
        // the history page for pageFrom, and the generate view branches on the control type.
        super.onClick(view);
        if (view == imgPageClose) {
            finish();
        } else if (view == imgHistory) {
            CustomerServiceHelper.getInstance().openHistoryPage(pageFrom);
        } else if (view == viewClickBorn) {
            // Only control type 1 takes the generation path. Any other value opens the character
            // creation screen.
            boolean isCharacter = characterControlView.getControlType() == 1;
            if (isCharacter) {
                // These funnel events are reported before any check, so they count every tap,
                // including taps that are blocked below.
                tracker.reportChainedFunnelEvent(3, CountManager.FUNNEL_ID_1875);
                tracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1697);
                tracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1698);
                // Checks run in order: network, then login on the Huawei channel, then the usage
                // limit. A failed check returns before the history request, and only the network
                // check shows a message.
                boolean netAvailable = AppInfo.isNetworkAvailable(this);
                if (!netAvailable) {
                    Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean loggedIn = UserManage.isLoggedOut();
                // The login screen opens only on the Huawei channel, and only when
                // UserManage.isLoggedOut() returned false.
                if (AppInfo.isHuaweiChannel() && !loggedIn) {
                    // The app host is cast to IApplication so it can start the login screen with
                    // an empty intent.
                    CustomerServiceHelper.AppHost appHost = CustomerServiceHelper.getInstance().appHost;
                    Intent intent = new Intent();
                    ((IApplication) appHost).startLoginActivity(this, intent);
                    return;
                }
                Context context = new WeakReference<>(this).get();
                boolean limitReached = FuncLimitUtils.isFuncLimitReached(AiFeature.AI_MAGIC_PAINT.id);
                // When the limit is reached, one more funnel event is reported and the tap ends
                // with no message.
                if (limitReached) {
                    tracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1697);
                    return;
                }
                // Called with an empty argument. The result arrives in NorteMexHistoryObserver.
                magicViewModel.getNorteMexHistory("");
            } else {
                // Opens the character creation screen from the current activity.
                android.support.v4.media.DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiMpCreateCharacterActivity.class);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AiMpCharacterViewModel viewModel = characterViewModel;
        // Requests the character history with argument 0 on every resume. This refreshes the list
        // after the user returns from the character creation screen.
        viewModel.getCharacterHistory(0);
    }

    @Override
    public final void onItemLongClick(BaseViewHolder viewHolder, Object item, int position) {
        // item must be a String image URL, or the cast throws. figureAdapter must already be set.
        // The tapped position is marked as selected, the adapter refreshes, and that image
        // replaces the example picture.
        String imgUrl = (String) item;
        FigureAdapter adapter = figureAdapter;
        adapter.selectedPosition = position;
        adapter.notifyDataChanged();
        ImageLoadUtils.loadImageIfAlive(this, imgExamplePic, imgUrl);
    }
}
