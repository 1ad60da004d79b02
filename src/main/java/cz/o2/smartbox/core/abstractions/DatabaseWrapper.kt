/*
 * Declares a single operation that empties the tables of the local database.
 */
package cz.o2.smartbox.core.abstractions

interface DatabaseWrapper {
    fun clearTables()
}
