package wechat

import com.tencent.mm.opensdk.openapi.IWXAPI

/** The app's one WeChat API handle, made and registered once by WXEntryActivity.createApi. */
object WxApiHolder {
    var api: IWXAPI? = null
}
