/*
 * A two-argument test that may throw any exception to its caller.
 */
package unnamed;

public interface PairPredicate<A, B> {
  boolean test(A a, B b) throws Exception;
}
