/*
 * Subclasses JPushMessageService unchanged, leaving every callback to the library's default
 * handling.
 */
package com.fenverex.dls.ui.push.receiver

import cn.jpush.android.service.JPushMessageService

class JPushReceiver : JPushMessageService()
