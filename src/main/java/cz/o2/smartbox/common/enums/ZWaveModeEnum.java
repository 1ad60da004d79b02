/*
 * Z-Wave modes named in JSON as Normal, Add, Not responding or Remove.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

public enum ZWaveModeEnum {
    @Json(name = "Normal")
    NORMAL,

    @Json(name = "Add")
    ADD,

    @Json(name = "Not responding")
    NOT_RESPONDING,

    @Json(name = "Remove")
    REMOVE
}
