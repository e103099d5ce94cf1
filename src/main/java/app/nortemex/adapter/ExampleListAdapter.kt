/*
 * Fills a list of upload examples through BaseRecyclerAdapter: every view type gets the same item
 * layout, and each bind puts the entry's drawable and its point text into that layout's two views.
 */
package app.nortemex.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import com.fentedex.libmagicpaint.R
import com.fentedex.libmagicpaint.entities.AiMpExampleEntity

/**
 * 上传示例图列表（正确示例 / 错误示例），每项一张图和一句要点。
 */
class ExampleListAdapter(context: Context) : BaseRecyclerAdapter<AiMpExampleEntity>(context) {

    // An empty array leaves the item layout's own margins in place.
    override fun getItemMargins(): IntArray = intArrayOf()

    /**
     * Every view type maps to this one layout, so the list has a single row shape.
     */
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_example_layout

    /**
     * The two views are looked up again on every bind, and imgExampleRes is used as a drawable
     * resource id.
     */
    override fun bindItem(holder: BaseViewHolder, item: AiMpExampleEntity, position: Int) {
        val imgExample = holder.findView<ImageView>(R.id.img_example)
        val tvExamplePoint = holder.findView<TextView>(R.id.tv_example_point)
        imgExample.setImageResource(item.imgExampleRes)
        tvExamplePoint.text = item.examplePoint
    }
}
