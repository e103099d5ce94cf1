/*
 * Fetches the user's profile from the server, caches it on the device, and sends one-time
 * activation and payment-trigger reports. fetchUserInfo checks the network, builds an encrypted
 * parameter and subscribes through subscribe, which keeps every subscription in one
 * CompositeDisposable. UserInfoCallback then copies the response into UserManage's user bean and
 * into preferences, and passes the entity to the view. The companion functions call OkHttp
 * directly and record results in preferences: reportActivation stops sending once the server
 * accepts one report, and reportPaymentTrigger clears the last drawing record after any response.
 */
package app.picture.list

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.fentedex.baselib.entities.UserInfoEntity
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.Contact
import com.fentedex.baselib.net.DataService
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.utils.AttributionManager
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.PrefsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import app.feature.AiFeature
import mvp.MediaScanListener

open class UserReporter(var presenter: MediaScanListener) {
    /**
     * Created by the first subscribe call and null until then, so code that disposes it must
     * handle null.
     */
    var disposables: CompositeDisposable? = null

    /**
     * Generic over the result type, so any request observable can be paired with a BaseObserver of
     * the same type.
     */
    fun <T> subscribe(observable: Observable<T>, l: BaseObserver<T>) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // The upstream request runs on the io scheduler, and the observer is invoked on the main
        // thread, so callbacks may touch views. The subscription is kept, so disposing cancels it.
        disposables?.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(l))
    }

    /**
     * The current activity serves both for the network check and as the toast context. With no
     * network, no request is made and the view gets no callback at all.
     */
    fun fetchUserInfo(view: Contact.UserInfoDataView?) {
        val context = com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity()
        if (AppInfo.isNetworkAvailable(context)) {
            // The encrypted common info is sent as the request parameter, along with the same app
            // code string the companion reports use.
            val encryptParam = AttributionManager.encryptCommonInfo(context)
            val prefs = PrefsUtils.getInstance()
            val observable = DataService.instanceDebug.getUserInfo("talrevia", encryptParam)
            subscribe(observable, UserInfoCallback(view, prefs))
        } else {
            val msg = "无法连接到网络"
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies server fields into UserManage.getUserBean() and saves after each group, so fields written
     * before a later step stops stay persisted.
     */
    class UserInfoCallback(private val view: Contact.UserInfoDataView?, private val prefs: PrefsUtils): BaseObserver<HttpResult<UserInfoEntity>>(view) {
        /**
         * Only code 1 counts as success. Any other code is reported, and the view gets a null
         * entity. A code-1 response with a null result returns early and never calls the view.
         */
        override fun onSuccess(result: HttpResult<UserInfoEntity>) {
            AppLog.debug("trace result -> $result")
            AppLog.debug("trace result.result -> ${result.result}")
            if (result.code == 1) {
                val userBean = result.result as UserInfoEntity? ?: return

                // Holds the token, key and usage fields that are copied near the end of this
                // method.
                val pUserAiBoxExpVO = userBean.pUserAiBoxExpVO

                // 会员类型 vip usertype
                val vipType=userBean.vipType
                // The VIP type and the isVip value go into plain preferences under their own keys,
                // not into the user bean.
                PrefsUtils.getPrefs().edit().putInt("SP_KEY_USER_VIP_TYPE",vipType).apply()

                val offRefund = userBean.offRefund
                val bean = UserManage.getUserBean()
                bean.offRefund = offRefund
                UserManage.saveUserBean()

                val isVip = userBean.isVip
                PrefsUtils.getPrefs().edit().putInt("user_vip", isVip).apply()

                // Both time strings must be non-empty for the expiry check below. A string that
                // fails to parse becomes 0.
                val vipExpireTime: String = userBean.getVipExpireTime()
                val regTime: String = userBean.regTime
                // curTime is read once and used for both the expiry check and the
                // hours-since-registration log.
                val curTime = System.currentTimeMillis()

                val showShutDownTip = userBean.show_shut_down_tip
                val shutDownTip = userBean.shut_down_tip
                val bean2 = UserManage.getUserBean()
                // The server sends this flag as an int, and only 1 turns it on.
                bean2.show_shut_down_tip = showShutDownTip == 1
                bean2.shut_down_tip = shutDownTip
                UserManage.saveUserBean()
                if(vipExpireTime.isNotEmpty() && regTime.isNotEmpty()){
                    val vipExpireTimeTime = try {
                        // The pattern yyyy-MM-dd HH:mm:ss is parsed in the device's default time
                        // zone. A format mismatch is caught, printed, and gives 0.
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vipExpireTime)!!.time
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                    val regTimeTime = try {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(regTime)!!.time
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                    val bean = UserManage.getUserBean()
                    // Reset first inside this branch, so a true left from an earlier refresh is
                    // cleared when the membership is no longer expired.
                    bean.hadOutVipTime = false
                    UserManage.saveUserBean()
                    // Expired means the expiry is after registration and now is past the expiry.
                    // For example, registration 1,000, expiry 5,000 and now 6,000 gives true. An
                    // expiry that failed to parse is 0, which is not after registration, so the
                    // flag stays false.
                    if (vipExpireTimeTime>regTimeTime&&curTime>vipExpireTimeTime) {
                        val bean = UserManage.getUserBean()
                        bean.hadOutVipTime = true
                        UserManage.saveUserBean()
                    }
                }

                val reg_time = userBean.regTime
                val regTimeLong = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(reg_time!!)!!.time
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // Whole hours since registration, used only for the log. For example, 9,000,000 ms
                // / 1000 = 9,000 s, / 60 = 150 min, / 60 = 2 h, with the remainder dropped. A
                // missing or unparseable registration time falls back to 0, so the offset becomes
                // the whole epoch time.
                val currentOffset = curTime - regTimeLong
                // 单位：秒
                var differenceInSeconds = currentOffset / 1000
                // 计算分钟和小时
                differenceInSeconds /= 60 // 转换成分钟
                val differenceInHours = (differenceInSeconds / 60).toInt() // 转换成小时
                AppLog.debug("offset hour -> $differenceInHours")

                val bean3 = UserManage.getUserBean()
                // The server's PDF id and key fields are stored under the dh_pdf names.
                bean3.dh_pdf_id = userBean.celjssmbToPdfSId
                bean3.dh_pdf_key = userBean.celjssmbToPdfSKey
                UserManage.saveUserBean()

                var depotModelValV3 = userBean.scriptModelValV3;
                UserManage.getUserBean().scriptModelValV3 = depotModelValV3
                UserManage.saveUserBean()

                val pikaSwitch = userBean.pikaSwitch
                UserManage.getUserBean().pikaSwitch = pikaSwitch
                UserManage.saveUserBean()

                // 客服链接
                val kfLink = userBean.kfLink
                UserManage.getUserBean().kfLink = kfLink
                UserManage.saveUserBean()

                val threeImgSwitch = userBean.threeImgSwitch
                // 海螺开关
                val hailuoSwitch = userBean.hailuoSwitch
                // 上传图片是否需要裁剪功能接口开关
                val needCropping = userBean.needCropping
                UserManage.getUserBean().threeImgSwitch = threeImgSwitch
                UserManage.getUserBean().hailuoSwitch = hailuoSwitch
                UserManage.getUserBean().needCropping = needCropping
                UserManage.saveUserBean()

                // Server and bean field names often differ from here on, for example
                // generatePicDancePoints becomes calleDorPoints. Match fields by these
                // assignments, not by name.
                val calleDorPoints = userBean.generatePicDancePoints
                UserManage.getUserBean().calleDorPoints = calleDorPoints
                UserManage.saveUserBean()

                val isShowGreet = userBean.isShowGreet
                UserManage.getUserBean().isShowGreet = isShowGreet
                UserManage.saveUserBean()

                //已退款次数
                val refundCount = userBean.refundCount
                UserManage.getUserBean().refundCount = refundCount
                UserManage.saveUserBean()

                // 是否是新用户
                val hadNewUser = userBean.isNewUser == 1
                UserManage.getUserBean().hadNewUser = hadNewUser
                UserManage.saveUserBean()

                // 拥有的点数总数
                val userPoints = userBean.points
                UserManage.getUserBean().userPoints = userPoints
                UserManage.saveUserBean()

                // 重绘消耗
                val mellaZoRedrawPoints = userBean.imgRedrawConsumerPoints
                UserManage.getUserBean().mellaZoRedrawPoints = mellaZoRedrawPoints
                UserManage.saveUserBean()

                val imgMagicConsumerPoints = userBean.imgMagicConsumerPoints
                UserManage.getUserBean().imgMagicConsumerPoints = imgMagicConsumerPoints
                UserManage.saveUserBean()

                val imgEnhanceConsumerPoints = userBean.imgEnhanceConsumerPoints
                UserManage.getUserBean().imgEnhanceConsumerPoints = imgEnhanceConsumerPoints
                UserManage.saveUserBean()

                // AI绘画消耗
                val welnoTiaPerPoints = userBean.generateImgConsumerPoints
                // generateImgConsumerPoints becomes welnoTiaPerPoints, and on the next step
                // imgToImgConsumerPoints becomes welnoTiaImg2ImgPoints.
                UserManage.getUserBean().welnoTiaPerPoints = welnoTiaPerPoints
                UserManage.saveUserBean()

                // AI画风转换消耗
                val welnoTiaImg2ImgPoints = userBean.imgToImgConsumerPoints
                UserManage.getUserBean().welnoTiaImg2ImgPoints = welnoTiaImg2ImgPoints
                UserManage.saveUserBean()

                // 音频生成消耗
                val aiMusicPoints = userBean.generateAudioConsumerPoints
                UserManage.getUserBean().aiMusicPoints = aiMusicPoints
                UserManage.saveUserBean()

                // 肌肉生成消耗
                val lorveBexPoints = userBean.generateImgMuscleConsumerPoints
                // generateImgMuscleConsumerPoints is stored as lorveBexPoints.
                UserManage.getUserBean().lorveBexPoints = lorveBexPoints
                UserManage.saveUserBean()

                // ppt生成消耗
                val aiPPTPoints = userBean.generatePPTConsumerPoints
                UserManage.getUserBean().aiPPTPoints = aiPPTPoints
                UserManage.saveUserBean()

                // Inverted: istip equal to 1 stores false in hadReadTips, and any other value
                // stores true.
                val isShowTips=userBean.istip!=1
                UserManage.getUserBean().hadReadTips=isShowTips
                UserManage.saveUserBean();

                //文案话题key
                UserManage.getUserBean().scriptModelVal=userBean.scriptModelVal
                UserManage.saveUserBean();

                // 声音合成token
                val voiceComposeTk = pUserAiBoxExpVO.voice_token
                UserManage.getUserBean().voiceComposeTk = voiceComposeTk
                UserManage.saveUserBean()

                val baiduChatTk=pUserAiBoxExpVO.pic_token
                UserManage.getUserBean().baiduChatTk=baiduChatTk
                UserManage.saveUserBean()

                // 阿里云文本内容检测Key
                val aliRiskKey = pUserAiBoxExpVO.ali_riskKey
                UserManage.getUserBean().aliCheckKeyId = aliRiskKey
                UserManage.saveUserBean()
                // 阿里云文本内容检测Secret
                val aliRiskSecret = pUserAiBoxExpVO.ali_riskSecret
                UserManage.getUserBean().aliCheckKeySecret = aliRiskSecret
                UserManage.saveUserBean()

                // On every successful refresh, the use count for feature id 32 is reset to 0,
                // while AI drawing takes the server's usePic count.
                UserManage.setFuncUseCount(32, 0)
                UserManage.setFuncUseCount(AiFeature.AI_DRAWING.id, pUserAiBoxExpVO.usePic)

                // 权益页面关闭按钮颜色
                var payCloseColor: String
                // An empty color from the server is replaced with the default on the entity
                // itself, so the view later also sees the default.
                if(TextUtils.isEmpty(userBean.payCloseColor)) {
                    userBean.payCloseColor = "#3E3B3B"
                }
                payCloseColor = userBean.payCloseColor
                UserManage.getUserBean().payCloseColor = payCloseColor
                UserManage.saveUserBean()

                // 用户手机号
                val phoneNum = userBean.phoneNum
                UserManage.getUserBean().phoneNum=phoneNum
                UserManage.saveUserBean()

                // The view gets the server entity, not UserManage.getUserBean().
                view?.onUserInfoResult(userBean, result.msg, result.code, result.isUpdate)
            } else {
                // Any code other than 1 is reported with the server message. The view is then told
                // with a null entity but the original code and update value.
                UserManage.reportRequestError("getuserinfo", result.msg, "&code=0")
                view?.onUserInfoResult(null, result.msg, result.code, result.isUpdate)
            }
        }

        override fun onFailure(error: String?) {
            // Transport failures reach the view as code 0 and update 0, which no success path
            // produces because success requires code 1.
            view?.onUserInfoResult(null, error, 0, 0)
            UserManage.reportError("getuserinfo", error)
        }

    }

    companion object {
        // 渠道是否为指定的厂商渠道
        fun isRestrictedBrand(): Boolean {
            // The comparison is exact and case-sensitive. Any other channel, including null,
            // returns false.
            val channel = AppInfo.getChannel()
            return "vivo" == channel
                    || "oppo" == channel
                    || "huawei" == channel
                    || "xiaomi" == channel
                    || "honor" == channel
        }

        /**
         * Posts the activation report asynchronously. The callbacks run on an OkHttp background
         * thread and touch only logs and preferences.
         */
        fun reportActivation(context: Context, isMainPage: Boolean) {
            AppLog.debug("activeUserReport isMainPage = " + isMainPage)
            AppLog.debug("activeUserReport channel = " + AppInfo.getChannel())
            val reported: Boolean = PrefsUtils.getPrefs().getBoolean("active_user_report", false)
            // needAgreeProtocol is just the inverse of isRestrictedBrand.
            val needAgreeProtocol: Boolean = !isRestrictedBrand()

            // 指定渠道只在主页上报，其余渠道只在非主页上报
            if (((!isMainPage && isRestrictedBrand()) || (isMainPage && needAgreeProtocol))) {
                AppLog.debug("activeUserReport disagree active")
                return
            }
            // The sent flag is checked only after the page rule. need_active_request is then set
            // before the request, whatever its outcome.
            if (reported) return
            PrefsUtils.getPrefs().edit().putBoolean("need_active_request", true).apply()
            AppLog.debug("activeUserReport agree active")

            val okHttpClient: OkHttpClient = DataService.getOkHttpClient()
            // The request params are built from the context, turned into a string and encrypted. A
            // null result throws at the non-null assertion below before anything is sent.
            val param = AttributionManager.encrypt(AttributionManager.buildRequestParams(context).toString())
            val body = FormBody.Builder().add("param", param!!).add("appCode", "talrevia").build()
            val activationUrl = "https://callback.vendor.example/tracking/activate"
            val request = Request.Builder()
                .post(body)
                .url(activationUrl)
                .addHeader("Content-Type", "text/plain")
                .build()

            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    AppLog.error("activeUserReport 激活失败")
                    e.printStackTrace()
                    UserManage.reportError("activate", e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Taking the body and reading it as a string both happen before the try, so
                    // only JSON parsing errors are caught and logged there.
                    val responseBody: ResponseBody = response.body!!
                    val msg = responseBody.string()
                    try {
                        val json = JSONObject(msg)
                        // A missing code defaults to 0 and counts as failure. Only code 1 sets
                        // active_user_report, which makes later calls return early.
                        val code = json.optInt("code", 0)
                        val message = json.optString("msg", "")

                        if (code == 1) {
                            PrefsUtils.getPrefs().edit().putBoolean("active_user_report", true).apply()
                            AppLog.debug("activeUserReport 激活成功 msg -> $msg")
                        } else {
                            UserManage.reportRequestError("activate", message, "&code=0")
                            AppLog.debug("activeUserReport 激活失败 msg -> $msg")
                        }
                    } catch (e: Exception) {
                        AppLog.error(e.message ?: "")
                    }
                }
            })
        }

        /**
         * promptId is sent as collectionId and taskId is sent unchanged, together with the
         * encrypted params. A null encrypted value throws before the request is queued.
         */
        fun reportPaymentTrigger(promptId: String, taskId: String) {
            val encrypt = AttributionManager.getEncryptedParams()
            val body: FormBody = FormBody.Builder()
                .add("acsparam", encrypt!!)
                .add("appCode", "talrevia")
                .add("collectionId", promptId)
                .add("taskId", taskId)
                .build()
            DataService.postEnqueue("https://app.vendor.example/talrevia/ai_img/trigger_payment", body, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("reportTest", "上报失败" + e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response is closed without being read. Any completed response, whatever
                    // its HTTP status, clears the last drawing id and type. Only a transport
                    // failure leaves them in place.
                    response.close()
                    // commit writes synchronously on this OkHttp callback thread, one key per
                    // edit.
                    PrefsUtils.getPrefs().edit().putString("RECORD_LAST_DRAWID", "").commit()
                    PrefsUtils.getPrefs().edit().putInt("RECORD_LAST_CREATE_PICTURE_TYPE", 0).commit()
                    Log.e("reportTest", "上报成功")
                }
            })
        }
    }
}
