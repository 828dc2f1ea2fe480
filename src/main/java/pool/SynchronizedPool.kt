package pool

/**
 * Synchronized pool of constant size. Releasing an element that is already in the pool throws
 * [IllegalStateException]. Accessing this pool is thread safe.
 */
open class SynchronizedPool(maxPoolSize: Int) : BoundedPool(maxPoolSize) {

    val lock = Any()

    /**
     * One shared lock makes release's duplicate check and insert atomic.
     */
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
