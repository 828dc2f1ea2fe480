/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.fenverex.dls.dto;

public class AskMsgCountEvent {
}
