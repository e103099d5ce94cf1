/*
 * Shows one titled data section of the home screen: a title, a more link and a RecyclerView of
 * items, each with an image and an optional title. Init inflates the layout, requires its three
 * views and wires the link and a touch listener, while the owner sets the title text,
 * dataRvAdapter and the two level IDs. Both the more link and a long press on an item send
 * firstLevelId and secondLevelId, so those have to be set before the user interacts; otherwise 0
 * is sent.
 */
package com.fentedex.libmagicpaint.widgets

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.libmagicpaint.R
import com.fentedex.libmagicpaint.entities.AiNorteMexDataEntity
import com.fentedex.libmagicpaint.ui.AiMpCommendModelActivity
import com.fentedex.libmagicpaint.ui.AiMpCreateActivity
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import views.ViewFinder
import com.fentedex.baselib.R as BaseR

/**
 * AI魔法绘画首页,数据展示
 */
class AiNorteMexRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    BaseViewHolder.OnItemLongClickListener<AiNorteMexDataEntity.DataItem>, View.OnClickListener {

    lateinit var tvDataTitle: TextView
    private lateinit var tvDataMore: TextView
    lateinit var recyclerDataView: RecyclerView
    /**
     * Must be assigned by the owner before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataRvAdapter: DataAdapter

    init {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.layout_ai_magic_paint_recycler_view, this, false)
        // A null lookup throws NullPointerException naming the missing ID, so the view cannot be
        // built from a layout lacking any of these three children.
        val recyclerView = ViewFinder.findChildViewById(R.id.recycler_data_view, inflate) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.recycler_data_view)
            )
        val tvMore = ViewFinder.findChildViewById(R.id.tv_data_more, inflate) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_data_more)
            )
        val tvTitle = ViewFinder.findChildViewById(R.id.tv_data_title, inflate) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_data_title)
            )
        tvDataTitle = tvTitle
        tvDataMore = tvMore
        recyclerDataView = recyclerView

        tvDataMore.setOnClickListener(this)
        // Records the press position on each ACTION_DOWN and returns false, so the event is not
        // consumed and the RecyclerView still handles the touch as usual.
        recyclerDataView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录按下时的位置
                    lastTouchX = event.x
                    lastTouchY = event.y
                }
            }
            false
        }

        addView(inflate as ConstraintLayout)
    }

    override fun onItemLongClick(
        holder: BaseViewHolder?,
        itemData: AiNorteMexDataEntity.DataItem,
        position: Int
    ) {
        // A long press opens AiMpCreateActivity with the item's title and image plus both level
        // IDs of this section.
        AiMpCreateActivity.launch(itemData.title, firstLevelId, secondLevelId, itemData.img)
    }

    inner class DataAdapter(context: Context) :
        BaseRecyclerAdapter<AiNorteMexDataEntity.DataItem>(context) {

        /**
         * Three values for the base adapter: 0, then 16dp and 12dp converted to pixels.
         */
        override fun getItemMargins(): IntArray =
            intArrayOf(
                0,
                dimenPx(BaseR.dimen.dp_16),
                dimenPx(BaseR.dimen.dp_12)
            )

        override fun getItemLayoutId(viewType: Int): Int = R.layout.item_magic_paint_data_layout

        override fun bindItem(
            holder: BaseViewHolder,
            itemData: AiNorteMexDataEntity.DataItem,
            position: Int
        ) {
            val imgDataFrame = holder.findView<ImageView>(R.id.img_data_frame)
            val tvTitle = holder.findView<TextView>(R.id.tv_title)

            ImageLoadUtils.loadImageIfAlive(context, imgDataFrame, itemData.img)
            // isEmpty also covers a null title, hiding the TextView so such items show only their
            // image.
            if (TextUtils.isEmpty(itemData.title)) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
            }
            tvTitle.text = itemData.title
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Example: with firstLevelId 3 and secondLevelId 7, AiMpCommendModelActivity receives
            // 3 and 7 under the two keys; IDs never set arrive as 0.
            tvDataMore -> {
                val activity = AppContextHolder.getCurrentActivity()
                val intent = Intent(activity, AiMpCommendModelActivity::class.java)
                intent.putExtra("KEY_FIRST_LEVEL_ID", firstLevelId)
                intent.putExtra("KEY_SECOND_LEVEL_ID", secondLevelId)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * These initializers run after the init block because Kotlin runs them in declaration order,
     * so any value given to them during init would be reset to DEFAULT_VALUE.
     */
    var firstLevelId = DEFAULT_VALUE;
    var secondLevelId = DEFAULT_VALUE;


    /**
     * Written by the touch listener on each press; they are first set to 0F after init, before any
     * touch can arrive.
     */
    private var lastTouchX = 0F
    private var lastTouchY = 0F

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
