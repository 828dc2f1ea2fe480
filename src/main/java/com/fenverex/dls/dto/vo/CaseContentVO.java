package com.fenverex.dls.dto.vo;

/**
 * One chunk of a streamed case summary: the text so far, and end once the stream is complete.
 */
public class CaseContentVO {

    private String result;
    private boolean end;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
