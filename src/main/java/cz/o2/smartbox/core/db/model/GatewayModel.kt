/*
 * Holds one gateway's identity, alarm and pairing state as an immutable data record, with two
 * derived read-only properties: the bare public key body and a Slovak-country check.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.enums.GatewayModelType

data class GatewayModel @JvmOverloads constructor(
    val globalId: String,
    val macAddress: String?,
    val vendor: String?,
    val serialNumber: String?,
    val fwVersion: String?,
    val model: GatewayModelType?,
    val name: String,
    val icon: BoxIconType,
    val firstConnect: Long,
    val publicKey: String,
    val armed: Boolean?,
    val connected: Boolean?,
    val fireAlarmSince: Long?,
    val securityBreachSince: Long?,
    val lastSecurityBreachSensor: String?,
    val lastFireAlarmSensor: String?,
    val waterLeakAlarmSince: Long?,
    val lastWaterLeakAlarmSensor: String?,
    val suspended: Boolean,
    val blacklisted: Boolean,
    val paired: Boolean?,
    val country: String?,
    val gatewayGroupId: Int,
    val isLoading: Boolean? = null,
    val lastSecurityBreachSensorModel: TransducerModel? = null,
    val lastFireAlarmSensorModel: TransducerModel? = null,
    val lastWaterLeakAlarmSensorModel: TransducerModel? = null
) {

    // Public key without line breaks and PEM header/footer lines
    val publicKeyNoHeader: String
        get() {
            // Newlines go first, so "-----BEGIN PUBLIC KEY-----\nABC\n-----END PUBLIC KEY-----"
            // ends as "ABC"; carriage returns are kept.
            var s = publicKey.replace("\n".toRegex(), "")
            s = s.replace("-----END PUBLIC KEY-----".toRegex(), "")
            s = s.replace("-----BEGIN PUBLIC KEY-----".toRegex(), "")
            return s
        }

    /**
     * Exact, case-sensitive match, so a null or any other country value gives false.
     */
    val isSlovakBox: Boolean
        get() = country == "sk_SK"

}
