// Stand-in for JCore's JCommonService (cn.jiguang.sdk:jcore, not served): the service the app
// subclasses to host JPush's long connection. Nothing connects here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
