/*
 * Extension functions that turn user and user-app API entities into database models for one
 * gateway. They mark which user is the current user and which app is this device.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.UserAppEntity
import cz.o2.smartbox.api.response.api.UserEntity
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.core.db.model.UserModel

/**
 * isMe is true only when globalId equals currentUserId, so a null currentUserId matches only a
 * null globalId.
 */
fun UserEntity.mapToModel(gatewayId: String, currentUserId: String?): UserModel {
    return UserModel(
        modelId = 0L,
        globalId = globalId,
        gatewayId = gatewayId,
        alias = alias,
        pictureUrl = pictureUrl,
        isMe = globalId == currentUserId,
        isMaster = isMaster,
        locale = locale,
        createdOn = createdOn,
        phoneNumber = phoneNumber,
        secondaryPhones = secondaryPhones,
    )
}

/**
 * Gateway, user id and model id come from the already built UserModel, so the parent must be
 * mapped first.
 */
fun UserAppEntity.mapToModel(currentAppId: String?, userModel: UserModel): UserAppModel {
    return UserAppModel(
        userModelId = userModel.modelId,
        gatewayId = userModel.gatewayId,
        userId = userModel.globalId,
        globalId = globalId,
        name = name,
        isThisDevice = globalId == currentAppId,
        isPhone = isPhone,
        macAddress = macAddress,
    )
}
