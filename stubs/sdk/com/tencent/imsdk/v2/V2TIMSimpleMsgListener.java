// Stand-in for V2TIMSimpleMsgListener of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not
// served; native code and Tencent's servers). No message arrives from other users here.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
}
