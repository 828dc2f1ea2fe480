/*
 * Empty marker class with no fields or methods; only its type matters.
 */
package com.fenverex.dls.event;

public class CollectUnfoucsEvent {
}
