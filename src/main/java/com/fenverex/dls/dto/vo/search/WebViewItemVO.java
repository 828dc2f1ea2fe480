package com.fenverex.dls.dto.vo.search;

/**
 * Text handed to the detail page's HTML template as JSON.
 */
public class WebViewItemVO {
    private final String content;

    public WebViewItemVO(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
