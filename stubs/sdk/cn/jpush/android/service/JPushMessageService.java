// Stand-in for JPush's JPushMessageService (cn.jiguang.sdk:jpush, not served): the service the app
// subclasses to receive push callbacks. No push arrives here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
