/*
 * Converts gateway device records into stored network-device rows and sorts them into rows to
 * insert, update or delete. The list-level map filters the gateway response, pairs each remaining
 * entity with the stored row of the same key and calls the single-entity map, which derives flags,
 * type, network and address from the entity and keeps the camera picture fields from the stored
 * row. When a device has streams, the primary one is turned into a StreamModel by slicing its SDP
 * session description text. Each call works only on its arguments and keeps no state between
 * calls.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity
import cz.o2.smartbox.api.response.gw.device.StreamEntity
import cz.o2.smartbox.api.response.gw.device.validInterface
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.core.db.model.StreamState
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.GwDeviceType
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.core.enums.NetworkType
import java.util.Date
import kotlin.math.max

class NetworkDeviceMapper {

    companion object {
        /**
         * Tag values looked up in the entity's tag list to set the internet-blocked and
         * prioritized flags.
         */
        private const val WAN_BLOCKED = "wan-blocked"
        private const val PRIORITY = "priority"

        /**
         * Keys searched for in the text after the fmtp attribute; when "sps=" is present, the SPS,
         * PPS and VPS values are read from these three separate keys.
         */
        private const val SPS = "sps="
        private const val VPS = "vps="
        private const val PPS = "pps="

        /**
         * SDP lines are expected to end in a carriage return, so each value is cut at the first
         * "\r" after it; if none follows, substring(0, -1) throws.
         */
        private const val END_OF_LINE = "\r"
        private const val M_VIDEO = "m=video"
        private const val M_AUDIO = "m=audio"

        private const val RTPMAP = "rtpmap:"
        private const val FMTP = "fmtp:"

        /**
         * Fallback fmtp key, used when "sps=" is absent, whose value is expected to hold exactly
         * two comma-separated parts.
         */
        private const val SPS_PPS_H264 = "sprop-parameter-sets="
    }

    /**
     * True when any device-type entry has a type containing "Camera" and a source containing
     * "dil"; a null list gives false.
     */
    private fun GwDeviceEntity.isCameraFromDil(): Boolean =
        this.deviceTypes?.any { it.type.contains("Camera") && it.source.contains("dil") } ?: false

    fun map(
        gatewayModel: GatewayModel,
        gwDeviceEntity: GwDeviceEntity,
        dbModel: NetworkDeviceModel?
    ): NetworkDeviceModel {
        // A reserved address is preferred; otherwise the first listed address is used, and the
        // result is null when the list is null or empty.
        val address =
            gwDeviceEntity.ipAddressList?.find { it.isReserved } ?: gwDeviceEntity.ipAddressList?.firstOrNull()

        // The camera picture and its load time come from the stored row because the entity does
        // not carry them; with no stored row they fall back to null and 0. The flags are true only
        // when the tag list exists and holds the exact tag, and boosterSynced only when the state
        // equals "Synced".
        return NetworkDeviceModel(
            key = gwDeviceEntity.key,
            gatewayId = gatewayModel.globalId,
            active = gwDeviceEntity.isActive,
            internetBlocked = gwDeviceEntity.tags?.contains(WAN_BLOCKED) == true,
            prioritized = gwDeviceEntity.tags?.contains(PRIORITY) == true,
            discoverySource = gwDeviceEntity.discoverySource,
            name = gwDeviceEntity.name,
            deviceType = gwDeviceEntity.getNetworkDeviceType(),
            interfaceName = gwDeviceEntity.interfaceName,
            connectedViaBooster = gwDeviceEntity.getConnectedViaBooster(),
            tags = gwDeviceEntity.tags,
            signalStrength = gwDeviceEntity.signalStrength,
            networkTypeEnum = gwDeviceEntity.interfaceName?.interfaceToNetworkType(gatewayModel),
            lastActive = Date(gwDeviceEntity.getLastActive()),
            lastCameraPictureLoad = dbModel?.lastCameraPictureLoad ?: 0L,
            cameraPicture = dbModel?.cameraPicture,
            username = gwDeviceEntity.username,
            password = gwDeviceEntity.password,
            firmwareVersion = gwDeviceEntity.firmwareVersion ?: gwDeviceEntity.ssw?.softwareVersion,
            physAddress = gwDeviceEntity.physAddress,
            ipAddress = address?.address,
            isIpReserved = address?.isReserved,
            cameraModelId = gwDeviceEntity.modelId,
            isCameraFromDil = gwDeviceEntity.isCameraFromDil(),
            streamModel = gwDeviceEntity.streamList?.getPrimaryStream()?.mapToModel(gwDeviceEntity.key),
            boosterSynced = gwDeviceEntity.ssw?.state == "Synced"
        )
    }

    // Reads the video and audio parameters out of the SDP session description
    private fun StreamEntity.mapToModel(gwDeviceId: String) =
        StreamModel(
            id = id,
            deviceKey = gwDeviceId,
            uRI = uri,
            status = StreamState.fromString(status),
            synchronizationSource = synchronizationSource,
            sessionId = sessionId,

            videoType = sessionDescription
                .orEmpty()
                .indexOf(M_VIDEO)
                .takeIf { it >= 0 }
                ?.let {
                    // Takes the rest of the "m=video" line, drops everything up to and including
                    // the first space, and parses the remainder as an int. For example, " 96\r"
                    // gives 96; a remainder with more fields throws NumberFormatException. Without
                    // "m=video" the type is 0.
                    sessionDescription?.substring(it + M_VIDEO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type -> type.substring(type.indexOf(' ') + 1).toInt() }
                } ?: 0,
            videoRate = sessionDescription
                .orEmpty()
                .indexOf(M_VIDEO)
                .takeIf { it >= 0 }
                ?.let {
                    // Finds the first "rtpmap:<payload>" anywhere in the description, trims, cuts
                    // at "\r" and splits on "/", keeping the second part as the rate. For example,
                    // "a=rtpmap:96 H264/90000\r" gives the pair (H264, 90000), so the rate is
                    // 90000.
                    sessionDescription?.substring(it + M_VIDEO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type ->
                            val value = type.substring(type.indexOf(' ') + 1)
                            sessionDescription
                                .orEmpty()
                                .indexOf("$RTPMAP$value")
                                .let {
                                    sessionDescription.orEmpty()
                                        .substring(it + RTPMAP.length + value.length)
                                        .trim()
                                        .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                        .split("/")
                                        .let { parts -> parts[0] to parts[1].toInt() }
                                }
                        }
                }?.second ?: 0,

            videoSPS = sessionDescription
                .orEmpty()
                .indexOf(M_VIDEO)
                .takeIf { it >= 0 }
                ?.let {
                    // The fmtp text is everything after the first "fmtp:<payload>" in the
                    // description, so the key searches below can also match keys on later lines.
                    sessionDescription?.substring(it + M_VIDEO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type ->
                            val value = type.substring(type.indexOf(' ') + 1)
                            val fmtpValue =
                                sessionDescription.orEmpty().indexOf("$FMTP$value").let {
                                    sessionDescription
                                        .orEmpty()
                                        .substring(it + FMTP.length + value.length)
                                }
                            // The "sps=" form is assumed to end SPS and PPS at ";" and VPS at the
                            // line end, so "sps=A;pps=B;vps=C\r" gives [A, B, C].
                            if (fmtpValue.indexOf(SPS) > 0) {
                                val sps = fmtpValue
                                    .substring(fmtpValue.indexOf(SPS) + SPS.length)
                                    .let { part -> part.substring(0, part.indexOf(";")) }
                                val pps = fmtpValue
                                    .substring(fmtpValue.indexOf(PPS) + PPS.length)
                                    .let { part -> part.substring(0, part.indexOf(";")) }
                                val vps = fmtpValue
                                    .substring(fmtpValue.indexOf(VPS) + VPS.length)
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                listOf(sps, pps, vps)
                            } else {
                                // Fallback form: "sprop-parameter-sets=A,B\r" gives [A, B]; any
                                // count other than two gives null, so SPS, PPS and VPS all become
                                // null.
                                fmtpValue
                                    .substring(fmtpValue.indexOf(SPS_PPS_H264) + SPS_PPS_H264.length)
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                    .split(",")
                                    .takeIf {
                                        it.count() == 2
                                    }
                            }
                        }
                }?.let {
                    // Index 0 holds the SPS in both forms.
                    it[0] }
            ,
            videoPPS = sessionDescription
                .orEmpty()
                .indexOf(M_VIDEO)
                .takeIf { it >= 0 }
                ?.let {
                    sessionDescription?.substring(it + M_VIDEO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type ->
                            val value = type.substring(type.indexOf(' ') + 1)
                            val fmtpValue =
                                sessionDescription.orEmpty().indexOf("$FMTP$value").let {
                                    sessionDescription
                                        .orEmpty()
                                        .substring(it + FMTP.length + value.length)
                                }
                            if (fmtpValue.indexOf(SPS) > 0) {
                                val sps = fmtpValue
                                    .substring(fmtpValue.indexOf(SPS) + SPS.length)
                                    .let { part -> part.substring(0, part.indexOf(";")) }
                                val pps = fmtpValue
                                    .substring(fmtpValue.indexOf(PPS) + PPS.length)
                                    .let { part -> part.substring(0, part.indexOf(";")) }
                                val vps = fmtpValue
                                    .substring(fmtpValue.indexOf(VPS) + VPS.length)
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                listOf(sps, pps, vps)
                            } else {
                                fmtpValue
                                    .substring(fmtpValue.indexOf(SPS_PPS_H264) + SPS_PPS_H264.length)
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                    .split(",")
                                    .takeIf {
                                        it.count() == 2
                                    }
                            }
                        }
                }?.let {
                    // Index 1 holds the PPS in both forms.
                    it[1]
                },

            videoVPS = sessionDescription
                .orEmpty()
                .indexOf(M_VIDEO)
                .takeIf { it >= 0 }
                ?.let {
                    sessionDescription?.substring(it + M_VIDEO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type ->
                            val value = type.substring(type.indexOf(' ') + 1)
                            val fmtpValue =
                                sessionDescription.orEmpty().indexOf("$FMTP$value").let {
                                    sessionDescription
                                        .orEmpty()
                                        .substring(it + FMTP.length + value.length)
                                }
                            if (fmtpValue.indexOf(SPS) > 0) {
                                val sps = fmtpValue
                                    .substring(fmtpValue.indexOf(SPS) + SPS.length)
                                    .let { part -> part.substring(0, part.indexOf(";")) }
                                val pps = fmtpValue
                                    .substring(fmtpValue.indexOf(PPS) + PPS.length)
                                    .let { part -> part.substring(0, part.indexOf(";")) }
                                val vps = fmtpValue
                                    .substring(fmtpValue.indexOf(VPS) + VPS.length)
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                listOf(sps, pps, vps)
                            } else {
                                fmtpValue
                                    .substring(fmtpValue.indexOf(SPS_PPS_H264) + SPS_PPS_H264.length)
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                    .split(",")
                                    .takeIf {
                                        it.count() == 2
                                    }
                            }
                        }
                }?.let {
                    // Only the "sps=" form yields a third element, so the two-part fallback leaves
                    // the VPS null.
                    if (it.size == 3) {
                        it[2]
                    } else {
                        null
                    }
                }
            ,
            audioType = sessionDescription
                .orEmpty()
                .indexOf(M_AUDIO)
                .takeIf { it >= 0 }
                ?.let {
                    // Same parsing as the video type, applied to the "m=audio" line; 0 when that
                    // line is missing.
                    sessionDescription?.substring(it + M_AUDIO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type -> type.substring(type.indexOf(' ') + 1).toInt() }
                } ?: 0,

            audioRate = sessionDescription
                .orEmpty()
                .indexOf(M_AUDIO)
                .takeIf { it >= 0 }
                ?.let {
                    // The payload must parse as an int because the rtpmap key is rebuilt from the
                    // parsed number. For example, "a=rtpmap:8 PCMA/8000\r" yields "8000", parsed
                    // to 8000; 0 when there is no "m=audio" line.
                    sessionDescription?.substring(it + M_AUDIO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type ->
                            val value = type.substring(type.indexOf(' ') + 1)
                            sessionDescription
                                .orEmpty()
                                .indexOf("$RTPMAP${value.toInt()}")
                                .let {
                                    sessionDescription.orEmpty()
                                        .substring(it + RTPMAP.length + value.length)
                                        .trim()
                                        .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                        .split("/")[1]

                                }
                        }
                }?.toInt() ?: 0,
            videoCompression = sessionDescription
                .orEmpty()
                .indexOf(M_VIDEO)
                .takeIf { it >= 0 }
                ?.let {
                    // The part before "/" in the matching rtpmap line becomes the compression
                    // name, for example "H264" from "H264/90000"; without an "m=video" line it is
                    // "H265".
                    sessionDescription?.substring(it + M_VIDEO.length)
                        ?.let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                        ?.let { type ->
                            val value = type.substring(type.indexOf(' ') + 1)
                            sessionDescription.orEmpty().indexOf("$RTPMAP$value").let {
                                sessionDescription
                                    .orEmpty()
                                    .substring(it + RTPMAP.length + value.length)
                                    .trim()
                                    .let { line -> line.substring(0, line.indexOf(END_OF_LINE)) }
                                    .split("/")[0]
                            }
                        }
                }?.toString() ?: "H265"
        )

    /**
     * Only interface names containing "_" are treated as booster links; the 17 characters at
     * indices 1 to 17 are returned, so a shorter name throws.
     */
    private fun GwDeviceEntity.getConnectedViaBooster() =
        if (interfaceName?.contains("_") == true && interfaceName != null) {
            interfaceName?.substring(1, 18)
        } else {
            null
        }

    /**
     * Uses the later of the two timestamps in milliseconds; when both are null the result is 0,
     * which becomes the epoch as a Date.
     */
    private fun GwDeviceEntity.getLastActive() =
        max(lastConnection?.time ?: 0L, lastChanged?.time ?: 0L)

    /**
     * Prefers the stream with id "1" and a non-zero session id, then falls back to the first
     * stream; an empty list gives null.
     */
    private fun List<StreamEntity>.getPrimaryStream(): StreamEntity? =
        this.firstOrNull { it.id == "1" && it.sessionId != 0L } ?: this.firstOrNull()

    /**
     * A camera reported through the dil device types is always a camera, whatever the reported
     * device type.
     */
    private fun GwDeviceEntity.getNetworkDeviceType(): NetworkDeviceType? {
        if (isCameraFromDil()) {
            return NetworkDeviceType.CAMERA
        }
        return deviceType?.toNetworkDeviceType()
    }

    /**
     * Several gateway types fold into one app type, for example BASIC and COMPUTER both map to
     * COMPUTER; any type not listed maps to null.
     */
    private fun GwDeviceType.toNetworkDeviceType() = when (this) {
        GwDeviceType.BASIC -> NetworkDeviceType.COMPUTER
        GwDeviceType.BOOSTER -> NetworkDeviceType.BOOSTER
        GwDeviceType.COMPUTER -> NetworkDeviceType.COMPUTER
        GwDeviceType.MOBILE,
        GwDeviceType.PHONE,
        GwDeviceType.ANDROID_PHONE,
        GwDeviceType.IPHONE -> NetworkDeviceType.MOBILE
        GwDeviceType.LAPTOP -> NetworkDeviceType.LAPTOP
        GwDeviceType.TV,
        GwDeviceType.MEDIA_RENDERER,
        GwDeviceType.CHROMECAST -> NetworkDeviceType.TV
        GwDeviceType.TABLET,
        GwDeviceType.ANDROID_TABLET,
        GwDeviceType.TABLET_FR,
        GwDeviceType.IPAD -> NetworkDeviceType.TABLET
        GwDeviceType.PRINTER -> NetworkDeviceType.PRINTER
        GwDeviceType.CAMERA -> NetworkDeviceType.CAMERA
        GwDeviceType.WATCH -> NetworkDeviceType.WATCH
        else -> null
    }

    /**
     * The first matching substring decides the network type; names matching none of them give
     * null.
     */
    private fun String.interfaceToNetworkType(gatewayModel: GatewayModel): NetworkType? {
        return when {
            contains("wlguest2") -> NetworkType.Wifi24Guest
            contains("wlguest5") -> NetworkType.Wifi5Guest
            contains("wl0") -> NetworkType.Wifi5
            contains("wl1") -> NetworkType.Wifi24
            contains("eth") -> {
                // The LAN number is read from the last character, and a non-digit gives 0. For
                // example, "eth1" gives Lan(2) when the name also contains "_", Lan(3) on
                // SMARTBOX_V2 and Lan(1) otherwise.
                val lanNumber = substring(length - 1).toIntOrNull() ?: 0
                when {
                    contains("_") -> NetworkType.Lan(lanNumber + 1)
                    gatewayModel.model == GatewayModelType.SMARTBOX_V2 -> NetworkType.Lan(4 - lanNumber) // Weird Lan order
                    else -> NetworkType.Lan(lanNumber)
                }

            }
            else -> null
        }
    }

    /**
     * An active device is kept only if it has an interface that passes validInterface. An inactive
     * device with no interface is kept, but one with an interface must still pass the check.
     */
    private fun GwDeviceEntity.hasValidInterface() = if (isActive) {
        interfaceName?.run {
            interfaceName != null && interfaceName!!.validInterface()
        } ?: false
    } else {
        interfaceName?.run {
            interfaceName!!.validInterface()
        } ?: true
    }

    /**
     * Stored rows whose key matches a kept entity go to update, and kept entities without a stored
     * row go to insert. Stored rows left unmatched go to delete, including rows whose entity was
     * dropped by the filters.
     */
    fun map(
        gatewayModel: GatewayModel,
        dbList: List<NetworkDeviceModel>,
        responseList: List<GwDeviceEntity>
    ): MappingResult<NetworkDeviceModel> {
        val toInsert = mutableListOf<NetworkDeviceModel>()
        val toUpdate = mutableListOf<NetworkDeviceModel>()
        val toDelete = dbList.toMutableList()

        // An entity is kept only if its physical address is present and appears in its key, its
        // key does not contain "HGW", and its interface passes hasValidInterface.
        responseList
            .filter { it.physAddress != null && it.key.contains(it.physAddress) }
            .filter { !it.key.contains("HGW") }
            .filter { it.hasValidInterface() }
            .forEach { gwDeviceEntity ->
                val dbModel = dbList.find { gwDeviceEntity.key == it.key }
                // When no stored row matches, dbModel is null and removing it leaves the list
                // unchanged.
                toDelete.remove(dbModel)

                val networkDeviceModel = map(gatewayModel, gwDeviceEntity, dbModel)
                // If the response repeats a key, each copy is mapped and added again, so one key
                // can appear more than once in the insert or update list.
                if (dbModel != null) {
                    toUpdate.add(networkDeviceModel)
                } else {
                    toInsert.add(networkDeviceModel)
                }
            }

        return MappingResult(
            toInsert,
            toUpdate,
            toDelete
        )
    }
}
