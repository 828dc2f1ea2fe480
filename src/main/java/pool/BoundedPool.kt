/*
 * Keeps a fixed-capacity LIFO stack of reusable objects behind the Pools.Pool interface. release
 * pushes onto the end of the array and acquire pops the most recently released object. Slots 0 to
 * size-1 hold objects.
 */
package pool

import androidx.core.util.Pools

/**
 * Pool of constant size. Releasing an element that is already in the pool throws
 * [IllegalStateException]. Not thread safe.
 */
open class BoundedPool(maxPoolSize: Int) : Pools.Pool<Any> {

    /**
     * Slots at index size and above are kept null.
     */
    val pool: Array<Any?>
    var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        pool = arrayOfNulls(maxPoolSize)
    }

    override fun acquire(): Any? =
            if (size > 0) {
                val index = size - 1
                // Example: with capacity 2, after releasing A then B, calls to acquire return B,
                // then A, then null.
                val result = pool[index] as Any

                pool[index] = null
                --size

                result
            } else {
                null
            }

    override fun release(instance: Any): Boolean {
        // This is an identity scan over the occupied slots, so each release costs time
        // proportional to size.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }

        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }
        // When the pool is full, the instance is not stored and the caller gets false.
        return false
    }

    fun isInPool(instance: Any?): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
