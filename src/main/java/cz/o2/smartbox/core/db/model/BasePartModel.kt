/*
 * Shared base holding id, name and transducer id for part models.
 */
package cz.o2.smartbox.core.db.model

abstract class BasePartModel(
    open val id: String,
    open val name: String,
    open val transducerId: Long = 0L
)
