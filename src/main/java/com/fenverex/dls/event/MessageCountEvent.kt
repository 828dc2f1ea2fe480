/*
 * Fieldless class, so constructing it needs no arguments and carries no values.
 */
package com.fenverex.dls.event

class MessageCountEvent {

}
