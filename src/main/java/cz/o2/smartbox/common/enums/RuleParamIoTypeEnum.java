/*
 * Direction of a rule parameter, read from JSON as in, out or none.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

public enum RuleParamIoTypeEnum {
    @Json(name = "in")
    IN,

    @Json(name = "out")
    OUT,

    @Json(name = "none")
    NONE

}
