// Stand-in for Huawei HMS push's RemoteMessage (not served): a received push message. The app only
// passes it on.
package com.huawei.hms.push;

public class RemoteMessage {
}
