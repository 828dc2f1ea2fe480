/*
 * Empty marker class with no fields; its type alone carries meaning.
 */
package com.fenverex.dls.event.delv;

public class PointOnFollowEvent {
}
