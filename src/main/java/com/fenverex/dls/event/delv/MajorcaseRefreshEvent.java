/*
 * Empty marker class; it holds no state, only its type.
 */
package com.fenverex.dls.event.delv;

public class MajorcaseRefreshEvent {
}
