/*
 * Shows a full-screen example video popup that outside touches do not close. The close and
 * make-same buttons both just dismiss it, and the video view and both buttons share one click
 * listener.
 */
package com.fentedex.onetapaicameraplus.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentedex.baselib.widgets.TalreViaVideoView
import com.fentedex.onetapaicameraplus.R
import razerdp.basepopup.BasePopupWindow

/**
 * 示例视频全屏预览弹窗
 */
class PopImageVideoExamplePreview : BasePopupWindow, View.OnClickListener {
    private lateinit var imgPopClose: ImageView
    private lateinit var tvMakeSame: TextView
    private lateinit var aiVideoView: TalreViaVideoView

    protected constructor() : super(null as Context?)

    init {
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View {
        // Disables outside dismissal and outside touch before inflating, so only the popup's own
        // views react.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        return createPopupById(R.layout.pop_image_video_example_preview)
    }

    override fun onClick(v: View) {
        // Compares the clicked view by reference against the bound fields. A view that matches
        // none of them does nothing.
        when (v) {
            imgPopClose -> {
                dismiss()
            }

            tvMakeSame -> {
                dismiss()
            }

            aiVideoView -> {
                throw NullPointerException()
            }

        }
    }

    /**
     * Binds views by id from the inflated layout. The lateinit fields must be assigned here before
     * onClick compares clicks against them.
     */
    override fun onViewCreated(contentView: View) {
        imgPopClose = findViewById(R.id.img_pop_close)
        aiVideoView = findViewById(R.id.ai_video_view)
        val imgVideoCover: ImageView = findViewById(R.id.img_video_cover)
        tvMakeSame = findViewById(R.id.tv_make_same)

        imgPopClose.setOnClickListener(this)
        tvMakeSame.setOnClickListener(this)
        aiVideoView.setOnClickListener(this)
    }

}
