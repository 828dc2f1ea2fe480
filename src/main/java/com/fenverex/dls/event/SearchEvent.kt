/*
 * Wraps a single mutable, non-null keyword string that has no default value.
 */
package com.fenverex.dls.event

class SearchEvent(var keyword: String) {

}
