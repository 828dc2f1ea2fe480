/*
 * Combines coroutine contexts and walks coroutine stack frames. Because containsFlag returns false
 * for every context, plusChecked and mergeContexts both reduce to plain context addition.
 * newCoroutineContext then adds Dispatchers.Default when no interceptor is present. findDebugFrame
 * follows callerFrame links to a DebugFrame, and probeResume uses it to record a resume only for
 * contexts holding a DebugKey element.
 */
package coroutine.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CoroutineContexts {
    // The fold keeps its initial value, so no element is ever flagged.
    fun containsFlag(context: CoroutineContext): Boolean {
        return context.fold(false) { acc, _ ->
            acc
        }
    }

    fun plusChecked(context: CoroutineContext, other: CoroutineContext): CoroutineContext {
        if (!containsFlag(other)) {
            return context + other
        }
        return mergeContexts(context, other, false)
    }

    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val combined = mergeContexts(scope.coroutineContext, context, true)
        // Default is appended only when no ContinuationInterceptor is present. For example, a
        // scope holding just a Job gains Default, while a context containing Dispatchers.IO is
        // returned unchanged.
        return if (combined !== Dispatchers.Default && combined.get(ContinuationInterceptor) == null) {
            combined + Dispatchers.Default
        } else {
            combined
        }
    }

    // legacy does not change the result.
    fun mergeContexts(
        parent: CoroutineContext,
        child: CoroutineContext,
        legacy: Boolean,
    ): CoroutineContext {
        val wrappedParent = containsFlag(parent)
        val wrappedChild = containsFlag(child)
        if (!wrappedParent && !wrappedChild) {
            // The child's elements replace parent elements with the same key.
            return parent + child
        }
        val unwrappedParent = parent.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            acc + element
        }
        val unwrappedChild = if (wrappedChild) {
            child.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
                acc + element
            }
        } else {
            child
        }
        return unwrappedParent + unwrappedChild
    }

    fun findDebugFrame(frame: CoroutineStackFrame): DebugFrame? {
        var nextFrame: CoroutineStackFrame? = frame
        // The starting frame is only tested for ResumedFrame, never returned, because the
        // DebugFrame check begins at its caller.
        while (true) {
            if (nextFrame is ResumedFrame) return null
            nextFrame = nextFrame?.callerFrame
            if (nextFrame == null) return null
            if (nextFrame is DebugFrame) return nextFrame
        }
    }

    fun probeResume(
        continuation: Continuation<*>,
        context: CoroutineContext,
        payload: Any?,
    ): DebugFrame? {
        if (continuation !is CoroutineStackFrame) return null
        // Both guards return null before any frame is walked.
        if (context.get(DebugKey) == null) return null
        return findDebugFrame(continuation)?.also { it.recordResume(context, payload) }
    }

    fun findName(context: CoroutineContext): String? {
        // Ignores its argument and yields null for every context.
        return null
    }
}
