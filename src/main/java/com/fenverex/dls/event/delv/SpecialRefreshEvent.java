/*
 * Empty marker class; an instance has no fields to read.
 */
package com.fenverex.dls.event.delv;

public class SpecialRefreshEvent {
}
