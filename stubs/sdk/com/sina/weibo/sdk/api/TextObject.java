// Stand-in for TextObject of the Weibo SDK (com.sina.weibo.sdk; works only through the installed
// Weibo app and Sina's servers): the text of a post.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
