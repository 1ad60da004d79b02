package app.instabug.tasks;

public final class IntHolder {
    public int value;

    /**
     * Explicitly starts the value at 0.
     */
    public IntHolder() {
        this.value = 0;
    }

    // The argument is ignored.
    public IntHolder(int ignored) {
    }
}
