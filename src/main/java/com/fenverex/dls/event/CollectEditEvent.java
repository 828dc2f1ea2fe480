/*
 * Empty marker class; its type alone is the whole message it carries.
 */
package com.fenverex.dls.event;

public class CollectEditEvent {
}
