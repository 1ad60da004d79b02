/*
 * Names the transducer kinds a rule parameter can refer to. fromString ignores case, so "ONOFF"
 * and "onoff" both give ON_OFF, and unknown ids give null.
 */
package cz.o2.smartbox.core.enums

enum class RuleParamTransducerType(val id: String) {
    ALARM("alarm"),
    BATTERY("battery"),
    DIMMER("dimmer"),
    ON_OFF("onOff"),
    METER("meter"),
    SENSOR("sensor"),
    LOCK("lock")

    ;

    companion object {
        fun fromString(id: String): RuleParamTransducerType? {
            values().forEach {
                if (it.id.equals(id, ignoreCase = true))
                    return it
            }
            return null
        }
    }
}
