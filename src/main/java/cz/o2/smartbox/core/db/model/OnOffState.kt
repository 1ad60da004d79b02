/*
 * Three states for an on/off value, with LOADING beside ON and OFF.
 */
package cz.o2.smartbox.core.db.model

enum class OnOffState {
    ON,
    OFF,
    LOADING
}
