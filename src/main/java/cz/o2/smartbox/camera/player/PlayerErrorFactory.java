/*
 * Creates a FileSystemLoopException for the given file string; the other method does nothing.
 */
package cz.o2.smartbox.camera.player;

import java.nio.file.FileSystemLoopException;

public final class PlayerErrorFactory {
    public static FileSystemLoopException newLoopException(String s) {
        return new FileSystemLoopException(s);
    }

    public static void noOp() {}
}
