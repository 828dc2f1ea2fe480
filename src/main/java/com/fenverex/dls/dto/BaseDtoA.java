/*
 * Empty abstract class with no members, so it can only be extended, never instantiated.
 */
package com.fenverex.dls.dto;

public abstract class BaseDtoA {
}
