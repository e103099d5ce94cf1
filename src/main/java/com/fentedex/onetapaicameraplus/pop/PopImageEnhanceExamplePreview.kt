/*
 * Shows a full-screen example preview popup that outside touches cannot close, and on a make-same
 * tap opens one of two activities chosen by picType. Callers set picType, picUrl and homeData
 * before the tap, because onClick reads them only then. The views are bound in onViewCreated, and
 * both buttons share this class as their click listener.
 */
package com.fentedex.onetapaicameraplus.pop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.entities.home.AiHomeDataEntity
import com.fentedex.baselib.utils.CountManager
import com.fentedex.baselib.widgets.AiComparisonImageView
import com.fentedex.libaimuscle.LorveBexActivity
import com.fentedex.libpicredraw.MellaZoRedrawActivity
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity
import com.fentedex.onetapaicameraplus.R
import app.feature.AiMaterialType
import razerdp.basepopup.BasePopupWindow

/**
 * 示例效果全屏预览弹窗
 */
class PopImageEnhanceExamplePreview(context: Activity) : BasePopupWindow(context),
    View.OnClickListener {
    private lateinit var imgPopClose: ImageView
    private lateinit var tvMakeSame: TextView
    lateinit var comparisonImageView: AiComparisonImageView
    var picType = 0

    /** 首页数据 */
    var homeData: AiHomeDataEntity? = null
    var picUrl = ""

    /**
     * Calls super first, so the popup is on screen before the events are sent. Any picType other
     * than redraw shows the popup without reporting.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        val reporter = CountManager.getInstance()

        if (picType == AiMaterialType.AI_PIC_REDRAW.typeId) {
            reporter.reportFunnelEvent(1, CountManager.FUNNEL_ID_1682)
            reporter.reportFunnelEvent(1, CountManager.FUNNEL_ID_1683)
        }
    }

    init {
        setContentView(onCreateContentView())
    }

    /**
     * Turns off outside dismissal and outside touch before inflating, so taps outside the popup
     * leave it open.
     */
    fun onCreateContentView(): View {

        setOutSideDismiss(false)
        setOutSideTouchable(false)
        return createPopupById(R.layout.pop_image_enhance_example_preview)
    }

    override fun onClick(v: View) {
        // Dismisses before the branch, so the close button needs no case of its own, and make-same
        // closes the popup before it launches anything.
        dismiss()
        when (v) {
            tvMakeSame -> {
                // The muscle type passes picUrl as an intent extra. Every other type goes to the
                // redraw screen, built from homeData.
                if (picType == AiMaterialType.AI_MUSCLE.typeId) {
                    val activity = AppContextHolder.getCurrentActivity()
                    val intent = Intent(activity, LorveBexActivity::class.java)
                    intent.putExtra("KEY_NORMAL_PIC_URL", picUrl)
                    activity.startActivity(intent)
                } else {
                    val activity = AppContextHolder.getCurrentActivity()
                    // homeData must be set for non-muscle types, because the non-null assertion
                    // throws when it is null.
                    val data = homeData!!
                    MellaZoRedrawActivity.start(
                        activity,
                        IxnoZaHistoryEntity().apply {
                            // Concatenating with an empty string turns renditionStyle into text
                            // for the entity's style field.
                            this.imgStyle = "" + data.renditionStyle
                            this.imgUrl = data.img
                            this.renditionSimilarity = data.renditionSimilarity
                        })
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        imgPopClose = findViewById(R.id.img_pop_close)
        comparisonImageView = findViewById(R.id.comparison_image_view)
        tvMakeSame = findViewById(R.id.tv_make_same)

        imgPopClose.setOnClickListener(this)
        tvMakeSame.setOnClickListener(this)
    }

}
