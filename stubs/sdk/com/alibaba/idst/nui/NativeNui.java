// Stand-in for NativeNui of the Alibaba NUI speech SDK (vendor AAR, not served; native code and
// Alibaba Cloud's servers). The recogniser cannot start: initialise answers an error code and no
// dialog ever produces an event.
package com.alibaba.idst.nui;

public class NativeNui {
    /** The code answered when the speech engine is not available. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return ERROR_NOT_AVAILABLE;
    }

    public int setParams(String params) {
        return ERROR_NOT_AVAILABLE;
    }

    public int startDialog(Constants.VadMode vadMode, String params) {
        return ERROR_NOT_AVAILABLE;
    }

    public int stopDialog() {
        return ERROR_NOT_AVAILABLE;
    }
}
