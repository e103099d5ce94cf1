/*
 * Shows a full-screen example image popup, reports two exposure funnel events for three material
 * types when shown, and on a make-same tap opens the matching creation screen. picType picks the
 * path. Three types launch a screen directly with picUrl, picWidth, picHeight or prompt. The rest
 * fall back to the customer service helper's route when its appHost is set. Callers fill these
 * fields before the tap, and they can reach imgPreview after the views are bound.
 */
package com.fentedex.onetapaicameraplus.pop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.utils.CustomerServiceHelper
import com.fentedex.baselib.utils.CountManager
import com.fentedex.libaimuscle.LorveBexActivity
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity
import com.fentedex.libmagicpaint.ui.AiMpCreateActivity
import com.fentedex.onetapaicameraplus.R
import app.feature.AiFeature
import app.feature.AiMaterialType
import razerdp.basepopup.BasePopupWindow

/**
 * 示例效果全屏预览弹窗
 */
class PopImageExamplePreview(context: Activity) : BasePopupWindow(context),
    View.OnClickListener {
    private lateinit var imgPopClose: ImageView
    private lateinit var tvMakeSame: TextView
    lateinit var imgPreview: ImageView

    /**
     * picWidth, picHeight, picUrl and prompt default to zero or empty and are passed on as they
     * are, so a caller that skips them sends those values to the launched screen.
     */
    var picType = 0
    var picWidth = 0
    var picHeight = 0
    var picUrl = ""
    var prompt = ""

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Reports only after super shows the popup. Cartoon char, magic pic and work split each
        // send the same two events.
        val reporter = CountManager.getInstance()
        if (picType == AiMaterialType.AI_CARTOON_CHAR.typeId || picType == AiMaterialType.AI_MAGIC_PIC.typeId
            || picType == AiMaterialType.AI_WORK_SPLIT.typeId
        ) {
            // 曝光埋点
            reporter.reportFunnelEvent(1, CountManager.FUNNEL_ID_1697)
            reporter.reportFunnelEvent(1, CountManager.FUNNEL_ID_1698)
        }
    }

    init {
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_image_example_preview)
    }

    override fun onClick(v: View) {
        // Dismisses for both buttons before the branch, so the close button only closes the popup.
        dismiss()
        when (v) {
            tvMakeSame -> {
                // Fetched on every make-same tap, but used only when none of the three direct
                // launches match and appHost is non-null. Otherwise the tap just closes the popup.
                val router = CustomerServiceHelper.getInstance()
                if (picType == AiMaterialType.AI_MUSCLE.typeId) {
                    val activity = AppContextHolder.getCurrentActivity()
                    val intent = Intent(activity, LorveBexActivity::class.java)
                    intent.putExtra("KEY_NORMAL_PIC_URL", picUrl)
                    activity.startActivity(intent)
                } else if (picType == AiMaterialType.AI_MAGIC_PIC.typeId) {
                    // Unlike the two intent branches, this helper is called without the current
                    // activity.
                    AiMpCreateActivity.launch("", picWidth, picHeight, picUrl)
                } else if (picType == AiMaterialType.AI_WORD_PIC.typeId) {
                    val activity = AppContextHolder.getCurrentActivity()
                    val intent = Intent(activity, WelnoTiaPicActivity::class.java)
                    intent.putExtra("KEY_PROMPT", prompt)
                    activity.startActivity(intent)
                } else if (router.appHost != null) {
                    // 按素材类型打开对应功能
                    when (picType) {
                        AiMaterialType.AI_WORD_PIC.typeId -> {
                            router.route(AiFeature.AI_DRAWING.id)
                        }

                        // For example, a work split type passes the three direct checks without
                        // matching and is routed to the magic paint feature.
                        AiMaterialType.AI_CARTOON_CHAR.typeId, AiMaterialType.AI_WORK_SPLIT.typeId, AiMaterialType.AI_MAGIC_PIC.typeId -> {
                            router.route(AiFeature.AI_MAGIC_PAINT.id)
                        }

                        AiMaterialType.AI_PIC_REDRAW.typeId -> {
                            router.route(AiFeature.AI_PIC_REDRAW.id)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        imgPopClose = findViewById(R.id.img_pop_close)
        imgPreview = findViewById(R.id.img_preview)
        tvMakeSame = findViewById(R.id.tv_make_same)

        imgPopClose.setOnClickListener(this)
        tvMakeSame.setOnClickListener(this)
    }

}
