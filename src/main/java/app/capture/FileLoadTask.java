/*
 * Callable wrapper that lets a key be loaded on an executor: call returns whatever the static
 * FileLoader.load gives for that key.
 */
package app.capture;

import java.util.concurrent.Callable;

public final class FileLoadTask implements Callable {

    public final FileLoader loader;
    public final String key;

    public FileLoadTask(FileLoader loader, String str) {
        this.loader = loader;
        this.key = str;
    }

    @Override
    public final Object call() {
        return FileLoader.load(this.key);
    }
}
