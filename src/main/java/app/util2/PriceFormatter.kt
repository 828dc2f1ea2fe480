/*
 * Formats price strings for display, appending a unit by priceType and falling back to "--" for
 * missing values.
 */
package app.util2

import android.text.TextUtils
import java.math.BigDecimal
import java.text.NumberFormat

object PriceFormatter {
    fun formatPrice(price: String?, priceType: Int?): String {
        // 价格无法解析时原样返回
        var data: String? = price
        when (priceType) {
            1 -> if (price != null) {
                try {
                    data = formatMoney(price.toDouble()) + "元"
                } catch (e: NumberFormatException) {
                }
            }
            2 -> if (price != null) {
                try {
                    data = formatMoney(price.toDouble()) + "元/小时"
                } catch (e: NumberFormatException) {
                }
            }
        }
        return if (TextUtils.isEmpty(data)) "--" else data!!
    }

    /**
     * BigDecimal(value) keeps the double's exact binary value, so 2.675 rounds to 2.67.
     */
    fun toScaledDecimal(value: Double): BigDecimal =
        BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP)

    @JvmField
    val THOUSANDS_PATTERN = "(\\d)(?=(\\d{3})+\\.)"
    fun formatMoney(value: Double): String {
        val num = toScaledDecimal(value)
        val format = NumberFormat.getInstance()
        format.minimumFractionDigits  = 2
        return format.format(num)
    }
}
