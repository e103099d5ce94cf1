/*
 * Runs the home screen. It inflates the layout and checks each required view by hand, requests the
 * top-tab list and the passport-photo data, and reacts to the results, to the app bar collapsing,
 * and to clicks. createView builds viewBinding. initListener then copies its views into the
 * lateinit fields, registers the listeners and observes the activity-scoped view models. initView
 * sends the two requests, whose callbacks feed those view models, so initListener must run before
 * initView, onResume, onHiddenChanged or onOffsetChanged use those fields. A long press on a top
 * tab either opens the photo creator with cached passport data or routes the tab id through
 * CustomerServiceHelper.
 */
package app.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.support.v4.media.DatabaseAndScreenHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.fentedex.baselib.utils.CustomerServiceHelper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.DanceRequestAndUiActions
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.EmptyViewBinding
import com.fentedex.baselib.mgr.AppContextHolder
import app.databinding.HomeFragmentBinding
import app.feature.AiFeature
import app.feature.AiMaterialType
import app.home.adapters.AiHomeAdapter
import app.home.adapters.TopTabAdapter
import app.media.SwitchRunnable
import app.picture.list.BaseFragment
import app.picture.list.BaseViewHolder
import app.picture.list.UserReporter
import talrevia.WelnoTiaViewModel
import talrevia.ViewModelFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fentedex.baselib.entities.home.AiTopTabEntity
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.DataService
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.libmagicpaint.entities.AiPassportPicEntity
import com.fentedex.libmagicpaint.ui.AiMpCreateActivity
import com.fentedex.onetapaicameraplus.R
import com.fentedex.onetapaicameraplus.ui.AiPersonalCenterActivity
import com.fentedex.onetapaicameraplus.ui.PayVipActivity
import com.fentedex.onetapaicameraplus.viewmodel.AiHomePageDataViewModel
import com.fentedex.onetapaicameraplus.viewmodel.HomeBottomDataCallback
import com.fentedex.onetapaicameraplus.viewmodel.PassportPicDataCallback
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataRecycler
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataView
import com.fentedex.onetapaicameraplus.widgets.TalreViaTabShowCase
import com.fentedex.onetapaicameraplus.widgets.AiCustomToolbar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import okhttp3.FormBody

/**
 * Acts as the app bar's offset listener and as the long-click target for the top-tab adapter,
 * besides handling clicks on the header icons.
 */
class HomeFragment : BaseFragment<UserReporter>(), AppBarLayout.OnOffsetChangedListener,
    BaseViewHolder.OnItemLongClickListener<Any> {

    /**
     * The lateinit view fields below are only copies of viewBinding's views; initListener fills
     * them, and any earlier access throws.
     */
    lateinit var appBarLayout: AppBarLayout
    lateinit var imgVipEnter: ImageView
    lateinit var talreViaTabShow: TalreViaTabShowCase
    lateinit var aiHomeData: TalreViaHomeDataView
    lateinit var imgOpenCollapse: ImageView
    private lateinit var viewBinding: HomeFragmentBinding //ai_camera_connector_fragment_home
    lateinit var nestScrollView: NestedScrollView
    lateinit var collapseContainer: ConstraintLayout
    lateinit var recyclerTopTabView: RecyclerView
    lateinit var talreViaTopTabRvAdapter: TopTabAdapter
    lateinit var containerTopView: LinearLayoutCompat


    /**
     * Scoped to the activity in initListener, so other components of the same activity that
     * request this class from an activity-scoped provider share the same instance and its
     * LiveData.
     */
    lateinit var aiHomePageDataViewModel: AiHomePageDataViewModel
    /**
     * Main-thread handler used to post the delayed UI action after the tab list arrives.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onResume() {
        super.onResume()
        // 更新导航栏颜色
        requireActivity().window.navigationBarColor =
            requireActivity().getColor(R.color.ai_camera_theme_primary_color)
        AppLog.log("首页 Fragment onResume")
        // The VIP entry is only ever hidden here, never made visible again, so a user who loses
        // VIP keeps the hidden icon until the view is recreated.
        if (UserManage.isVip()) {
            imgVipEnter.visibility = View.GONE
        }
        // Searches the home data container for the first child whose Int tag equals the
        // hot-function type id and that is a TalreViaHomeDataRecycler. It refreshes that child's
        // video visibility and polls its visible views, then stops. The inclusive range reaches
        // index childCount, where getChildAt gives null, so the null check skips it. A non-null
        // tag that is not an Int throws ClassCastException at the cast.
        val childCount: Int = aiHomeData.childCount
        if (childCount >= 0) {
            for (i in 0..childCount) {
                val childView: View? = aiHomeData.getChildAt(i)
                if (childView == null || childView.tag == null) {
                    continue
                }
                val tag: Int = childView.tag as Int
                if (tag == AiMaterialType.AI_HOT_FUNC.typeId && childView is TalreViaHomeDataRecycler) {
                    val adapter: AiHomeAdapter? = childView.adapter
                    adapter?.updateVideoVisibility()
                    childView.pollVisibleViews()
                    break
                }
                // 如果已经是最后一个子视图，退出循环
                if (i == childCount) {
                    break
                }
            }
        }

        // Hidden fragments skip reshowing the tab; onHiddenChanged reshows it when they become
        // visible.
        if (isHidden) {
            return
        }
        val currentTab = talreViaTabShow.selectedTab
        // With no selected tab, content for tab id 0 is shown.
        talreViaTabShow.showTabContent(currentTab?.tabId ?: 0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Pauses the tab showcase's video while hidden, and resumes it in the same order as
        // onResume (VIP check, then tab content) plus onShown when visible again.
        if (hidden) {
            talreViaTabShow.controlVideoView.onHidden()
        } else {
            if (UserManage.isVip()) {
                imgVipEnter.visibility = View.GONE
            }
            val currentTab = talreViaTabShow.selectedTab
            talreViaTabShow.showTabContent(currentTab?.tabId ?: 0)
            talreViaTabShow.controlVideoView.onShown()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Fades between the expanded header and the collapsed top bar. For example, with an app
        // bar 600 px tall and a top container 150 px tall, scrollRange is 450. At offset -225,
        // alpha is 0.5 and both views are half visible. At 0, the header is fully opaque and the
        // toolbar becomes INVISIBLE. At -450, the header's alpha reaches 0 and it turns INVISIBLE.
        val absVerticalOffset = abs(verticalOffset) * 1.0f
        // 计算CollapsingToolbarLayout的完全折叠状态时的高度
        val scrollRange: Float =
            ((appBarLayout?.measuredHeight ?: 0) - containerTopView.measuredHeight) * 1.0f
        val alpha: Float = absVerticalOffset / scrollRange
        val alphaReverse: Float = (1.0f - alpha) * 1.0f
        collapseContainer.alpha = alphaReverse
        containerTopView.alpha = alpha
        // Exact zero is needed before a view is made INVISIBLE, so any partial fade keeps it
        // VISIBLE and touchable.
        if (collapseContainer.alpha == 0f) {
            collapseContainer.visibility = View.INVISIBLE
        } else {
            collapseContainer.visibility = View.VISIBLE
        }

        if (containerTopView.alpha == 0f) {
            viewBinding.appBarTalreVia.visibility = View.INVISIBLE
        } else {
            viewBinding.appBarTalreVia.visibility = View.VISIBLE
        }
    }

    /**
     * Null until a passport response with a non-zero code and an AiPassportPicEntity result
     * arrives; onItemLongClick falls back to routing while it is null.
     */
    private var passportPicEntity: AiPassportPicEntity? = null

    override fun createPresenter(): UserReporter {
        return UserReporter(this)
    }

    /**
     * Looks up each required view in a fixed order, and the nested checks mean the first missing
     * one decides the error. For example, if every view up to imgSearchEnter exists but
     * imgVipEnter does not, i becomes R.id.imgVipEnter and the exception names that resource.
     * viewShadow is required even though it is not passed into the binding. The root must be a
     * CoordinatorLayout, or the cast throws ClassCastException.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val holder: View =
            inflater.inflate(R.layout.ai_camera_connector_fragment_home, container, false)
        // Declared without a value; each failing branch assigns it exactly once before it is used
        // in the error message.
        val i: Int
        val talreViaTabShow: TalreViaTabShowCase? =
            holder.findViewById<TalreViaTabShowCase>(R.id.talreViaTabShow)
        if (talreViaTabShow != null) {
            val aiHomeData: TalreViaHomeDataView? =
                holder.findViewById<TalreViaHomeDataView>(R.id.aiHomeData)
            if (aiHomeData != null) {
                val appBarTalreVia: AiCustomToolbar? =
                    holder.findViewById<AiCustomToolbar>(R.id.appBarTalreVia)
                if (appBarTalreVia != null) {
                    val appBar: AppBarLayout? = holder.findViewById<AppBarLayout>(R.id.appBar)
                    if (appBar != null) {
                        val body: ConstraintLayout? =
                            holder.findViewById<ConstraintLayout>(R.id.body)
                        if (body != null) {
                            val collapse: CollapsingToolbarLayout? =
                                holder.findViewById<CollapsingToolbarLayout>(R.id.collapse)
                            if (collapse != null) {
                                val containerTopView: LinearLayoutCompat? =
                                    holder.findViewById<LinearLayoutCompat>(R.id.containerTopView)
                                if (containerTopView != null) {
                                    val parentLayout: CoordinatorLayout =
                                        holder as CoordinatorLayout
                                    val imgOpenCollapse: ImageView? =
                                        holder.findViewById<ImageView>(R.id.imgOpenCollapse)
                                    if (imgOpenCollapse != null) {
                                        val imgSearchEnter: ImageView? =
                                            holder.findViewById<ImageView>(R.id.imgSearchEnter)
                                        if (imgSearchEnter != null) {
                                            val imgVipEnter: ImageView? =
                                                holder.findViewById<ImageView>(R.id.imgVipEnter)
                                            if (imgVipEnter != null) {
                                                val incNoData: View? =
                                                    holder.findViewById<View>(R.id.incNoData)
                                                if (incNoData != null) {
                                                    val emptyBinding: EmptyViewBinding =
                                                        EmptyViewBinding.bind(incNoData)
                                                    val nestScroll: NestedScrollView? =
                                                        holder.findViewById<NestedScrollView>(R.id.nestScroll)
                                                    if (nestScroll != null) {
                                                        val recyclerTopTab: RecyclerView? =
                                                            holder.findViewById<RecyclerView>(R.id.recyclerTopTab)
                                                        if (recyclerTopTab != null) {
                                                            val viewShadow: View? =
                                                                holder.findViewById<View>(R.id.viewShadow)
                                                            if (viewShadow != null) {
                                                                viewBinding = HomeFragmentBinding(
                                                                    parentLayout,
                                                                    talreViaTabShow,
                                                                    aiHomeData,
                                                                    appBarTalreVia,
                                                                    appBar,
                                                                    body,
                                                                    collapse,
                                                                    containerTopView,
                                                                    parentLayout,
                                                                    imgOpenCollapse,
                                                                    imgSearchEnter,
                                                                    imgVipEnter,
                                                                    emptyBinding,
                                                                    nestScroll,
                                                                    recyclerTopTab,
                                                                )
                                                                // The only successful exit; every other path ends in
                                                                // the NullPointerException below.
                                                                return viewBinding.root
                                                            }
                                                            i = R.id.viewShadow
                                                        } else {
                                                            i = R.id.recyclerTopTab
                                                        }
                                                    } else {
                                                        i = R.id.nestScroll
                                                    }
                                                } else {
                                                    i = R.id.incNoData
                                                }
                                            } else {
                                                i = R.id.imgVipEnter
                                            }
                                        } else {
                                            i = R.id.imgSearchEnter
                                        }
                                    } else {
                                        i = R.id.imgOpenCollapse
                                    }
                                } else {
                                    i = R.id.containerTopView
                                }
                            } else {
                                i = R.id.collapse
                            }
                        } else {
                            i = R.id.body
                        }
                    } else {
                        i = R.id.appBar
                    }
                } else {
                    i = R.id.appBarTalreVia
                }
            } else {
                i = R.id.aiHomeData
            }
        } else {
            i = R.id.talreViaTabShow
        }
        val missingId: String = holder.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }


    override fun initView() {
        // The loading indicator is cleared only by the homeBottomData observer, which calls
        // hideLoading on every emission, including a null result.
        showLoading()
        val karmaReqData =
            FormBody.Builder().add("appCode", "talrevia").add("v", "2")
                .build();
        // Results are not handled here: each callback receives the view model, and the observers
        // registered in initListener react to them, so aiHomePageDataViewModel must already be
        // assigned.
        DataService.getEnqueue(
            "https://api.photoapp.example/talrevia/rec_list",
            karmaReqData,
            HomeBottomDataCallback(aiHomePageDataViewModel)
        )
        //获取证件装数据
        val gender = UserManage.getUserBean().gender
        DataService.getEnqueue(
            "https://api.photoapp.example/talrevia/id_photo",
            FormBody.Builder().add("sex", gender.toString()).build(),
            PassportPicDataCallback(aiHomePageDataViewModel)
        )
    }

    override fun initListener() {
        // Caches the bound views in the lateinit fields that the lifecycle, offset and click
        // methods read.
        imgVipEnter = viewBinding.imgVipEnter
        talreViaTabShow = viewBinding.talreViaTabShow
        aiHomeData = viewBinding.aiHomeData
        appBarLayout = viewBinding.appBarLayout
        collapseContainer = viewBinding.collapseContainer
        containerTopView = viewBinding.containerTopView
        recyclerTopTabView = viewBinding.recyclerTopTabView
        nestScrollView = viewBinding.nestScrollView
        imgOpenCollapse = viewBinding.imgOpenCollapse

        appBarLayout.addOnOffsetChangedListener(this)

        // The fragment itself is the click listener, and onClick tells the three icons apart by
        // identity.
        imgOpenCollapse.setOnClickListener(this)
        imgVipEnter.setOnClickListener(this)
        viewBinding.imgSearchEnter.setOnClickListener(this)

        val loginUser = UserManage.cachedUser
        // The search entry is always hidden here, so its click branch in onClick is reached only
        // if something else makes it visible.
        viewBinding.imgSearchEnter.visibility = View.GONE

        val viewModelProvider = ViewModelProvider(requireActivity(), ViewModelFactory())
        aiHomePageDataViewModel = viewModelProvider.get(AiHomePageDataViewModel::class.java)
        // A true showcase-hide event schedules the tab showcase to hide; false is ignored.
        viewModelProvider.get(WelnoTiaViewModel::class.java).showCaseHideEvent.observe(
            requireActivity()
        ) { aBoolean: Boolean ->
            if (aBoolean) {
                talreViaTabShow.hideAfterDelay()
            }
        }

        aiHomePageDataViewModel.homeBottomData.observe(
            requireActivity()
        ) { httpResult: HttpResult<*>? ->
            hideLoading()
            // A null result means the request failed: show a toast and the empty view.
            if (null == httpResult) {
                Toast.makeText(requireActivity(), "数据请求失败，请稍后重试", Toast.LENGTH_SHORT).show()
                viewBinding.incNoData.root.visibility = View.VISIBLE
                return@observe
            }
            // Only code 1 counts as success here. The result is cast to a list of tab entities
            // without checking its element type, and an empty list still shows the empty view.
            if (httpResult.code == 1) {
                val dataList: List<AiTopTabEntity> = httpResult.result as List<AiTopTabEntity>
                if (dataList.isEmpty()) {
                    viewBinding.incNoData.root.visibility = View.VISIBLE
                    return@observe
                }
                viewBinding.incNoData.root.visibility = View.GONE

                // The tab list is passed to a SwitchRunnable on a new cached thread pool, and a
                // DanceRequestAndUiActions is posted on the main thread 200 ms later.
                val executorService: ExecutorService = Executors.newCachedThreadPool()
                executorService.submit(SwitchRunnable(dataList, 16, this))

                handler.postDelayed(DanceRequestAndUiActions(27, this), 200)
            } else {
                // Any code other than 1 shows the empty view without a toast.
                viewBinding.incNoData.root.visibility = View.VISIBLE
            }
        }

        aiHomePageDataViewModel.passportPicData.observe(
            requireActivity()
        ) { passPicEntity: HttpResult<*>? ->
            if (null != passPicEntity && passPicEntity.code != 0) {
                val entity = passPicEntity.result as? AiPassportPicEntity ?: return@observe
                this.passportPicEntity = entity
                talreViaTabShow.passportPicEntity = entity
            }
        }

        // The fragment, which implements OnItemLongClickListener, becomes the adapter's item
        // callback, so tab presses reach onItemLongClick.
        talreViaTopTabRvAdapter = TopTabAdapter(requireActivity(), 0)
        talreViaTopTabRvAdapter.itemClickCallback = this
        val layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        recyclerTopTabView.setLayoutManager(layoutManager)
        recyclerTopTabView.setAdapter(talreViaTopTabRvAdapter)
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        // Fully expands the app bar with animation and scrolls the content to the top, which
        // resets the fades computed in onOffsetChanged.
        if (v == imgOpenCollapse) {
            appBarLayout.setExpanded(true, true)
            nestScrollView.scrollTo(0, 0)
            return
        }

        if (v == imgVipEnter) {
            val activity: Activity = requireActivity()
            activity.startActivity(Intent(activity, PayVipActivity::class.java))
            return
        }
        if (v == viewBinding.imgSearchEnter) {
            // Opens the personal center from whichever activity AppContextHolder reports as
            // current, not necessarily this fragment's host.
            DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiPersonalCenterActivity::class.java)

        }
    }

    override fun onItemLongClick(holder: BaseViewHolder?, item: Any, adapterPosition: Int) {

        // The item must be an AiTopTabEntity, or the cast throws ClassCastException.
        val tabEntity: AiTopTabEntity = item as AiTopTabEntity
        // With no network, nothing is launched or routed; only a toast is shown.
        if (!AppInfo.isNetworkAvailable(context)) {
            Toast.makeText(context, "无法连接到网络", Toast.LENGTH_SHORT).show()
            return
        }
        val tabId = tabEntity.pageTabId

        // Only the passport tab with cached passport data opens the creator directly, passing the
        // two level ids and the first image. Every other case, including the passport tab before
        // its data has loaded, hands the tab id to CustomerServiceHelper.
        if (tabId == AiFeature.AI_PASSPORT_PIC.id) {
            if (null != passportPicEntity) {
                // A null or empty image list passes null as the image URL.
                val magicImgUrl =
                    if (passportPicEntity!!.magicImgList == null) null else passportPicEntity!!.magicImgList.firstOrNull()
                AiMpCreateActivity.launch(
                    "证件照", passportPicEntity!!.magicFirstLevelId,
                    passportPicEntity!!.magicSecondLevelId, magicImgUrl
                )
            } else {
                CustomerServiceHelper.getInstance().route(tabId)
            }
        } else {
            CustomerServiceHelper.getInstance().route(tabId)
        }
    }
}
