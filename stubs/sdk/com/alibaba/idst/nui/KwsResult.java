// Stand-in for KwsResult of the Alibaba NUI speech SDK (vendor AAR, not served; native code and
// Alibaba Cloud's servers): a keyword-spotting result.
package com.alibaba.idst.nui;

public class KwsResult {
}
