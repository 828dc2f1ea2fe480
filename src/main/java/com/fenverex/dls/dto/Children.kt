/*
 * Recursive tree node where each entry holds a label, a value and a list of child nodes of the
 * same type; an empty list ends a branch.
 */
package com.fenverex.dls.dto

data class Children(
    val children: List<Children>,
    val label: String,
    val value: String
)
