/*
 * Maps display face styles to capitalised string ids; fromId needs an exact match, so "digital"
 * returns null.
 */
package cz.o2.smartbox.core.enums.gateway

enum class DisplayFace(val id: String) {
    DIGITAL("Digital"),
    ANALOG("Analog"),
    LIGHT("Light");

    companion object {
        fun fromId(id: String): DisplayFace? {
            for (face in values()) {
                if (face.id == id) return face
            }
            return null
        }
    }
}
