/*
 * Holds a company's text in a mutable property; as a plain class it compares by identity, not by
 * text.
 */
package com.fenverex.dls.dto.customer

/**
 *
 *    desc   : 客户公司
 */
class CustomerCompanyDto(text: String) {
    var text: String = text
}
