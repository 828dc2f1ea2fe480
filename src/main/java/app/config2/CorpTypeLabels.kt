/*
 * Maps four corp type codes to display labels, gives null for any other code, and checks for
 * person.
 */
package app.config2

object CorpTypeLabels {
    @JvmField
    val instance: CorpTypeLabels = this

    fun isPersonType(type: String) = type == "person"

    fun getCorpTypeLabel(type: String): String? = when (type) {
        "person" -> "个人版"
        "lawyer" -> "机构版"
        "team" -> "团队版"
        "lawyerTeam" -> "机构版"
        else->null
    }
}
