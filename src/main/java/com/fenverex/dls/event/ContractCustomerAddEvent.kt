/*
 * Carries an integer type that defaults to TYPE_DEFAULT (0); TYPE_DELETE is 1.
 */
package com.fenverex.dls.event

class ContractCustomerAddEvent(var type: Int = TYPE_DEFAULT) {
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_DELETE = 1
    }
}
