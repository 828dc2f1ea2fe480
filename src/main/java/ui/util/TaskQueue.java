package ui.util;

import com.alipay.sdk.m.c0.e_2;

import java.util.Stack;

public class TaskQueue {
    public Stack<e_2> tasks = new Stack<>();

    public void runAllAndClear() {
        if (isEmpty()) return;
        // Runs tasks in push order, oldest first, not in pop order. If a task throws, the stack is
        // not cleared.
        for (e_2 task : tasks) {
            task.i();
        }
        tasks.clear();
    }

    public void push(e_2 runnable) {
        tasks.push(runnable);
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    public e_2 pop() {
        return tasks.pop();
    }
}
