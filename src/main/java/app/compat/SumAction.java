package app.compat;

import app.surveys.callbacks.Subject;
import functions.Callbacks;

public final class SumAction implements Callbacks.ConsumerCallback {
  public SumAction(Subject.Owner owner) {}

  @Override
  public void invoke(Object arg) {
    // Only verifies that the argument is a non-null Subject.
    ((Subject) arg).getClass();
  }

  /**
   * Overflow wraps silently, for example Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
   */
  public static int sum4(int a, int b, int c, int d) {
    return a + b + c + d;
  }
}
