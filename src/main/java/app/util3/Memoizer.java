package app.util3;

public abstract class Memoizer {
    public Object value;
    public volatile boolean computed = false;

    // Runs the underlying computation at most once; later calls return cached value.
    public abstract Object compute(Object input);

    public Object get(Object input) {
        if (computed) return value;
        synchronized (this) {
            if (!computed) {
                value = compute(input);
                // Set after value so the volatile write publishes it; inputs after the first are
                // ignored.
                computed = true;
            }
            return value;
        }
    }
}
