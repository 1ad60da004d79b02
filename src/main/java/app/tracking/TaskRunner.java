/*
 * Contract with schedule, which takes a Task, and a no-argument clear.
 */
package app.tracking;

public interface TaskRunner {
    void clear();
    void schedule(Task task);
}
