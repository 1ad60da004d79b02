/*
 * Holds the state of one network device as a data class with read-only properties, so its
 * generated equality, hashing and copy cover every listed property, including an optional nested
 * model of the same type.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.core.enums.NetworkType
import java.util.Date

data class NetworkDeviceModel @JvmOverloads constructor(
        val key:String,
        val gatewayId:String,
        val active:Boolean,
        val internetBlocked:Boolean,
        val prioritized:Boolean,
        val discoverySource:String?,
        val name:String,
        val deviceType: NetworkDeviceType?,
        val interfaceName:String?,
        val connectedViaBooster:String?,
        val boosterSynced:Boolean,
        val lastActive: Date?,
        val tags:String?,
        val signalStrength: Int,
        val networkTypeEnum: NetworkType?,
        val username:String?,
        val password:String?,
        val firmwareVersion: String?,
        val physAddress:String?,
        val ipAddress:String?,
        val isIpReserved:Boolean?,
        val cameraPicture:String?,
        val lastCameraPictureLoad:Long,
        val cameraModelId:String?,
        val isCameraFromDil:Boolean,
        val streamModel: StreamModel? = null,
        val boosterModel: NetworkDeviceModel? = null
        )
