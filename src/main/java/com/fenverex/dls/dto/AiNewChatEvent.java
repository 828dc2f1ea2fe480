/*
 * Empty class with no fields, so an instance carries meaning only through its type.
 */
package com.fenverex.dls.dto;

public class AiNewChatEvent {
}
