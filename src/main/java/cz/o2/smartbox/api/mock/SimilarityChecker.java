/*
 * Two-argument predicate that decides whether two values count as matching.
 */
package cz.o2.smartbox.api.mock;

public interface SimilarityChecker<T> {

	boolean checkSimilar(T t1, T t2);

}
