/*
 * Gives index and Sequence access to a ViewGroup's children. The sequence is live: hasNext rereads
 * childCount each time, and each iterator() call starts again at index zero.
 */
package app.view

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.get(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}


fun ViewGroup.asSequence(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return childIterator(this@asSequence)
        }
    }
}

// Iterates over the children; remove() detaches the child last returned by next().
fun childIterator(viewGroup: ViewGroup): MutableIterator<View> = object : MutableIterator<View> {
    var index = 0

    override fun next(): View {
        return viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean = index < viewGroup.childCount

    override fun remove() {
        // Stepping back means the next call to next() returns the child that shifted into the
        // removed slot.
        viewGroup.removeViewAt(--index)
    }
}
