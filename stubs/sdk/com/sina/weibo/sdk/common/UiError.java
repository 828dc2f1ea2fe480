// Stand-in for UiError of the Weibo SDK (com.sina.weibo.sdk; works only through the installed Weibo
// app and Sina's servers): the error a share callback reports.
package com.sina.weibo.sdk.common;

public class UiError {
}
