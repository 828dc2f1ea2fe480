package app.ui.subscribe

/**
 * 法律法规adapter
 */
class NewLawGroupAdapter : M2.a_2() {
    init {
        m0(NewLawProvider())
    }

    /**
     * Ignores both arguments and gives 0 for every item.
     */
    override fun i0(data: List<P2.b_2>, i: Int): Int {
        return 0
    }
}
