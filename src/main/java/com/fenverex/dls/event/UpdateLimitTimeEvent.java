/*
 * Empty marker class; an instance holds nothing beyond its own type.
 */
package com.fenverex.dls.event;

public class UpdateLimitTimeEvent {
}
