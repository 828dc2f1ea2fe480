/*
 * Splits a query on & and then on =, keeping only pairs with exactly one '='; values stay
 * undecoded, and a repeated key keeps its last value.
 */
package app.util2

class UrlParams {
    companion object{
        val instance = UrlParams()
    }
    fun parseQuery(query: String?): Map<String, String>? {
        if(query==null){
            return null
        }
        val map = androidx.collection.ArrayMap<String, String>()
        val pairs = query.split("&")
        for (pair in pairs) {
            val keyValue = pair.split("=")
            if (keyValue.size == 2) {
                map[keyValue[0]] = keyValue[1]
            }
        }
        return map
    }
}
