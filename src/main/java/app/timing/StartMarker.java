package app.timing;

public final class StartMarker extends TimeMarker
{
    /**
     * Always false under both constructors.
     */
    public final boolean discarded;
    
    public StartMarker() {
        this(0);
    }
    
    // The argument is ignored; a start marker is never discarded.
    public StartMarker(final int flags) {
        this.discarded = false;
    }
}
