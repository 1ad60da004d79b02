/*
 * Sends camera commands to the gateway: each method maps one request entity to a wrapped response.
 * All methods carry the same content-type string and ws path, so only the body entity tells the
 * config, snapshot, key, restart, reset and removal calls apart.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CameraResponseEntity;
import cz.o2.smartbox.entity.gateway.DestroyDeviceRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraKeyRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraKeyResponseEntity;
import cz.o2.smartbox.entity.gateway.GetCameraSnapshotRequestEntity;
import cz.o2.smartbox.entity.gateway.ResetCameraRequestEntity;
import cz.o2.smartbox.entity.gateway.RestartCameraRequestEntity;
import cz.o2.smartbox.entity.gateway.SetCameraDetailRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface CameraRequest {
    // RX Methods
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<CameraResponseEntity>> setConfig(
            @a_2 SetCameraDetailRequestEntity setCameraDetailRequestEntity);

    /**
     * getConfig answers with CameraResponseEntity, as do setConfig, getSnapshot, restartCamera and
     * resetCamera, so code handling that type serves all five calls.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<CameraResponseEntity>> getConfig(
            @a_2 GetCameraConfigRequestEntity getCameraConfigRequestEntity);

    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<CameraResponseEntity>> getSnapshot(
            @a_2 GetCameraSnapshotRequestEntity getCameraSnapshotRequestEntity);

    /**
     * The key request is the only camera call with its own response type,
     * GetCameraKeyResponseEntity.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetCameraKeyResponseEntity>> getMasterKey(
            @a_2 GetCameraKeyRequestEntity getCameraKeyRequestEntity);

    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<CameraResponseEntity>> restartCamera(
            @a_2 RestartCameraRequestEntity restartCameraRequestEntity);

    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<CameraResponseEntity>> resetCamera(
            @a_2 ResetCameraRequestEntity resetCameraRequestEntity);

    /**
     * Device removal answers with the base gateway response, so no camera-specific data comes back
     * from it.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> destroyDevice(
            @a_2 DestroyDeviceRequestEntity destroyDeviceRequestEntity);
}
