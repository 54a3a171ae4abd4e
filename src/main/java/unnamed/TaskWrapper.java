/*
 * Mutable holder for one Runnable that can be reassigned through the public field.
 */
package unnamed;

public class TaskWrapper {
    public Runnable task;

    public TaskWrapper(Runnable runnable) {
        this.task = runnable;
    }
}
