/*
 * Single-method contract for a unit of work run through execute.
 */
package app.tracking;

public interface Task {
    void execute();
}
