/*
 * Converts gateway responses from the API into GatewayModel rows and sorts them against the rows
 * already stored. The list overload matches each app-paired and user-paired response to a stored
 * row by globalId. It builds a model through the private overload and files it for insert or
 * update, and stored rows left unmatched are marked for delete. The dashboard overload rebuilds
 * one model with live alarm and connection state. Both builders keep serial number and firmware
 * version from the stored row and share parseFirstConnect.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.DashboardResponse
import cz.o2.smartbox.api.response.api.GatewayResponse
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.GatewayModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class GatewayMapper {

    /**
     * Returns the first-connect time as epoch milliseconds in UTC, or 0 when the field is null or
     * matches neither pattern, so the model always gets a non-null value.
     */
    private fun parseFirstConnect(response: GatewayResponse) : Long {
        response.firstConnect?.run {
            // Example of a date: "2020-11-12T10:27:03.000Z"
            val matchedLong = try {
                // The "S" pattern covers a fraction such as ".000"; SimpleDateFormat throws on
                // text without it, which falls through to the second pattern. The literal 'Z'
                // is matched as text, so the formatter's time zone is set to UTC.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)?.time
            } catch (exception: Exception) {
                // Second attempt without the fraction, e.g. "2020-11-12T10:27:03Z", which the
                // first pattern rejects; text failing both ends as null and falls to the 0
                // default.
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)?.time
                } catch (exception: Exception) {
                    null
                }
            }
            if (matchedLong != null) return matchedLong
        }

        return 0L
    }

    /**
     * Returns the inserts, updates and deletes needed to bring the stored gateways in line with
     * the two paired lists from the API.
     */
    fun map(appPairedList: List<GatewayResponse>, userPairedList: List<GatewayResponse>, dbList: List<GatewayModel>): MappingResult<GatewayModel> {

        var listToInsert: MutableList<GatewayModel> = mutableListOf()
        var listToUpdate: MutableList<GatewayModel> = mutableListOf()
        var listToDelete: MutableList<GatewayModel> = mutableListOf()
        // Every stored row starts as a delete candidate and is taken out once a response matches
        // it by globalId, so only gateways absent from both lists stay here.
        listToDelete.addAll(dbList)

        appPairedList.forEach { appPaired ->
            val dbModel = dbList.find { it.globalId == appPaired.globalId }
            dbModel?.run { listToDelete.remove(this) }
            // Passing true marks the model as paired; the user-paired loop below passes false.
            val mapped = map(appPaired, dbModel, true)
            // A matched row becomes an update, otherwise the gateway is new; a globalId present in
            // both lists produces two entries, the user-paired one added last.
            if (dbModel != null) listToUpdate.add(mapped)
            else listToInsert.add(mapped)
        }

        userPairedList.forEach { userPaired ->
            val dbModel = dbList.find { it.globalId == userPaired.globalId }
            dbModel?.run { listToDelete.remove(this) }
            val mapped = map(userPaired, dbModel, false)
            if (dbModel != null) listToUpdate.add(mapped)
            else listToInsert.add(mapped)
        }

        return MappingResult(listToInsert, listToUpdate, listToDelete)
    }

    /**
     * Identity fields come from the gateway part and armed, connection and alarm fields from the
     * state part; serial number, firmware version and paired come from the stored row (null
     * without one), and missing connection info gives connected = false.
     */
    fun map(response: DashboardResponse, dbModel: GatewayModel?) : GatewayModel =
        GatewayModel(
            globalId = response.gateway.globalId,
            macAddress = response.gateway.macAddress,
            vendor = response.gateway.vendor,
            serialNumber = dbModel?.serialNumber,
            fwVersion = dbModel?.fwVersion,
            model = response.gateway.model,
            name = response.gateway.name ?: "",
            icon = response.gateway.icon ?: BoxIconType.House,
            firstConnect = parseFirstConnect(response.gateway),
            publicKey = response.gateway.publicKey,
            armed = response.state.armed.armed,
            connected = response.state.connection?.connected ?: false,
            fireAlarmSince = response.state.fireAlarmSince,
            securityBreachSince = response.state.securityBreachSince,
            lastFireAlarmSensor = response.state.lastFireAlarmSensor,
            lastSecurityBreachSensor = response.state.lastSecurityBreachSensor,
            waterLeakAlarmSince = response.state.waterLeakAlarmSince,
            lastWaterLeakAlarmSensor = response.state.lastWaterLeakAlarmSensor,
            suspended = response.gateway.suspended,
            blacklisted = response.gateway.blacklisted,
            paired = dbModel?.paired,
            country = response.gateway.country,
            gatewayGroupId = response.gateway.gatewayGroupId?.toInt() ?: 0
        )

    /**
     * A paired-list entry carries no live state, so armed, connected and the alarm fields are
     * copied from the stored row (null for a new gateway), and paired comes from isAppPaired.
     */
    private fun map(response: GatewayResponse, dbModel: GatewayModel?, isAppPaired: Boolean) : GatewayModel =
        GatewayModel(
            globalId = response.globalId,
            macAddress = response.macAddress,
            vendor = response.vendor,
            serialNumber = dbModel?.serialNumber,
            fwVersion = dbModel?.fwVersion,
            model = response.model,
            name = response.name ?: "",
            icon = response.icon ?: BoxIconType.House,
            firstConnect = parseFirstConnect(response),
            publicKey = response.publicKey,
            armed = dbModel?.armed,
            connected = dbModel?.connected,
            fireAlarmSince = dbModel?.fireAlarmSince,
            securityBreachSince = dbModel?.securityBreachSince,
            lastFireAlarmSensor = dbModel?.lastFireAlarmSensor,
            lastSecurityBreachSensor = dbModel?.lastSecurityBreachSensor,
            waterLeakAlarmSince = dbModel?.waterLeakAlarmSince,
            lastWaterLeakAlarmSensor = dbModel?.lastWaterLeakAlarmSensor,
            suspended = response.suspended,
            blacklisted = response.blacklisted,
            paired = isAppPaired,
            country = response.country,
            gatewayGroupId = response.gatewayGroupId?.toInt() ?: 0
        )
}
