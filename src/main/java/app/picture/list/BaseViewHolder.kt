/*
 * Keeps a cache of child views for a RecyclerView row, keyed by id: findView looks up each id
 * under itemView once and then returns it from the views SparseArray. The nested interfaces
 * declare the click and long-click callbacks that list code can hand a holder, an item and a
 * position.
 */
package app.picture.list

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var views: SparseArray<View> = SparseArray()

    /**
     * The result is cast without a check to whatever type the caller asks for.
     */
    fun <V : View> findView(id: Int): V {
        var v = views[id]
        if (v == null) {
            v = itemView.findViewById<View>(id)
            views.put(id, v)
        }
        return v as V
    }

    interface ViewTypeListener<T>

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)

    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(viewHolder: BaseViewHolder?, item: T, position: Int)
    }

    interface OnItemChildClickListener<T> {
        fun onChildClick(viewHolder: BaseViewHolder?, view: View?, item: T, position: Int)
    }

    interface OnItemChildLongClickListener<T> {
        fun onItemChildLongClick(viewHolder: BaseViewHolder?, view: View?, item: T, position: Int)
    }

    interface OnChildLongClickListener<T> {
        fun onChildLongClick(viewHolder: BaseViewHolder?, view: Int, item: T)

    }
}
