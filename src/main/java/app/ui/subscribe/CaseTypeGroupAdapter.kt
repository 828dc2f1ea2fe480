package app.ui.subscribe

/**
 * 案例类型adapter
 */
class CaseTypeGroupAdapter : M2.a_2() {
    init {
        m0(CaseTypeProvider())
    }

    /**
     * Ignores both arguments and gives 0 for every item.
     */
    override fun i0(data: List<P2.b_2>, i: Int): Int {
        return 0
    }
}
