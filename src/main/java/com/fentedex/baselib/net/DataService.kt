/*
 * Builds OkHttp clients and Retrofit ApiService proxies against one fixed base URL, and offers
 * callback-style helpers for raw GET and POST calls and for the AI video task endpoints. Every
 * client passes through setSSLFactoryForClient, a LocalBackendInterceptor, one of three request
 * interceptors chosen by the factory method, and a logging interceptor whose level follows the
 * app's debuggable flag. The Retrofit proxies are created lazily on first access, so they read the
 * shared duration timeout at that moment. The helpers build a new client on every call and hand
 * the outcome to the caller's Callback on an OkHttp worker thread. getUserAgent combines the
 * system user agent with the package name and version code.
 */
package com.fentedex.baselib.net

import android.content.Context
import android.content.pm.ApplicationInfo
import com.fentedex.baselib.mgr.AppContextHolder
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.CustomerServiceHelper
import com.google.gson.Gson
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DataService {

    companion object {

        /**
         * Timeout in milliseconds for connect, write and read on clients from the no-argument
         * getOkHttpClient; 10 * 60 * 1000 = 600000 ms, ten minutes. It is read when a client is
         * built, so a change affects only clients built afterwards, including lazy proxies not yet
         * touched.
         */
        @JvmStatic
        var duration: Long = 10 * 60 * 1000

        private var userAgent: String = ""

        private val defaultLogLevel = HttpLoggingInterceptor.Level.BODY

        private val releaseLogLevel = HttpLoggingInterceptor.Level.NONE

        /** A debuggable build logs whole requests and answers; a release build logs nothing. */
        private fun appLogLevel(): HttpLoggingInterceptor.Level =
            if ((AppContextHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) defaultLogLevel else releaseLogLevel

        /**
         * Built on the first read under a lock, then reused; it uses the default client, so its
         * requests pass RequestHeaderInterceptor and time out after duration.
         */
        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vidmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
            retrofit.create(ApiService::class.java)
        }

        /**
         * Configured like instance but with its own Retrofit and its own OkHttpClient, so it has a
         * separate connection pool and its own snapshot of duration.
         */
        @JvmStatic
        val instanceReal by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vidmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
            retrofit.create(ApiService::class.java)
        }

        /**
         * The 120000 literal is typed as Long here, so this resolves to the timeout overload:
         * 120000 ms is two minutes, and RequestSignInterceptor replaces RequestHeaderInterceptor,
         * so these requests are prepared differently from the other proxies.
         */
        @JvmStatic
        val instanceLongTime by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vidmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient(120000))
                .build()
            retrofit.create(ApiService::class.java)
        }

        /**
         * instanceDebug, instanceXhDebug and instanceSingleDebug are configured exactly like
         * instance; nothing here points them at another host or client setup.
         */
        @JvmStatic
        val instanceDebug by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vidmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
            retrofit.create(ApiService::class.java)
        }

        @JvmStatic
        val instanceXhDebug by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vidmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
            retrofit.create(ApiService::class.java)
        }

        @JvmStatic
        val instanceSingleDebug by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vidmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build()
            retrofit.create(ApiService::class.java)
        }

        /**
         * One Gson shared by callers; a Gson instance can be used from several threads.
         */
        @JvmStatic
        val gson = Gson()

        /**
         * @param logLevel 日志打印级别 默认debug级别
         */
        @JvmStatic
        @JvmOverloads
        fun getOkHttpClient(
            logLevel: HttpLoggingInterceptor.Level =
                (appLogLevel())
        ): OkHttpClient {
            // The log level defaults to appLogLevel(), evaluated on each call, so a debuggable
            // build logs full bodies unless the caller passes another level; @JvmOverloads also
            // gives Java a no-argument form.
            val logInterceptor =
                HttpLoggingInterceptor().setLevel(logLevel)
            // Application interceptors run in the order added, so the logging interceptor, being
            // last, shows the request as LocalBackendInterceptor and RequestHeaderInterceptor left
            // it.
            return OkHttpClient().newBuilder()
                .setSSLFactoryForClient()
                .addInterceptor(LocalBackendInterceptor())
                .addInterceptor(RequestHeaderInterceptor())
                .addInterceptor(logInterceptor)
                .connectTimeout(duration, TimeUnit.MILLISECONDS)
                .writeTimeout(duration, TimeUnit.MILLISECONDS)
                .readTimeout(duration, TimeUnit.MILLISECONDS)
                .build()
        }

        /**
         * Despite sharing the name, this overload takes a timeout, not a log level, and uses
         * RequestSignInterceptor instead of RequestHeaderInterceptor; its parameter shadows the
         * companion's duration.
         */
        @JvmStatic
        fun getOkHttpClient(duration: Long): OkHttpClient {
            val logInterceptor =
                HttpLoggingInterceptor().setLevel(appLogLevel())
            return OkHttpClient().newBuilder()
                .setSSLFactoryForClient()
                .addInterceptor(LocalBackendInterceptor())
                .addInterceptor(RequestSignInterceptor())
                .addInterceptor(logInterceptor)
                .connectTimeout(duration, TimeUnit.MILLISECONDS)
                .writeTimeout(duration, TimeUnit.MILLISECONDS)
                .readTimeout(duration, TimeUnit.MILLISECONDS)
                .build()
        }

        /**
         * Same as the timeout overload except that RequestParamInterceptor takes the middle slot.
         */
        @JvmStatic
        fun getOkHttpClientDefineDuration(duration: Long): OkHttpClient {
            val logInterceptor =
                    HttpLoggingInterceptor().setLevel(appLogLevel())
            return OkHttpClient().newBuilder()
                    .setSSLFactoryForClient()
                    .addInterceptor(LocalBackendInterceptor())
                    .addInterceptor(RequestParamInterceptor())
                    .addInterceptor(logInterceptor)
                    .connectTimeout(duration, TimeUnit.MILLISECONDS)
                    .writeTimeout(duration, TimeUnit.MILLISECONDS)
                    .readTimeout(duration, TimeUnit.MILLISECONDS)
                    .build()
        }

        /**
         * get 请求，参数拼接到 url 后
         */
        @JvmStatic
        @JvmOverloads
        fun getEnqueue(url: String, body: FormBody ?= null, callback: Callback) {
            // Builds the query suffix from the form body's already encoded names and values, so
            // nothing is encoded again. Example: a=1 and b=2 give ?a=1&b=2; a non-null body with
            // no fields leaves a bare ?; a null body leaves url unchanged.
            val sb = StringBuilder()
            if (body != null) {
                sb.append("?")
                for (i in 0 until body.size) {
                    val key = body.encodedName(i)
                    val value = body.encodedValue(i)
                    // The first pair follows the ? directly; each later pair is preceded by &.
                    if (!sb.toString().endsWith("?")) {
                        sb.append("&")
                    }
                    sb.append(key)
                    sb.append("=")
                    sb.append(value)
                }
            }
            val request = Request.Builder().get().url(url + sb.toString()).build()
            // Each call builds a new default client, with RequestHeaderInterceptor and the
            // duration timeout.
            getOkHttpClient().newCall(request).enqueue(callback)
        }

        /**
         * post 请求
         */
        @JvmStatic
        fun postEnqueue(url: String, body: RequestBody, callback: Callback) {
            val request = Request.Builder().post(body).url(url).build()
            getOkHttpClient().newCall(request).enqueue(callback)
        }

        /**
         * post 请求 有超时设置
         */
        @JvmStatic
        fun postEnqueueSetDuration(duration: Long, body: RequestBody, url: String, callback: Callback) {
            val request = Request.Builder().post(body).url(url).build()
            // The timeout overload also swaps in RequestSignInterceptor, so this request is
            // prepared differently from postEnqueue; note the argument order duration, body, url.
            getOkHttpClient(duration).newCall(request).enqueue(callback)
        }

        /**
         * 根据任务id和当前进度 查询任务细节
         */
        @JvmStatic
        fun querySchedule(currentSchedule: String, taskId: String, callback: Callback){
            val okHttpClient = getOkHttpClient()
            // currentSchedule and taskId are inserted into the URL text as given, without
            // encoding.
            val request = Request.Builder()
                .get()
                .url("https://api.vidmaker.example/papp/ai_video/query_schedule?currentSchedule=$currentSchedule&taskId=$taskId")
                .addHeader("Content-Type", "text/plain")
                .build()
            okHttpClient.newCall(request).enqueue(callback)
        }

        /**
         * 重试任务
         */
        @JvmStatic
        fun retryTask(taskId: String, callback: Callback){
            val okHttpClient = getOkHttpClient()
            // taskId is sent as a form field; the callback receives the raw response to parse.
            val body = FormBody.Builder().add("taskId",taskId).build()
            val request = Request.Builder()
                .post(body)
                .url("https://api.vidmaker.example/papp/ai_video/retry_task")
                .addHeader("Content-Type", "text/plain")
                .build()
            okHttpClient.newCall(request).enqueue(callback)
        }

        /**
         * 停止视频合成
         */
        @JvmStatic
        fun stopVideo(taskId: String) {
            val okHttpClient = getOkHttpClient()
            val body = FormBody.Builder().add("taskId",taskId).build()
            val request = Request.Builder()
                .post(body)
                .url("https://api.vidmaker.example/papp/ai_video/stop")
                .addHeader("Content-Type", "text/plain")
                .build()
            // The caller gets no result; failures only reach UserManage reports under the tag
            // stop.
            okHttpClient.newCall(request).enqueue(object :Callback{
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    UserManage.reportError("stop", e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body!!
                    // string() reads the whole body once, so text is kept and reused for logging
                    // and parsing.
                    val text = body.string()
                    try {
                        AppLog.log("abc 停止任务=$text")
                        val obj = JSONObject(text)
                        // A missing code reads as 0, so only a non-zero code skips the report:
                        // {"code":0,"msg":"busy"} reports busy with &code=0, {} reports an empty
                        // msg, {"code":1} reports nothing.
                        val code = obj.optInt("code", 0)
                        if (code == 0) {
                            val msg = obj.optString("msg", "")
                            UserManage.reportRequestError("stop", msg, "&code=$code")
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                        UserManage.reportError("stop", e.message)
                    }
                }
            })
        }

        /**
         * Java gets overloads that drop defaulted parameters starting from subtitleSize backwards;
         * in Kotlin, skipping speechEmotion or another default means passing taskId and the later
         * arguments by name.
         */
        @JvmStatic
        @JvmOverloads
        fun startTask(backgroundSoundId:String, isAbbreviated:Int, speechEmotion:String ="", speechPitch:String ="1", speechSpeed:String = "1", subtitlePosition:Int = 0, subtitleSize:Int = 2, taskId:String, timbreId:String, videoSize:String, videoStyle:String,extractCharactersContent:String, acsparam: String, callback: Callback){
            val okHttpClient = getOkHttpClient()
            // Every value goes as a form field, Ints as decimal strings; appCode is fixed here
            // rather than passed in.
            val body = FormBody.Builder()
                .add("isAbbreviated",isAbbreviated.toString())
                .add("backgroundSoundId",backgroundSoundId)
                .add("speechEmotion",speechEmotion)
                .add("speechPitch",speechPitch)
                .add("speechSpeed",speechSpeed)
                .add("subtitlePosition",subtitlePosition.toString())
                .add("subtitleSize",subtitleSize.toString())
                .add("taskId",taskId)
                .add("timbreId",timbreId)
                .add("videoSize",videoSize)
                .add("videoStyle",videoStyle)
                .add("appCode", "talrevia")
                .add("acsparam", acsparam)
                .add("extractCharactersContent", extractCharactersContent)
                .build()
            val request = Request.Builder()
                .post(body)
                .url("https://api.vidmaker.example/papp/ai_video/start_task")
                .addHeader("Content-Type", "text/plain")
                .build()
            okHttpClient.newCall(request).enqueue(callback)
        }

        /**
         * 为okhttpclient构造SSL工厂
         * @receiver ok构造器
         */
        private fun OkHttpClient.Builder.setSSLFactoryForClient(): OkHttpClient.Builder {
            // Any failure is wrapped in RuntimeException, so building a client throws instead of
            // returning one without this socket factory.
            try {
                //使用系统默认的证书校验
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the platform's default trust store.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                val ssl = SSLContext.getInstance("SSL")
                ssl.init(null, trustManagers, SecureRandom())
                //获取到工厂类
                val factory = ssl.socketFactory
                //配置构造者
                this.run {
                    // The cast expects the first trust manager to be an X509TrustManager, which
                    // OkHttp takes alongside the socket factory.
                    sslSocketFactory(factory, trustManagers[0] as X509TrustManager)
                }
                return this
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        fun addUserAgent(request: Request): Request{
            AppLog.log("DataService userAgent -> ${getUserAgent()}")
            return request.newBuilder()
                .addHeader("User-Agent", getUserAgent())
                .build()
        }

        @JvmStatic
        fun getUserAgent(): String {
            // The context comes from CustomerServiceHelper's instance, not from AppContextHolder.
            val helper = CustomerServiceHelper.getInstance()
            val context: Context = helper.context
            var userAgent = AppInfo.getUserAgent(context)
            //因部分设备为取得ua 为null 加入packageName 和apk version 帮助区分
            val packageName = context.packageName
            val apkVersion = AppInfo.getVersionCode().toString()
            AppLog.log("DataService package name => $packageName")
            AppLog.log("DataService apk version => $apkVersion")
            // Blocks the calling thread until AppDeviceUtils returns a non-empty string, asking
            // again every 50 ms.
            while (userAgent.length == 0) {
                Thread.sleep(50)
                userAgent = AppInfo.getUserAgent(context)
                if (userAgent.length > 0) {
                    break
                }
            }
            // Parts are joined with no separator: user agent U, package p.q and version code 12
            // give Up.q12.
            return userAgent + packageName + apkVersion
        }
    }
}
