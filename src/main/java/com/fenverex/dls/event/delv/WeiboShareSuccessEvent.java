/*
 * Empty marker class without state; only the type itself signals anything.
 */
package com.fenverex.dls.event.delv;

public class WeiboShareSuccessEvent {
}
