// Stand-in for AsrResult of the Alibaba NUI speech SDK (vendor AAR, not served; native code and
// Alibaba Cloud's servers): recognised text as the service's JSON.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
}
