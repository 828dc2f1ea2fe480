/*
 * Wraps the WeChat open SDK. One call checks whether the WeChat app is installed and toasts a
 * prompt when it is not. The other launches the release build of a mini program at an optional
 * page path. Each call creates its own IWXAPI, and nothing is kept between calls.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class WeChatUtils {

    public static boolean isWeChatInstalled(Context context){
        IWXAPI tempApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        tempApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean status = tempApi.isWXAppInstalled();
        if (!status){
            ToastUtil.INSTANCE.show(context,"请先安装微信");
        }
        return status;
    }
    /**
     * @param context：上下文
     * @param path：小程序路径
     */
    public static void launchMiniProgram(Context context,String path){
        //获取AppID
        IWXAPI miniApi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //填小程序原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //拉起小程序页面的可带参路径，非必填
        if (!TextUtils.isEmpty(path)){
            req.path = path;
        }
        //填0-正式版,1-测试版,2-体验版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //调用小程序
        miniApi.sendReq(req);
    }
}
