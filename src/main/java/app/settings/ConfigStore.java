/*
 * Declares one contract for reading and writing many settings held as boolean, int, long and float
 * values, plus string-keyed lookups and no-argument operations such as reset, clear, flush,
 * refresh, pause, stop, release and dispose. It fixes no storage, units or call order; those
 * belong to each implementation.
 */
package app.settings;

public interface ConfigStore {
    boolean isEnabled();
    void setEnabled(boolean value);
    long getTimeout();
    boolean isVisible();
    void setVisible(boolean value);
    boolean isLocked();
    boolean isReady();
    void setReady(boolean value);
    /**
     * Not declared as the counterpart of getTimeout; any link between the two names rests with the
     * implementation.
     */
    void setTimeoutMs(long value);
    void setDelay(long value);
    void setRetries(int value);
    void reset();
    void setWidth(int value);
    void setHeight(int value);
    void setStartTime(long value);
    long getEndTime();
    void setDirty(boolean value);
    void setSelected(boolean value);
    boolean isExpanded();
    void setExpanded(boolean value);
    void setDeadline(long value);
    void setMuted(boolean value);
    void setHidden(boolean value);
    boolean isOpen();
    void setInterval(long value);
    void setLooping(boolean value);
    void clear();
    void setCompact(boolean value);
    boolean isCompactMode();
    void setPriority(int value);
    void setLevel(int value);
    void setOffset(long value);
    void setAutoSave(boolean value);
    void setSize(long value);
    void setLimit(long value);
    void flush();
    void refresh();
    /**
     * Returns a primitive long, so a missing key cannot be signalled by null; containsKey can be
     * checked first.
     */
    long lookupDuration(String key);
    void setShowHints(boolean value);
    boolean isRunning();
    void stop();
    long getCount();
    void setStrict(boolean value);
    long lookupOffset(String key);
    void setMaxSize(long value);
    boolean isPaused();
    long getTotal();
    boolean containsKey(String key);
    void setScale(float value);
    void setRequired(boolean value);
    void setReadOnly(boolean value);
    int getIndex();
    int getCapacity();
    void setAlpha(float value);
    void setTransparent(boolean value);
    void setBaseTime(long value);
    void release();
    void setWrap(boolean value);
    boolean isFull();
    void setBold(boolean value);
    boolean isEmpty();
    void setAnchor(long value);
    void setMode(int value);
    void pause();
    boolean isValid();
    void setSmooth(boolean value);
    void setMinValue(long value);
    /**
     * Both release and dispose take no arguments and return nothing; what each frees is left to
     * implementations.
     */
    void dispose();
    boolean isDirty();
    void setForce(boolean value);
    int getState();
    void setThreshold(long value);
}
