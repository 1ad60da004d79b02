/*
 * Declares a no-argument task that returns a value, usable as a lambda.
 */
package app.safe;

@FunctionalInterface
public interface ResultTask<T> {
	T run();
}
