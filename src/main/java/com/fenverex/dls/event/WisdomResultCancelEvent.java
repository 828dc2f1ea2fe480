/*
 * Empty marker class carrying no values; its type is the entire signal.
 */
package com.fenverex.dls.event;

public class WisdomResultCancelEvent {
}
