/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.fenverex.dls.ui.evmenex.view;

public abstract class PreviewBase {}
