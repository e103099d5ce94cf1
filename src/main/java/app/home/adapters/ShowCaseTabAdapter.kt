/*
 * Binds the showcase navigation tabs, where each row has an icon, a name, a check box and a
 * separator piece. The row at selectedIndex is tinted color_main with its box checked, and every
 * other row uses color_a4. The mode, set once in the constructor, decides how clicks are wired.
 */
package app.home.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import app.picture.list.ShowCaseClickListener
import com.fentedex.baselib.entities.AiTabShowCaseTabEntity
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.onetapaicameraplus.R

/**
 * 主页范例导航标签适配器
 */
class ShowCaseTabAdapter : BaseRecyclerAdapter<Any> {

    var selectedIndex: Int = 0
        private set

    val mode: Int

    constructor(context: Context, mode: Int) : super(context) {
        this.mode = mode
    }

    /**
     * 设置选中的item
     * @param selectedIndex
     */
    fun setSelectedIndex(selectedIndex: Int) {
        // The index is not range-checked. notifyDataChanged rebinds the rows so the highlight and
        // check state move to the new index.
        this.selectedIndex = selectedIndex
        notifyDataChanged()
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.layout_toward_top_tab_item
    }

    override fun getItemMargins(): IntArray {
        return IntArray(0)
    }

    @SuppressLint("MissingInflatedId")
    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        // Items are held as Any, so anything other than AiTabShowCaseTabEntity throws
        // ClassCastException here.
        item as AiTabShowCaseTabEntity
        val cbSelectedIndex = holder.findView<CheckBox>(R.id.cb_selected_icon)
        val imgTabIcon = holder.findView<ImageView>(R.id.iv_tab_icon)
        val textTabName = holder.findView<TextView>(R.id.text_tab_name)
        val viewTabPiece = holder.findView<View>(R.id.view_tab_piece)
        if (selectedIndex == position) {
            textTabName.setTextColor(context.getColor(R.color.color_main))
            imgTabIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.color_main))
        } else {
            textTabName.setTextColor(context.getColor(R.color.color_a4))
            imgTabIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.color_a4))
        }
        cbSelectedIndex.setChecked(selectedIndex == position)
        ImageLoadUtils.loadImageIfAlive(context, imgTabIcon, item.tabImg)
        textTabName.text = item.tabName
        // MODE_TAB uses the inherited bindClickListener. Any other mode wires only the check box,
        // to ShowCaseClickListener.
        if (mode == MODE_TAB) {
            bindClickListener(holder, cbSelectedIndex, item, position)
        } else {
            cbSelectedIndex.setOnClickListener(ShowCaseClickListener(position, cbSelectedIndex, this, holder, item))
        }
        // Only the last row hides its separator. With 4 items, position 3 hides it and positions 0
        // to 2 show it.
        if (position == itemCount - 1) {
            viewTabPiece.visibility = View.GONE
        } else {
            viewTabPiece.visibility = View.VISIBLE
        }
    }

    companion object {
        const val MODE_TAB = 0
    }
}
