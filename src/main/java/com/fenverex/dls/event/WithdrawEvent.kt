/*
 * Event class with no fields, so an instance carries no data.
 */
package com.fenverex.dls.event

class WithdrawEvent {
}
