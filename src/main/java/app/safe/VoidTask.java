/*
 * Declares a no-argument task with no result, usable as a lambda.
 */
package app.safe;

@FunctionalInterface
public interface VoidTask {
	void run();
}
