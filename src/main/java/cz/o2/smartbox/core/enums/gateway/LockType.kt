/*
 * Maps lock kinds to integer codes, with only code 0x00 defined.
 */
package cz.o2.smartbox.core.enums.gateway

enum class LockType(val id: Int) {

    LOCK(0x00);

    companion object {

        /**
         * Instead of returning null, any code other than 0x00 throws IllegalArgumentException.
         */
        fun fromInt(id: Int): LockType =
            values().firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("unknown lock type $id")
    }
}
