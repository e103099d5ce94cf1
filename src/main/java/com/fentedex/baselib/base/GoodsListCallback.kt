/*
 * OkHttp callback that turns the goods-list response into one onGoodResult call on the view.
 * Network failures and parse errors both reach the view as a null list, flag true and code 0, and
 * are reported through UserManage. A code of 0 is treated as an error; any other code parses the
 * result string into GoodsEntity items. From those items it takes the payment switch from the
 * first one and recomputes the user's subOnOff flag.
 */
package com.fentedex.baselib.base

import androidx.activity.TextLogHelpers
import com.fentedex.baselib.entities.GoodsEntity
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.Contact
import java.io.IOException
import json.GsonHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class GoodsListCallback(
  @JvmField val view: Contact.GoodsListDataView
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        view.onGoodResult(null, true, e.message, 0)
        UserManage.reportError("listgoods",e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp runs this on its background thread, so the view must switch threads itself before
        // touching UI.
        val source = response.body!!.string()
        TextLogHelpers.logJoined("devuser applu 获取商品列表 json => ", source)
        try {
            val jsonObject = JSONObject(source)
            val message = jsonObject.optString("msg")
            val code = jsonObject.optInt("code")
            // Here code 0 means failure, and the view gets a null list.
            if (code == 0) {
                view.onGoodResult(null, true, message, code)
                UserManage.reportRequestError("listgoods", message, "&code=0")
            } else {
                val dataJsonElement = jsonObject.optString("result")
                val goodsList: MutableList<GoodsEntity> =
                    GsonHelper().fromJson<MutableList<GoodsEntity>>(
                        dataJsonElement,
                        GoodsEntitiesTypeToken().getType()
                    )
                var isWeChatSwitch = false
                if (goodsList.isNotEmpty()) {
                    // Only the first item decides the switch; for example, a first item with
                    // xvPayOnOff 1 gives true whatever the others hold.
                    isWeChatSwitch = goodsList[0].xvPayOnOff == 1

                     // The flag is cleared and saved before the scan, so a list with no agreement
                     // item leaves it false. For isAgreement values [0, 1, 0], the scan sets it
                     // true at the second item and stops there.
                     UserManage.getUserBean().subOnOff = false
                     UserManage.saveUserBean()
                    for (item in goodsList) {
                        if (item.isAgreement == 1) {
                            UserManage.getUserBean().subOnOff = true

                         UserManage.saveUserBean()
                            break;
                        }
                    }
                }
                view.onGoodResult(goodsList, isWeChatSwitch, message, code)
            }
        } catch (e: Exception) {
            // On a parse error the view gets a null list, as in onFailure.
            e.printStackTrace()
            view.onGoodResult(null, true, e.message, 0)
            UserManage.reportRequestError("listgoods", e.message, "&error=try")
        }
    }

}
