/*
 * Empty marker class without fields; receivers can only react to its type.
 */
package com.fenverex.dls.event;

public class UserInfoSubmitSuccessEvent {
}
