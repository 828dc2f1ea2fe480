/*
 * Pairs an invoice type code with its label; nothing ties the two constructor arguments to each
 * other.
 */
package com.fenverex.dls.dto.bean

class InvoiceTypeBean(
    var type: Int,
    var content: String
) {
    /**
     * The matching pairs are code 1 with the special VAT label, code 2 with the ordinary VAT label
     * and code 3 with the personal label.
     */
    companion object {
        /** 增值税专用发票 */
        const val TYPE_VAT_SPECIAL = 1
        const val CONTENT_VAT_SPECIAL = "增值税专用发票"
        /** 增值税普通发票 */
        const val TYPE_VAT_ORDINARY = 2
        const val CONTENT_VAT_ORDINARY = "增值税普通发票"
        /** 个人发票 */
        const val TYPE_VAT_PERSON = 3
        const val CONTENT_VAT_PERSON = "个人发票"
    }
}
