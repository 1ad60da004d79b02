/*
 * Converts gateway access-point status into one model per radio band, and converts models back
 * into request maps of virtual-AP entities keyed by interface name. map resolves each virtual AP's
 * radio through its base entity and picks a NetworkType from the guest flag and the band. It also
 * chooses a password by security mode. mapToRequest reverses this through
 * accessPointToWlanvapEntity, which puts the clear-text password in the WEP key or the passphrase
 * field depending on the mode string. A missing link or field throws IllegalArgumentException
 * instead of giving a partial result.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.entity.SecurityEntity
import cz.o2.smartbox.api.entity.WlanvapEntity
import cz.o2.smartbox.api.response.gw.GetAccessPointResponse
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.entity.AccessPointsPair

class AccessPointMapper
{
    // Throws if a wlanvap entry lacks a base, low-level interface, radio, SSID or security mode.
    // It also throws if either band has no access point after the loop, so a null or empty wlanvap
    // map always throws. When several entries share a band, the last one iterated wins.
    fun map(gatewayId: String, data: GetAccessPointResponse.StatusEntity, isGuest: Boolean): AccessPointsPair
    {
        var resultNormal24: AccessPointModel? = null
        var resultNormal5: AccessPointModel? = null

        // Each virtual AP is linked to its radio through the first low-level interface of its base entity
        data.wlanvap?.forEach { (interfaceName, wlanvap) ->
            val base = data.base?.get(interfaceName)
                ?: throw IllegalArgumentException("no base entity for interface $interfaceName")

            val llintfInterface = base.llintfs?.values?.firstOrNull()?.name
                ?: throw IllegalArgumentException("no llintf interface $interfaceName")

            val radio = data.wlanradio?.get(llintfInterface)
                ?: throw IllegalArgumentException("no radio entity for interface $interfaceName")

            // The guest flag and the band give four cases: isGuest=true on a 5 GHz radio gives
            // Wifi5Guest, and isGuest=false on a 2.4 GHz radio falls through to Wifi24.
            val type =
                when {
                    isGuest && radio.is5Ghz() -> NetworkType.Wifi5Guest
                    isGuest && !radio.is5Ghz() -> NetworkType.Wifi24Guest
                    !isGuest && radio.is5Ghz() -> NetworkType.Wifi5
                    else -> NetworkType.Wifi24
                }
            val accessPoint = AccessPointModel(
                gatewayId = gatewayId,
                type = type,
                name = interfaceName,
                ssid = wlanvap.sSID
                    ?: throw IllegalArgumentException("ssid in $interfaceName is null"),
                broadcastSsid = wlanvap.isSSIDAdvertisementEnabled,
                enabled = base.enable,
                is5ghz = radio.is5Ghz(),
                securityMode = wlanvap.security?.modeEnabled
                    ?: throw IllegalArgumentException("enabled mode in $interfaceName is null"),
                password = getPassword(wlanvap)?.let { Password(it) }
            )

            if (accessPoint.is5ghz)
            {
                resultNormal5 = accessPoint
            }
            else
            {
                resultNormal24 = accessPoint
            }
        }

        return AccessPointsPair(
            resultNormal24 ?: throw IllegalArgumentException("2,4ghz access point not parsed"),
            resultNormal5 ?: throw IllegalArgumentException("5ghz access point not parsed")
        )
    }

    // WPA is tested before WEP, so a mode string containing both yields the passphrase. For
    // example, "WPA2-Personal" returns keyPassPhrase, and a mode with neither returns null, which
    // leaves the model without a password.
    private fun getPassword(wlanvapEntity: WlanvapEntity): String?
    {
        return when
        {
            wlanvapEntity.security?.modeEnabled?.contains("WPA") == true -> wlanvapEntity.security?.keyPassPhrase
            wlanvapEntity.security?.modeEnabled?.contains("WEP") == true -> wlanvapEntity.security?.wEPKey
            else -> null
        }
    }

    fun mapToRequest(accessPoint: AccessPointModel): Map<String, WlanvapEntity>
    {
        return HashMap<String, WlanvapEntity>().apply {
            put(accessPoint.name, accessPointToWlanvapEntity(accessPoint))
        }
    }

    fun mapToRequest(accessPointsPair: AccessPointsPair): Map<String, WlanvapEntity>
    {
        // Both models are keyed by name, so if the two share a name, the 5 GHz entity replaces the
        // 2.4 GHz one.
        return HashMap<String, WlanvapEntity>().apply {
            put(accessPointsPair.accessPoint24g.name, accessPointToWlanvapEntity(accessPointsPair.accessPoint24g))
            put(accessPointsPair.accessPoint5g.name, accessPointToWlanvapEntity(accessPointsPair.accessPoint5g))
        }
    }

    private fun accessPointToWlanvapEntity(accessPointModel: AccessPointModel): WlanvapEntity
    {
        return WlanvapEntity(
            accessPointModel.ssid,
            accessPointModel.broadcastSsid,
            SecurityEntity(
                null,
                accessPointModel.securityMode,
                getWEPKey(accessPointModel),
                null,
                getKeyPassPhrase(accessPointModel)
            ),
            accessPointModel.enabled,
            accessPointModel.enabled
        )
    }

    // Unlike getPassword, this check and the one in getKeyPassPhrase are independent, so a mode
    // containing both substrings sends the password in both fields.
    private fun getWEPKey(accessPointModel: AccessPointModel): String? =
        if (accessPointModel.securityMode.contains("WEP")) accessPointModel.password?.clearText else null

    private fun getKeyPassPhrase(accessPointModel: AccessPointModel): String? =
        if (accessPointModel.securityMode.contains("WPA")) accessPointModel.password?.clearText else null
}
