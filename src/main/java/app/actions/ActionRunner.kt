package app.actions

import app.dispatch.ActionDispatcher

object ActionRunner {

    fun execute() {
        run {
            throw NullPointerException()
        }
    }

    // Invokes record if given, then triggers the dispatcher; block itself is not called.
    fun run(record: (() -> Unit)? = null, block: ActionScope.() -> Unit): Any? {
        record?.invoke()
        ActionDispatcher.getDefault().dispatch()
        // Always null, since block is never invoked and produces nothing.
        return null
    }

    fun clear() {

    }
}
