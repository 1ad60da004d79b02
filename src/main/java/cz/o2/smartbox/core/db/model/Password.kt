/*
 * Wraps a password string in its own type, apart from other strings.
 */
package cz.o2.smartbox.core.db.model

data class Password(val clearText: String)
