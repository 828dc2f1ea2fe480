/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.fenverex.dls.event;

public class CollectMoveEvent {
}
