/*
 * Generic RecyclerView adapter that owns a mutable item list and leaves layouts and binding to
 * subclasses. Binding attaches a click listener to each row, applies optional edge and spacing
 * margins from getItemMargins, then calls bindItem. The mutation helpers change items at once on
 * the calling thread but post adapter notifications to the current activity's UI thread through
 * AppContextHolder, and several of them end with a full notifyDataSetChanged.
 */
package app.picture.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.baselib.mgr.AppContextHolder

abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder> {
     /**
      * Starts with an empty ArrayList; setItems replaces it with the caller's own list, which the
      * adapter then mutates directly.
      */
     constructor(context: Context) {
        this.context = context
        items =ArrayList<T>()
    }

    @JvmField
    var items: MutableList<T>
    @JvmField
    var context: Context
    @JvmField
    var itemClickCallback: BaseViewHolder.OnItemLongClickListener<in T>? = null
    @JvmField
    var dataRemoveCallback: BaseViewHolder.OnItemChildClickListener<in T>? = null
    @JvmField
    var dataMoveCallback: BaseViewHolder.ViewTypeListener<in T>? = null
    @JvmField
    var itemChangeCallback: BaseViewHolder.OnItemChildLongClickListener<in T>? = null
    @JvmField
    var itemLongClickCallback: BaseViewHolder.OnChildLongClickListener<in T>? = null
    @JvmField
    var dataLoadCallback: BaseViewHolder.OnItemClickListener<in T>? = null

    fun getItems(): MutableList<T> {
        return items
    }

    fun setItems(items: MutableList<T>) {
        this.items = items
    }

    /**
     * item 绑定数据
     */
    abstract fun bindItem(holder: BaseViewHolder, item: T, position: Int)


    /**
     * 获取显示的Item布局
     */
    abstract fun getItemLayoutId(viewType: Int):Int

    /**
     * 返回 [显示方向, 首尾边距, 条目间距]，空数组表示不设置边距
     * 显示方向：RecyclerView.HORIZONTAL 横向 RecyclerView.VERTICAL纵向
     */
    abstract fun getItemMargins():IntArray

    fun bindClickListener(holder: BaseViewHolder, item: View, data: T, position: Int) {
        item.setOnClickListener(ItemClickListener(position, item, this, holder, data))
    }

    fun bindLongClickListener(holder: BaseViewHolder, item: View, data: T, position: Int) {
        item.setOnLongClickListener(ItemLongClickListener(position, item, this, holder, data))
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // Set on every bind so a recycled row's listener holds the current item and position,
        // replacing the earlier listener.
        holder.itemView.setOnClickListener(ItemViewClickListener(this, holder, item, position))

        // A non-empty array needs at least three entries. Example [VERTICAL, 16, 8]: position 0
        // gets top 16 and bottom 8, the last row gets bottom 16, and every other row gets bottom
        // 8; a one-item list takes the position 0 branch.
        val itemMargins=getItemMargins()
        if(itemMargins.isNotEmpty()){
            var orientation = itemMargins[0]
            val firstMargins = itemMargins[1]
            val margins = itemMargins[2]
            val newLayoutParams = holder.itemView.layoutParams

            // The new params keep only width and height, so the margins set below replace any
            // margins from the item layout.
            val layoutParams = ViewGroup.MarginLayoutParams(newLayoutParams.width, newLayoutParams.height)
            if (position == 0) {
                if (orientation == RecyclerView.VERTICAL) {
                    layoutParams.topMargin= firstMargins
                    layoutParams.bottomMargin = margins
                } else {
                    layoutParams.marginStart = firstMargins
                    layoutParams.marginEnd = margins
                }
            } else if (position == itemCount - 1) {
                if (orientation == RecyclerView.VERTICAL) {
                    layoutParams.bottomMargin = firstMargins
                } else {
                    layoutParams.marginEnd = firstMargins
                }
            } else {
                if (orientation == RecyclerView.VERTICAL) {
                    layoutParams.bottomMargin = margins
                } else {
                    layoutParams.marginEnd = margins
                }
            }

            holder.itemView.layoutParams=layoutParams
        }


        bindItem(holder, item, position)
    }

    fun dimenPx(id: Int): Int {
        return context.resources.getDimension(id).toInt()
    }

    /**
     * The position argument is passed on as the length of the range that is later notified as
     * inserted.
     */
    fun insertItems(position: Int, items: MutableList<T>, isClear: Boolean) {
        updateItems(items, isClear, position, false)
    }

    fun appendItems(items: MutableList<T>) {
        updateItems(items)
    }

    fun refreshItem(position: Int) {
        AppContextHolder.getCurrentActivity().runOnUiThread { notifyItemChanged(position) }
    }

    fun removeItem(position: Int) {
        // An out-of-range position makes removeAt throw, which is only logged, so no notification
        // is sent.
        try {
            items.removeAt(position)
            AppContextHolder.getCurrentActivity().runOnUiThread { notifyItemRemoved(position) }
            notifyDataChanged()
        } catch (e: Exception) {
            Log.e("TAG", "removeItem: " + e.message)
        }
    }

    fun addItem(t: T, isAppend: Boolean) { //添加单条数据，isAppend 为 true 时插入到头部
        if (isAppend) {
            items.add(0, t)
            AppContextHolder.getCurrentActivity().runOnUiThread { notifyItemInserted(0) }
        } else {
            // The index is read before add so that the posted notification names the slot the new
            // item took.
            val position: Int = items.size
            items.add(t)
            AppContextHolder.getCurrentActivity().runOnUiThread { notifyItemInserted(position) }
        }
        notifyDataChanged()
    }
    /**
     * @param isClear  是否清空
     * @param position  通知刷新时使用的位置参数
     * @param isAppend  是否插入到头部
     */
    fun updateItems(items: List<T>, isClear: Boolean=true, position: Int=items.size, isAppend: Boolean=false) {

        if (isClear) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataChanged()
        } else {
            // Head inserts notify from index 0 and tail appends from the old size. The count is
            // the position argument, which defaults to the number of new items; for example, 5
            // items plus 3 appended notifies start 5, count 3.
            var updateRangePosition = 0
            if (isAppend) {
                this.items.addAll(0, items)
            } else {
                updateRangePosition = this.items.size
                this.items.addAll(items)
            }

            val start = updateRangePosition
            AppContextHolder.getCurrentActivity().runOnUiThread { notifyItemRangeInserted(start, position) }
        }
    }

    /**
     * Moves the item at index to the head. For index 3 in [a,b,c,d,e] it adds d at 0, giving
     * [d,a,b,c,d,e], then removes the old copy now at index 4, leaving [d,a,b,c,e]; index 0 leaves
     * the list unchanged.
     */
    fun moveItem(index: Int) {
        val item = items[index]
        if (index == 0) {
            items[0] = item
        } else {
            items.add(0, item)
            Log.i("ListDebug", "移动条目到指定索引 = 0")
            if (index < 0) {
                items.removeAt(index)
            } else {
                Log.i("ListDebug", "删除原条目 索引 = ${index + 1}")
                items.removeAt(index + 1)
            }
        }
        notifyDataChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): BaseViewHolder {
        // Inflates with the application context rather than the parent's own context.
        val view = LayoutInflater.from(parent.context.applicationContext).inflate(getItemLayoutId(viewType), parent, false)
        return BaseViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        AppContextHolder.getCurrentActivity().runOnUiThread { notifyDataSetChanged() }
    }
}
