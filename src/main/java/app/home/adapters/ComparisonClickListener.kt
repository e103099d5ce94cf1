/*
 * Forwards a comparison-view tap to the adapter's itemLongClickCallback, passing the holder, the
 * adapter's tabType and the entity. If that callback is null, nothing happens.
 */
package app.home.adapters

import app.picture.list.BaseViewHolder
import com.fentedex.baselib.entities.home.AiHomeDataEntity
import com.fentedex.baselib.widgets.AiComparisonImageView

class ComparisonClickListener(
    val adapter: AiHomeAdapter,
    val holder: BaseViewHolder,
    val entity: AiHomeDataEntity,
    position: Int
) : AiComparisonImageView.OnComparisonImageClickListener {
    override fun onComparisonImageClick() {
        adapter.itemLongClickCallback?.onChildLongClick(holder, adapter.tabType, entity)
    }
}
