/*
 * Interface that adds a constant initialValue, computed once from beginInitialValue as 0.
 */
package app.tracking;

public interface LongSource extends StartedAtProvider {
    int initialValue = beginInitialValue();

    static int beginInitialValue() {
        return 0;
    }
}
