package com.fenverex.dls.event

/**
 * 在登录页面同意协议事件
 */
class LoginAgreeEvent {
}
