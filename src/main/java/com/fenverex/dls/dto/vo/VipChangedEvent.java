/*
 * Empty class with no fields; an instance carries nothing but its type.
 */
package com.fenverex.dls.dto.vo;

public class VipChangedEvent{
}
