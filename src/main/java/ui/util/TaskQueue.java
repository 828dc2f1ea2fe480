/*
 * Collects Runnables on a Stack. runAllAndClear runs them oldest-first, in the Stack's iteration
 * order, then empties it; pop takes the newest.
 */
package ui.util;

import java.util.Stack;

public class TaskQueue {
    public Stack<Runnable> tasks = new Stack<>();

    public void runAllAndClear() {
        if (isEmpty()) return;
        for (Runnable task : tasks) {
            task.run();
        }
        tasks.clear();
    }

    public void push(Runnable runnable) {
        tasks.push(runnable);
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    public Runnable pop() {
        return tasks.pop();
    }
}
