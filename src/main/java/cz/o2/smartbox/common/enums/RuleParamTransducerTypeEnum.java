/*
 * Transducer kinds for rule parameters, named in JSON as dimmer, on_off or lock.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

public enum RuleParamTransducerTypeEnum {
    @Json(name = "dimmer")
    DIMMER,

    @Json(name = "on_off")
    ON_OFF,

    @Json(name = "lock")
    LOCK
}
