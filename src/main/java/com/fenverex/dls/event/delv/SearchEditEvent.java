/*
 * Empty marker class carrying no data beyond its own type.
 */
package com.fenverex.dls.event.delv;

public class SearchEditEvent {
}
