package coroutine.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** A frame of a coroutine started undispatched; it records the context it resumes in. */
interface DebugFrame : CoroutineStackFrame {
    fun recordResume(context: CoroutineContext, payload: Any?)
}

/** A frame of a coroutine that was dispatched; the search for a DebugFrame stops at it. */
interface ResumedFrame : CoroutineStackFrame

/** Marks a context that may hold an undispatched frame. */
object DebugKey : CoroutineContext.Key<DebugKey.Marker> {
    object Marker : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = DebugKey
    }
}
