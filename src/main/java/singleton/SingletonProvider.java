/*
 * Keeps one lazily created SingletonProvider, using double-checked locking in getInstance.
 */
package singleton;

import recording.ScreenRecordingController;

public final class SingletonProvider extends ScreenRecordingController {
    public SingletonProvider() {
        // Blocks direct construction once the instance exists; the first getInstance call passes
        // this check because instance is still null.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
    }

    /**
     * Being volatile lets threads that skip the lock see a fully built instance.
     */
    public static volatile SingletonProvider instance = null;

    public static SingletonProvider getInstance() {
        if (instance == null) {
            synchronized (SingletonProvider.class) {
                if (instance == null) {
                    instance = new SingletonProvider();
                }
            }
        }
        return instance;
    }

}
