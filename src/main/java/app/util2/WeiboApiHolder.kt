/*
 * Holds one lazily created Weibo SDK API object for the application and registers it on first use,
 * with auth values read from AppConfig.
 */
package app.util2

import app.config2.AppConfig
import com.fenverex.dls.MyApplication
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory

object WeiboApiHolder {

    @JvmField
    var api:IWBAPI? = null

    /**
     * Returns the cached api, or builds and registers it through createApi when none exists yet.
     */
    fun getApi(): IWBAPI {
        if(api != null) {
            return api!!;
        } else {
            return createApi();
        }
    }

    /**
     * Builds AuthInfo from the app key, callback URL and scope read from AppConfig, then registers
     * the new api with the application context and caches it in api; later calls return the cached
     * object.
     */
    fun createApi(): IWBAPI {
        if(api!=null) return api!!;
        WBAPIFactory.createWBAPI(MyApplication.instance)

        val appKey = AppConfig.getAppKey();
        val callbackUrl = AppConfig.getBaseUrl();
        val scope = AppConfig.getChannel();

        val authInfo = AuthInfo(MyApplication.instance, appKey, callbackUrl, scope)
        api = WBAPIFactory.createWBAPI(MyApplication.instance)
        api?.registerApp(MyApplication.instance, authInfo, WeiboInitListener());
        return api!!;
    }

    /**
     * Both callbacks are empty, so callers are not told whether initialization succeeded or
     * failed.
     */
    class WeiboInitListener: SdkListener {

        override fun onInitFailure(e: Exception) {

        }

        override fun onInitSuccess() {
        }

    }

}
