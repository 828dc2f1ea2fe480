/*
 * Converts cent amounts to yuan strings and rounds numbers to two decimals, mostly through
 * BigDecimal with half-up rounding.
 */
package app.util2

import java.math.BigDecimal

object DecimalFormatter {

    fun centsToYuanInt(cents: Double): String {
        // Rounds before truncating: 12399.0 cents gives "123.99", then 123.99, then "123".
        return formatTwoDecimals(cents / 100.0).toDouble().toInt().toString()
    }

    fun centsToYuan(cents: Double): String {
        return formatTwoDecimals(cents / 100.0)
    }

    fun formatTwoDecimals(value: Double): String {
        // 保留两位小数，四舍五入
        val formattedValue = BigDecimal(value.toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
        return formattedValue.toPlainString()
    }
    fun formatDecimalString( data: String): String {
        val formattedValue = BigDecimal(data.toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
        return formattedValue.toPlainString().toString()
    }
    fun formatFloatTwoDecimals(value: Float): String  {
        // Uses the default locale, so the decimal separator may differ from the BigDecimal-based
        // methods.
        return String.format("%.2f", value)
    }
}
