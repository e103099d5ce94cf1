/*
 * Same forwarding as ComparisonClickListener, used for hot-function comparison cards. A tap calls
 * itemLongClickCallback with the holder, tabType and entity, or does nothing when that callback is
 * null.
 */
package app.home.adapters

import app.picture.list.BaseViewHolder
import com.fentedex.baselib.entities.home.AiHomeDataEntity
import com.fentedex.baselib.widgets.AiComparisonImageView

class ComparisonFallbackClickListener(
    val adapter: AiHomeAdapter,
    val holder: BaseViewHolder,
    val entity: AiHomeDataEntity,
    position: Int
) : AiComparisonImageView.OnComparisonImageClickListener {
    override fun onComparisonImageClick() {
        adapter.itemLongClickCallback?.onChildLongClick(holder, adapter.tabType, entity)
    }
}
