/*
 * Lists the security-state changes a caller can request through a changeState callback.
 */
package cz.o2.smartbox.state.entity

enum class ChangeSecurityStateEnum {
    CLEAR_BREACH_UNLOCK,
    CLEAR_BREACH,
    CLEAR_SMOKE,
    CLEAR_WATER_LEAK,
    ARM,
    DISARM
}
