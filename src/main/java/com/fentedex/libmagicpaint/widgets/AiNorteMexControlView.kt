/*
 * Builds two alternative control panels for the AI magic painting home screen: a create-character
 * panel, and a model-selection panel with a function list and a manage-character button. Init
 * inflates both layouts and fills one binding per layout from their child views, but attaches only
 * the create-character root and registers a click listener only on its button. onClick starts the
 * creation or management screen depending on which button fired, and onItemLongClick opens
 * AiMpCommendModelActivity for a first-level entry. FuncAdapter renders those first-level entries
 * as icon and title rows.
 */
package com.fentedex.libmagicpaint.widgets

import android.content.Context
import android.content.Intent
import android.support.v4.media.DatabaseAndScreenHelpers
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.libmagicpaint.R
import com.fentedex.libmagicpaint.entities.AiMpModelFirstLevelEntity
import com.fentedex.libmagicpaint.ui.AiMpCharacterManageActivity
import com.fentedex.libmagicpaint.ui.AiMpCommendModelActivity
import com.fentedex.libmagicpaint.ui.AiMpCreateCharacterActivity
import controlbinding.AiMpControlBinding
import modelbinding.AiMagicPaintControlBinding
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import views.ViewFinder
import com.fentedex.baselib.R as BaseR

class AiNorteMexControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    View.OnClickListener,
    BaseViewHolder.OnItemLongClickListener<AiMpModelFirstLevelEntity.FirstLevelListDTO> {

    // 创建人物
    @JvmField val createCharBinding: AiMpControlBinding
    /**
     * Null until assigned from outside the constructor, so callers have to check it before use.
     */
    @JvmField var funcAdapter: FuncAdapter? = null
    /**
     * Its root is not attached by init, so this panel stays off screen until something adds it to
     * a parent.
     */
    @JvmField val selectModelBinding: AiMagicPaintControlBinding

    init {
        val createCharRoot = LayoutInflater.from(context)
            .inflate(R.layout.layout_ai_magic_paint_create_char_control_view, this, false)
        // Every required child is looked up in the inflated tree, and a null result throws
        // NullPointerException naming the missing ID resource.
        val imgAvatar = ViewFinder.findChildViewById(R.id.img_avatar, createCharRoot) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + createCharRoot.resources.getResourceName(R.id.img_avatar)
            )
        val tvFirstStep = ViewFinder.findChildViewById(R.id.tv_first_step, createCharRoot) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + createCharRoot.resources.getResourceName(R.id.tv_first_step)
            )
        val tvSecondStep = ViewFinder.findChildViewById(R.id.tv_second_step, createCharRoot) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + createCharRoot.resources.getResourceName(R.id.tv_second_step)
            )
        val viewCreateCharacter = ViewFinder.findChildViewById<View>(R.id.view_create_character, createCharRoot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + createCharRoot.resources.getResourceName(R.id.view_create_character)
            )
        createCharBinding = AiMpControlBinding(
            createCharRoot as ConstraintLayout,
            imgAvatar,
            tvFirstStep,
            tvSecondStep,
            viewCreateCharacter
        )

        // Inflated with this as parent only to obtain layout parameters; attachToRoot is false, so
        // the panel is built but not shown.
        val selectModelRoot = LayoutInflater.from(context)
            .inflate(R.layout.layout_ai_magic_paint_select_model_control_view, this, false)
        val imgCharAvatar = ViewFinder.findChildViewById(R.id.img_char_avatar, selectModelRoot) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + selectModelRoot.resources.getResourceName(R.id.img_char_avatar)
            )
        val imgTag = ViewFinder.findChildViewById(R.id.img_tag, selectModelRoot) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + selectModelRoot.resources.getResourceName(R.id.img_tag)
            )
        val recyclerFuncView = ViewFinder.findChildViewById(R.id.recycler_func_view, selectModelRoot) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + selectModelRoot.resources.getResourceName(R.id.recycler_func_view)
            )
        val viewManageCharacter = ViewFinder.findChildViewById<View>(R.id.view_manage_character, selectModelRoot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + selectModelRoot.resources.getResourceName(R.id.view_manage_character)
            )
        selectModelBinding = AiMagicPaintControlBinding(
            selectModelRoot as ConstraintLayout,
            imgCharAvatar,
            imgTag,
            recyclerFuncView,
            viewManageCharacter
        )

        // Clears any existing children first, so the view starts out holding exactly the
        // create-character panel.
        removeAllViews()
        createCharBinding.viewCreateCharacter.setOnClickListener(this)
        addView(createCharBinding.root)
    }

    /**
     * Buttons are matched by identity; the manage-character branch is reached only if this view is
     * also set as that button's click listener.
     */
    override fun onClick(v: View) {
        when (v) {
            createCharBinding.viewCreateCharacter -> {
                DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiMpCreateCharacterActivity::class.java)
            }
            selectModelBinding.viewManageCharacter -> {
                DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiMpCharacterManageActivity::class.java)
            }
        }
    }

    override fun onItemLongClick(
        holder: BaseViewHolder?,
        itemData: AiMpModelFirstLevelEntity.FirstLevelListDTO,
        position: Int
    ) {
        // The entry's id is the only data from the item that is handed to the next screen.
        val firstLevelId = itemData.id
        val activity = AppContextHolder.getCurrentActivity()
        val intent = Intent(activity, AiMpCommendModelActivity::class.java)
        // The key string must match the one AiMpCommendModelActivity reads;
        // AiNorteMexRecyclerView uses the same key.
        intent.putExtra("KEY_FIRST_LEVEL_ID", firstLevelId)
        activity.startActivity(intent)
    }

    /**
     * Inner class so it can use the enclosing view; each row shows one first-level entry's icon
     * and title.
     */
    inner class FuncAdapter(context: Context) :
        BaseRecyclerAdapter<AiMpModelFirstLevelEntity.FirstLevelListDTO>(context) {

        /**
         * Three values handed to the base adapter, the last being the 20dp dimension converted to
         * pixels; how each position is applied is decided by BaseRecyclerAdapter.
         */
        override fun getItemMargins(): IntArray =
            intArrayOf(
                0,
                0,
                dimenPx(BaseR.dimen.dp_20)
            )

        override fun getItemLayoutId(viewType: Int): Int = R.layout.item_magic_paint_func_layout

        override fun bindItem(
            holder: BaseViewHolder,
            itemData: AiMpModelFirstLevelEntity.FirstLevelListDTO,
            position: Int
        ) {
            val imgFunc = holder.findView<ImageView>(R.id.img_func)
            val tvName = holder.findView<TextView>(R.id.tv_func_name)

            // The icon is loaded through the adapter's context into the row's image view.
            ImageLoadUtils.loadImageIfAlive(context, imgFunc, itemData.icon)
            tvName.text = itemData.title
        }
    }
}
