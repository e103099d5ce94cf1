/*
 * Handles the response to the sign-in points request: on success it stamps the current time on the
 * stored user bean, saves it, and reports a result code of 0. A failure is reported with its error
 * text.
 */
package app.picture.list

import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.HttpResult

class SignPointsCallback : BaseObserver<HttpResult<*>>(null) {
    override fun onSuccess(result: HttpResult<*>) {
        AppLog.debug("signGivePoints 签到成功！赠送点数")
        UserManage.getUserBean().signGivePointsTimeMillis = System.currentTimeMillis()
        UserManage.saveUserBean()
        if (result.code == 0) {
            UserManage.reportRequestError("vipsigngivepoints", result.msg, "&code=0")
        }
    }

    override fun onFailure(error: String?) {
        UserManage.reportError("vipsigngivepoints", error)
    }
}
