/*
 * A "0.0.0" default is never newer, so it triggers no prompt.
 */
package cz.o2.smartbox.update

data class AppVersion(
    val enforce: String = "0.0.0",
    val notify: String = "0.0.0"
)
