/*
 * Serves the home screen's top tabs in MODE_TAB, and in any other mode binds PermissionSetEntity
 * items as plain text rows. In every mode except MODE_DECLARATION, the constructor fills the list
 * from AiFeature.getAvailableTabs(), keeping only each tab's id in an AiTopTabEntity. bindItem
 * later resolves the name and icon from that id through AiFeature. Layout and margins follow the
 * same mode switch.
 */
package app.home.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.feature.AiFeature
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import com.fentedex.baselib.entities.PermissionSetEntity
import com.fentedex.baselib.entities.home.AiTopTabEntity
import com.fentedex.baselib.mgr.UserBean
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.onetapaicameraplus.R

/**
 * 主页顶部标签页适配器
 */
class TopTabAdapter : BaseRecyclerAdapter<Any> {


    /**
     * 适配器的模式,用于表示标签项或声明
     */
    val mode: Int

    constructor(context: Context, mode: Int) : super(context) {
        this.mode = mode
        // MODE_DECLARATION adds no items in the constructor.
        if (mode != MODE_DECLARATION) {
            val user: UserBean = UserManage.cachedUser
            // 从AiFeature获取标签列表
            val userTabs = AiFeature.getAvailableTabs()
            val entities: ArrayList<Any> = ArrayList<Any>()
            for (h1 in userTabs) {
                val H1Entity: Any = AiTopTabEntity(h1.id)
                entities.add(H1Entity)
            }
            setItems(entities)
        }
    }

    /**
     * MODE_TAB returns three values: zero, then dp_24 and dp_10 converted to pixels by dimenPx.
     * Every other mode returns an empty array.
     */
    override fun getItemMargins(): IntArray {
        when (mode) {
            MODE_TAB -> {
                val itemMargin = IntArray(3)
                itemMargin[0] = 0
                itemMargin[1] = dimenPx(R.dimen.dp_24)
                itemMargin[2] = dimenPx(R.dimen.dp_10)
                return itemMargin
            }
        }
        return IntArray(0)
    }

    override fun getItemLayoutId(position: Int): Int {
        when (mode) {
            MODE_TAB -> return R.layout.layout_tab_item
        }
        return R.layout.layout_text_layout
    }

    @SuppressLint("MissingInflatedId")
    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (mode) {
            MODE_TAB -> {
                val tabEntity = item as AiTopTabEntity
                val imgTabIcon = holder.findView<ImageView>(R.id.img_tab_icon)
                val textTabName = holder.findView<TextView>(R.id.text_tab_name)

                // 获取拍摄方式名称和图标
                val TabName: String = AiFeature.getNameById(tabEntity.pageTabId)
                // Found by a linear search of the available tabs by id. If no tab matches, it
                // stays 0, and 0 is what gets passed to the image loader.
                var TabIcon: Int = 0 // 默认图标

                // 从AiFeature获取对应图标资源
                val userTabs = AiFeature.getAvailableTabs()
                for (h1 in userTabs) {
                    if (h1.id == tabEntity.pageTabId) {
                        TabIcon = h1.funcTagRes
                        break
                    }
                }

                ImageLoadUtils.loadImageIfAlive(context, imgTabIcon, TabIcon)
                textTabName.text = TabName
            }

            else -> {
                // Every mode other than MODE_TAB expects PermissionSetEntity items and shows only
                // their name.
                val permissionSetEntity = item as PermissionSetEntity
                val textName: TextView = holder.findView(R.id.text_name)
                textName.text = permissionSetEntity.name
            }
        }
    }

    companion object {
        const val MODE_TAB = 0

        const val MODE_DECLARATION = 1
    }
}
