/*
 * Shows a character card on the AI magic painting home screen in one of two modes, chosen by
 * whether UserManage holds a selected figure image URL. Construction inflates the layout, collects
 * its child views into a SelectModelControlBinding, picks the mode through updateView and then
 * attaches the root. updateView records the mode in controlType, and onClick reads that field to
 * open either the character creation screen or the character management screen.
 */
package com.fentedex.libmagicpaint.widgets

import android.content.Context
import android.support.v4.media.DatabaseAndScreenHelpers
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.base.BaseBindActivity
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.libmagicpaint.R
import com.fentedex.libmagicpaint.ui.AiMpCharacterManageActivity
import com.fentedex.libmagicpaint.ui.AiMpCreateCharacterActivity
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel
import controlbinding.SelectModelControlBinding
import talrevia.ViewModelFactory
import views.ViewFinder

/**
 * AI魔法绘画首页,控制界面
 * 控制界面包含创建角色和角色管理
 */
class AiMpCharacterControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    View.OnClickListener {

    /**
     * Holds the inflated root and its child views; it is assigned once in init and every later
     * method reaches the views through it.
     */
    val viewBinding: SelectModelControlBinding
    /**
     * Mode last passed to updateView: 0 means no character is selected, any other value means the
     * stored figure is shown; onClick branches on it.
     */
    var controlType: Int = 0

    init {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.layout_ai_mp_character_control_view, this, false)
        // Each required child is looked up in the inflated tree, and a null result throws
        // NullPointerException naming the missing ID, so a layout without one of these views fails
        // during construction.
        val imgAvatar = ViewFinder.findChildViewById(R.id.img_avatar, inflate) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.img_avatar)
            )
        ViewFinder.findChildViewById(R.id.img_tag, inflate) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.img_tag)
            )
        val tvCharacterTitle = ViewFinder.findChildViewById(R.id.tv_character_title, inflate) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_character_title)
            )
        val tvFuncGo = ViewFinder.findChildViewById(R.id.tv_func_go, inflate) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_func_go)
            )
        val viewCharacter = ViewFinder.findChildViewById<View>(R.id.view_character, inflate)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.view_character)
            )
        viewBinding = SelectModelControlBinding(
            inflate as ConstraintLayout,
            imgAvatar,
            tvCharacterTitle,
            tvFuncGo,
            viewCharacter
        )

        viewBinding.viewCharacter.setOnClickListener(this)

        // TextUtils.isEmpty is true for both null and an empty URL, so a user with no stored
        // figure gets mode 0 and any non-empty URL gives mode 1.
        if (TextUtils.isEmpty(UserManage.getSelectedFigureImgUrl())) {
            updateView(0)
        } else {
            updateView(1)
        }

        // The cast throws ClassCastException if the current activity is not a BaseBindActivity.
        val viewModel = ViewModelProvider(
            AppContextHolder.getCurrentActivity() as BaseBindActivity<*>,
            ViewModelFactory()
        ).get(AiMpCharacterViewModel::class.java)

        // The layout was inflated with attachToRoot false, so it only appears once it is added
        // here.
        addView(viewBinding.root)
    }

    fun updateView(type: Int) {
        controlType = type
        // Mode 0 shows the fixed placeholder avatar with the create texts; any other value loads
        // the stored figure URL with that same drawable as the fallback resource and shows the
        // change texts.
        if (type == 0) {
            ImageLoadUtils.loadImageIfAlive(
                context,
                viewBinding.imgAvatar,
                R.mipmap.cj_ai_xx_big
            )
            viewBinding.tvCharacterTitle.setText(R.string.string_create_my_ai_character)
            viewBinding.tvFuncGo.setText(R.string.string_go_creating)
        } else {
            // Read here rather than passed in, so a later updateView(1) picks up a figure selected
            // after construction.
            val url = UserManage.getSelectedFigureImgUrl()
            ImageLoadUtils.loadImageWithResource(
                R.mipmap.cj_ai_xx_big,
                context,
                viewBinding.imgAvatar,
                url
            )
            viewBinding.tvCharacterTitle.setText(R.string.string_current_use_figure)
            viewBinding.tvFuncGo.setText(R.string.string_go_change)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Example: with no stored URL, controlType is 0 and a tap opens
            // AiMpCreateCharacterActivity; after updateView(1) the same tap opens
            // AiMpCharacterManageActivity.
            viewBinding.viewCharacter -> {
                if (controlType == 0) {
                    DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiMpCreateCharacterActivity::class.java)
                } else {
                    DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiMpCharacterManageActivity::class.java)
                }
            }
        }
    }
}
