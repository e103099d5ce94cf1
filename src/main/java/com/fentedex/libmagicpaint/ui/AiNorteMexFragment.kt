/*
 * Fragment with a control area and a data area. createView builds AiNorteMexFragmentBinding,
 * initListener takes the two views and sets up the view models and observers, and initView then
 * requests home data, so initListener must run before initView. Home data goes to
 * AiNorteMexDataObserver, first-level data to FirstLevelListObserver, and character history to
 * CharacterListObserver; the last is registered only when no selected figure URL was stored at
 * setup. On resume, or when it is unhidden, the fragment either requests character history or
 * shows the selected figure through showCharacterAvatar, which replaces the control view's content
 * and fetches the first-level list unless firstLevelList already holds entries.
 */
package com.fentedex.libmagicpaint.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import app.picture.list.BaseFragment
import app.picture.list.UserReporter
import views.ViewFinder
import talrevia.ViewModelFactory
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.CountManager
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.libmagicpaint.R
import com.fentedex.libmagicpaint.entities.AiMpModelFirstLevelEntity
import com.fentedex.libmagicpaint.viewmodel.AiNorteMexDataViewModel
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel
import com.fentedex.libmagicpaint.viewmodel.AiMpModelViewModel
import com.fentedex.libmagicpaint.widgets.AiNorteMexControlView
import com.fentedex.libmagicpaint.widgets.AiNorteMexDataView
import viewbindings.AiNorteMexFragmentBinding

/**
 * AI魔法绘页面
 */
class AiNorteMexFragment : BaseFragment<UserReporter>() {
    private lateinit var helper: CountManager
    private lateinit var binding: AiNorteMexFragmentBinding
    lateinit var controlView: AiNorteMexControlView
    lateinit var dataView: AiNorteMexDataView
    lateinit var dataViewModel: AiNorteMexDataViewModel
    private lateinit var modelViewModel: AiMpModelViewModel
    /**
     * Stays null unless initListener found no selected figure URL. The history requests use safe
     * calls, so they do nothing while it is null, even if the URL is cleared later.
     */
    private var characterViewModel: AiMpCharacterViewModel? = null
    @JvmField var firstLevelList: MutableList<AiMpModelFirstLevelEntity.FirstLevelListDTO>? = null

    /**
     * 当 Fragment 可见性变化时调用
     * @param hidden 当前是否隐藏
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Fragment 变为可见时执行的逻辑
        if (!hidden) {
            // Same choice as onResume: an empty or null URL requests character history with 0, and
            // any other URL is shown.
            val selectedImageUrl = UserManage.getSelectedFigureImgUrl()
            if (TextUtils.isEmpty(selectedImageUrl)) {
                characterViewModel?.getCharacterHistory(0)
            } else {
                // 已选中写真，显示写真
                showCharacterAvatar(selectedImageUrl)
            }
        }
    }

    /**
     * Fragment 生命周期：onResume
     */
    override fun onResume() {
        // This path may call showCharacterAvatar, which needs controlView and modelViewModel from
        // initListener.
        super.onResume()
        // 页面可见时执行的逻辑
        val selectedImageUrl = UserManage.getSelectedFigureImgUrl()
        if (TextUtils.isEmpty(selectedImageUrl)) {
            characterViewModel?.getCharacterHistory(0)
        } else {
            // 已选中写真，显示写真
            showCharacterAvatar(selectedImageUrl)
        }
    }

    override fun createPresenter(): UserReporter {
        return UserReporter(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_ai_magic_paint, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.ai_magic_paint_control
        val aiNorteMexControl = ViewFinder.findChildViewById(id, view) as AiNorteMexControlView?
        if (aiNorteMexControl != null) {
            id = R.id.ai_magic_paint_data_view
            val aiNorteMexDataView = ViewFinder.findChildViewById(id, view) as AiNorteMexDataView?
            if (aiNorteMexDataView != null) {
                // Assigned only when both views are found; otherwise the throw names the first
                // missing ID. The root must be a ConstraintLayout.
                binding = AiNorteMexFragmentBinding(
                    view as ConstraintLayout,
                    aiNorteMexControl,
                    aiNorteMexDataView,
                )
                return view
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun initView() {
        // Home data is requested only when there is a network. Its observer hides the loading
        // view, so the loading view is shown only then.
        if (!AppInfo.isNetworkAvailable(viewContext)) {
            Toast.makeText(viewContext, "无法连接到网络", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        dataViewModel.getMpHomeData()
    }

    override fun initData() {
    }

    override fun initListener() {
        helper = CountManager.getInstance()
        // The same two funnel events are reported every time initListener runs.
        helper.reportFunnelEvent(2, CountManager.FUNNEL_ID_1697)
        helper.reportFunnelEvent(2, CountManager.FUNNEL_ID_1698)
        this.controlView = binding.aiNorteMexControl
        this.dataView = binding.aiNorteMexDataView
        dataViewModel =
            ViewModelProvider(this, ViewModelFactory()).get(AiNorteMexDataViewModel::class.java)
        val homeData = dataViewModel.homeData
        AiNorteMexDataObserver(this).let {
            homeData.observe(this, it)
        }
        // 一级模版（风格分类）
        modelViewModel =
            ViewModelProvider(this, ViewModelFactory()).get(AiMpModelViewModel::class.java)
        modelViewModel.firstLevelResult.observe(this, FirstLevelListObserver(this))
        // 未选中写真时加载写真历史
        if (TextUtils.isEmpty(UserManage.getSelectedFigureImgUrl())) {
            val viewModel = ViewModelProvider(this, ViewModelFactory()).get(AiMpCharacterViewModel::class.java)
            characterViewModel = viewModel
            viewModel.characterHistoryResult.observe(this, CharacterListObserver(this))
        }
    }

    /**
     * 写真数据处理
     * @param imgUrl 写真图片地址
     */
    fun showCharacterAvatar(imgUrl: String) {
        // Clearing first keeps repeated calls from stacking copies. It also detaches the root
        // added last time, because addView throws for a view that still has a parent.
        controlView.removeAllViews()
        // 加载写真头像
        ImageLoadUtils.loadImageWithResource(R.mipmap.cj_ai_xx_big, controlView.context, controlView.selectModelBinding.imgCharAvatar, imgUrl)
        // Taps on the manage-character view go to controlView as the listener.
        controlView.selectModelBinding.viewManageCharacter.setOnClickListener(controlView)
        val selectModelNorteMex: ConstraintLayout = controlView.selectModelBinding.root
        controlView.addView(selectModelNorteMex)
        // 一级模版为空时重新加载
        val firstLevelList = this.firstLevelList
        if (firstLevelList != null && firstLevelList.isNotEmpty()) {
            return
        }
        modelViewModel.getFirstLevelDataList()
    }
}
