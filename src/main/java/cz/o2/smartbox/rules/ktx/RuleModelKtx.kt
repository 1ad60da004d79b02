/*
 * Maps rule type ids to large and small drawable resources for rule icons. The RuleModel getters
 * read ruleTypeId and pass it to the Int? getters. allRuleTypes holds the same ids that both when
 * blocks cover, and any other id falls back to an unknown icon.
 */
package cz.o2.smartbox.rules.ktx

import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.rules.R

/**
 * Keep this list in step with both when blocks below, since every id here has a dedicated icon in
 * each size.
 */
val allRuleTypes = listOf(
    2023,
    2024,
    4035,
    4036,
    4037,
    4038,
    4040,
    4042,
    4043,
    4044,
    4045,
    4046,
    4047,
    10000,
    10001,
    10002,
    10004
)

/**
 * A null model gives a null id, which the Int? getter sends to its else branch, so the result is
 * ic_unknown_large.
 */
val RuleModel?.largeIconId get() = this?.ruleTypeId.largeIconId
val RuleModel?.smallIconId get() = this?.ruleTypeId.smallIconId

/**
 * when on a nullable Int matches null to no case, so both null and an unlisted id such as 4041
 * return ic_unknown_large.
 */
val Int?.largeIconId
    get() =
        when (this) {
            2023 -> R.drawable.ic_sun_large
            2024 -> R.drawable.ic_sun_off_large
            4035 -> R.drawable.ic_energy_off_large
            4036 -> R.drawable.ic_alarm_off_large
            4037 -> R.drawable.ic_alarm_on_large
            4038 -> R.drawable.ic_bulb_large
            4040 -> R.drawable.ic_thermometer_large
            4042 -> R.drawable.ic_motion_large
            4043 -> R.drawable.ic_heating_large
            4044 -> R.drawable.ic_door_open_large
            4045 -> R.drawable.ic_lock_closed_large
            4046 -> R.drawable.ic_lock_open_large
            4047 -> R.drawable.ic_users_large
            10000 -> R.drawable.ic_pool_large
            10001 -> R.drawable.ic_house_people_large
            10002 -> R.drawable.ic_water_large
            10004 -> R.drawable.ic_switch_large
            else -> R.drawable.ic_unknown_large
        }

/**
 * Must cover the same ids as largeIconId, or a rule would get a dedicated icon in one size and
 * ic_unknown in the other.
 */
val Int?.smallIconId
    get() =
        when (this) {
            2023 -> R.drawable.ic_sun
            2024 -> R.drawable.ic_sun_off
            4035 -> R.drawable.ic_energy_off
            4036 -> R.drawable.ic_alarm_off
            4037 -> R.drawable.ic_alarm_on
            4038 -> R.drawable.ic_bulb
            4040 -> R.drawable.ic_thermometer_small
            4042 -> R.drawable.ic_motion
            4043 -> R.drawable.ic_heating
            4044 -> R.drawable.ic_door_open
            4045 -> R.drawable.ic_lock_closed
            4046 -> R.drawable.ic_lock_open
            4047 -> R.drawable.ic_users
            10000 -> R.drawable.ic_pool
            10001 -> R.drawable.ic_house_people
            10002 -> R.drawable.ic_water
            10004 -> R.drawable.ic_switch
            else -> R.drawable.ic_unknown
        }
