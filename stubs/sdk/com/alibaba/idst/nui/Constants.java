// Stand-in for Constants of the Alibaba NUI speech SDK (vendor AAR, not served; native code and
// Alibaba Cloud's servers).
package com.alibaba.idst.nui;

public class Constants {
    public enum LogLevel { LOG_LEVEL_VERBOSE }

    public enum VadMode { TYPE_P2T }

    public enum NuiEvent { EVENT_VAD_START, EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END, EVENT_ASR_RESULT }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiVprEvent { }
}
