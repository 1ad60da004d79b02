/*
 * Checked exception with no members beyond those inherited from Exception.
 */
package com.instabug.library.util.threading;

public final class TaskException extends Exception {
}
