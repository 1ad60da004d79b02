/*
 * Holds one shared instance, created when the class loads.
 */
package app.timing;

import views.RootViewFinder;

public final class NoOpTimer extends RootViewFinder
{
    public static final NoOpTimer INSTANCE;
    
    static {
        INSTANCE = new NoOpTimer();
    }
}
