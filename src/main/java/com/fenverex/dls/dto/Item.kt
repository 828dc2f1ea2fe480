/*
 * An immutable value holding items of any type, a level, a name and text.
 */
package com.fenverex.dls.dto

data class Item(val items: Any, val level: Int, val name: String, val text: String)
