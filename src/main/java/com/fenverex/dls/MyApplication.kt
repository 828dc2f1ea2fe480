/*
 * Sets up process-wide state at app start and holds back the third-party SDKs until the user has
 * accepted the privacy prompt. onCreate stores the instance, starts activity tracking, routing and
 * the crash handler, and switches JCollectionAuth off. It then calls initSdks only if the saved
 * splash-guide flag is true. initSdks turns that auth back on and runs the remaining initializers
 * in a fixed order. The WeChat helpers cache a single IWXAPI in wxApi and send an auth request.
 * The companion object holds mutable global flags and user fields with empty or default starting
 * values.
 */
package com.fenverex.dls

import analytics.AnalyticsHelper
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.fenverex.dls.common.loadsir.EmptyCallback
import com.fenverex.dls.common.loadsir.ErrorCallback
import com.fenverex.dls.common.loadsir.NetWorkCallback
import com.fenverex.dls.db.database.AppDatabase
import com.fenverex.dls.widget.refresh.ClassicsHeader
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tendcloud.tenddata.TalkingDataSDK
import app.config2.AppConfig
import log.Logger
import router.RouterConfig
import router.RouterConfigBuilder
import app.util2.ActivityTracker
import app.util2.AppInfoUtils
import app.util2.CrashHandler
import app.util2.PreferenceStore
import app.util2.WeiboApiHolder

class MyApplication : Application() {
    /**
     * Stays null until the first initWeixinApi call, which creates and registers it; later calls
     * reuse it.
     */
    var wxApi: IWXAPI? = null
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Intended to run only after consent; onCreate calls it just when the stored flag is true. The
     * first call re-enables the JCollectionAuth consent that onCreate switched off, before
     * initJPush runs at the end.
     */
    fun initSdks() {
        //极光隐私权限处理
        JCollectionAuth.setAuth(this, true)
        TalkingDataSDK.setConfigurationDisable(9)
        TalkingDataSDK.initSDK(this, "YOUR_TALKINGDATA_APP_ID", AppInfoUtils.getChannel(), "")
        initImSdk()
        initLoadSir()
        initRefreshLayout()
        initDatabase()
        initX5()
        initPlugins()
        initCrashReport()
        initAnalytics()
        initJPush()
    }

    fun initCrashReport() {
        // 初始化Bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    fun initJPush() {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        JPushInterface.setChannel(this, AppInfoUtils.getChannel())
    }

    fun initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(NetWorkCallback())
                .commit()
    }

    fun initRouter() {
        RouterConfig.init(RouterConfigBuilder())
    }

    fun initAnalytics() {
        AnalyticsHelper.setDebug(false)
        AnalyticsHelper.init(this)
    }

    fun initX5() {
        // Allows the X5 core to download over mobile data. The pre-init callback does nothing, and
        // the TBS listener only logs.
        QbSdk.setDownloadWithoutWifi(true)
        val callback: QbSdk.PreInitCallback = PreInitListener()
        QbSdk.initX5Environment(applicationContext, callback)
        QbSdk.setTbsListener(TbsLogListener())
    }

    fun initRefreshLayout() {
        //初始化全局刷新样式
        SmartRefreshLayout.setDefaultRefreshInitializer { context: Context?, layout: RefreshLayout ->
            layout.setEnableHeaderTranslationContent(true).setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(true).setEnableAutoLoadMore(false)
                .setEnableFooterTranslationContent(false)
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ClassicsHeaderCreator())

        // The creator runs once per footer. Each time, it also overwrites the static loading text
        // that ClassicsFooter shares.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            ClassicsFooter.REFRESH_FOOTER_LOADING = "正在努力加载"
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    fun initImSdk() {
        val config = V2TIMSDKConfig()
        config.logLevel = 3
        V2TIMManager.getInstance().initSDK(this, 0, config)
    }

    fun initPlugins() {
        WeiboApiHolder.createApi()
    }

    /**
     * After the first call, this returns the cached API and ignores the context and app id passed
     * in. An empty app id only shows a toast; the API is still created and registerApp still runs.
     */
    fun initWeixinApi(context: Context, weixin_app_id: String): IWXAPI? {
        if (TextUtils.isEmpty(weixin_app_id)) {
            Toast.makeText(context.applicationContext, "app_id 不能为空", Toast.LENGTH_SHORT).show()
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, weixin_app_id, true)
            wxApi?.registerApp(weixin_app_id)
        }
        Log.e("WXEntryActivity", "initWeiXin")
        return wxApi
    }

    fun loginWeixin(context: Context, api: IWXAPI) {
        Log.e("WXEntryActivity", "loginWeixin")
        // If WeChat is not installed, this shows a toast and returns before any request is built.
        val isWxInstalled: Boolean = api.isWXAppInstalled
        if (!isWxInstalled) {
            Toast.makeText(context.applicationContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show()
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The fixed state string is returned with the WeChat auth response, so the response can be
        // matched against it.
        req.state = "app_wechat"
        api.sendReq(req)
    }

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        instance = this
        ActivityTracker.instance.init(this)
        initRouter()
        CrashHandler.getInstance().init(this)

        //取消极光隐私权限及SDK请求
        JCollectionAuth.setAuth(this, false)

        // The default is false, so a fresh install skips initSdks until a true value is stored
        // under this key.
        val agreePrivacy = PreferenceStore.getPreference(AppConfig.getSplashGuideKey(), false) as Boolean

        //用户同意之后再初始化
        if (agreePrivacy) {
            initSdks()
        }
    }

    // 初始化数据库
    fun initDatabase() {
        // Called only to create the database instance early; the return value is discarded.
        AppDatabase.getInstance(this)
    }

    /**
     * Supplies the app's own ClassicsHeader as the default refresh header.
     */
    class ClassicsHeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }
    }

    class PreInitListener : QbSdk.PreInitCallback {
        override fun onViewInitFinished(b: Boolean) {
        }

        override fun onCoreInitFinished() {
        }
    }

    /**
     * Only logs the X5 install and download events through Logger, including the progress value.
     */
    class TbsLogListener : TbsListener {
        override fun onInstallFinish(i: Int) {
            Logger.log("onInstallFinish i $i")
        }

        override fun onDownloadProgress(i: Int) {
            Logger.log("onDownloadProgress i $i")
        }

        override fun onDownloadFinish(i: Int) {
            Logger.log("onDownloadFinish i $i")
        }
    }

    companion object {

        /**
         * Set at the top of onCreate and usable from then on for the rest of the process.
         */
        lateinit var instance: MyApplication

        @JvmField
        var isDebug = false
        var isPrivacyAccepted = false
        var isLoggedIn = false
        @JvmField
        var isX5Ready = false
        @JvmField
        var isTalkingDataReady = false
        @JvmField
        var isPushReady = false

        @JvmField
        var appChannel = ""
        @JvmField
        var appVersion = ""

        /**
         * The session fields start empty, and nothing in this class assigns them.
         */
        var userToken = ""
        var userId = ""
        var userName = ""
        var userPhone = ""
        @JvmField
        var userAvatar = ""

        @JvmField
        var schoolName = ""

        @JvmField
        var isFirstLaunch = true

        @JvmField
        var wxAppId = ""
        /**
         * initWeixinApi takes the app id as an argument and does not read wxAppId or this field.
         */
        var wxAppSecret = ""

        @JvmField
        var isNotificationEnabled = true

        /** The page the user is on ("ai_activity" while the AI chat is open, "ai_fragment" while the AI tab shows). */
        @JvmField
        var currentPage = ""

        /** A WeChat mini-program was opened from the app, and from where. */
        @JvmField
        var isMiniProgramOpen = false
        @JvmField
        var miniProgramFrom = ""

        /** A file upload through the WeChat mini-program is under way, and of which kind. */
        @JvmField
        var wxMiniUploading = false
        @JvmField
        var wxMiniUploadType = ""
    }
}
