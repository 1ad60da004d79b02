/*
 * Runs camera operations against the gateway: it reads and writes two config sections (the video
 * encode preset and the rotation), resets, restarts and removes a camera. Each method is a suspend
 * call that switches to the IO dispatcher, builds a request keyed by the camera key and passes it
 * to the remote gateway manager. A parsed status code of exactly 200 counts as success. Any thrown
 * exception becomes a result through the network exception handler. The config mapper converts
 * gateway bodies into domain objects and domain objects into request payloads; removal also
 * deletes the camera from the local device table for the current gateway.
 */
package cz.o2.smartbox.camera.domain

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.DestroyDeviceRequest
import cz.o2.smartbox.api.request.gw.GetCameraConfigRequest
import cz.o2.smartbox.api.request.gw.ResetCameraRequest
import cz.o2.smartbox.api.request.gw.RestartCameraRequest
import cz.o2.smartbox.api.request.gw.SetCameraConfigRequest
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.NetworkDeviceModelDao
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraRepository(
  private val gatewayRepository: GatewayRepository,
  private val remoteGatewayManager: RemoteGatewayManager,
  private val networkExceptionHandler: NetworkExceptionHandler,
  private val cameraConfigMapper: CameraConfigMapper,
  private val networkDeviceModelDao: NetworkDeviceModelDao,
) {

  suspend fun getCameraPreset(cameraKey: String): NetworkResult<CameraPreset> {
    return withContext(Dispatchers.IO) {
      // The try sits inside withContext, so failures on the IO thread come back as a NetworkResult
      // instead of propagating to the caller.
      return@withContext try {
        val response = remoteGatewayManager.getCameraConfig(
          GetCameraConfigRequest(cameraKey, ENCODE_CONFIG)
        )

        // A missing status or a non-numeric code gives null. For example, "200" succeeds, "404"
        // gives Failure.Http(404), and a status with no code gives Failure.Http(null).
        val statusCode = response.status?.statusCode?.toIntOrNull()

        if (statusCode == 200) {
          // A 200 without a body throws here. The catch below then routes it through the exception
          // handler rather than returning an Http failure.
          val cameraPresetResponse = response.status?.body
            ?: throw IllegalArgumentException("response body was null".toString())
          NetworkResult.Success(
            cameraConfigMapper.mapConfig(cameraPresetResponse)
          )
        } else {
          NetworkResult.Failure.Http(statusCode)
        }
      } catch (e: Exception) {
        // This also catches exceptions thrown by the mapper, so a malformed body ends up here.
        networkExceptionHandler.handleException(e)
      }
    }
  }

  suspend fun getCameraRotation(cameraKey: String): NetworkResult<CameraRotation> {
    return withContext(Dispatchers.IO) {
      return@withContext try {
        // This follows the same flow as getCameraPreset, but asks for the ROTATE_CONFIG section
        // and maps the body with mapRotation.
        val response = remoteGatewayManager.getCameraConfig(
          GetCameraConfigRequest(cameraKey, ROTATE_CONFIG)
        )

        val statusCode = response.status?.statusCode?.toIntOrNull()
        if (statusCode == 200) {
          val cameraRotationResponse = response.status?.body
            ?: throw IllegalArgumentException("response body was null".toString())
          val cameraRotation = cameraConfigMapper.mapRotation(cameraRotationResponse)
          NetworkResult.Success(cameraRotation)
        } else {
          NetworkResult.Failure.Http(statusCode)
        }
      } catch (e: Exception) {
        networkExceptionHandler.handleException(e)
      }
    }
  }

  suspend fun removeCamera(cameraKey: String): NetworkResult<Unit> {
    return withContext(Dispatchers.IO) {
      return@withContext try {
        // No status code is checked here; success means only that neither call threw. The local
        // row is removed after the remote destroy returns. If the DAO call throws, the destroy has
        // already been sent and the handler's result is returned.
        remoteGatewayManager.destroyDevice(DestroyDeviceRequest(cameraKey))
        networkDeviceModelDao.removeCamera(
          gatewayRepository.getCurrentGatewayId(),
          cameraKey,
        )
        NetworkResult.Success(Unit)
      } catch (e: Exception) {
        networkExceptionHandler.handleException(e)
      }
    }
  }

  suspend fun resetCamera(cameraKey: String): NetworkResult<Unit> {
    return withContext(Dispatchers.IO) {
      return@withContext try {
        // Only the status code is read; any body is ignored.
        val response = remoteGatewayManager.resetCamera(
          ResetCameraRequest(cameraKey)
        )

        val statusCode = response.status?.statusCode?.toIntOrNull()

        if (statusCode == 200) {
          NetworkResult.Success(Unit)
        } else {
          NetworkResult.Failure.Http(statusCode)
        }
      } catch (e: Exception) {
        networkExceptionHandler.handleException(e)
      }
    }
  }

  suspend fun restartCamera(cameraKey: String): NetworkResult<Unit> {
    return withContext(Dispatchers.IO) {
      return@withContext try {
        val response = remoteGatewayManager.restartCamera(
          RestartCameraRequest(cameraKey)
        )

        val statusCode = response.status?.statusCode?.toIntOrNull()

        if (statusCode == 200) {
          NetworkResult.Success(Unit)
        } else {
          NetworkResult.Failure.Http(statusCode)
        }
      } catch (e: Exception) {
        networkExceptionHandler.handleException(e)
      }
    }
  }

  suspend fun setCameraPreset(
    cameraKey: String,
    cameraPreset: CameraPreset,
  ): NetworkResult<Unit> {
    return withContext(Dispatchers.IO) {
      return@withContext try {
        // mapToRequest is overloaded. Preset and rotation both become a payload for the same
        // setCameraConfig call and differ only in what the mapper builds.
        val cameraPresetRequest = cameraConfigMapper.mapToRequest(cameraPreset)
        val response = remoteGatewayManager.setCameraConfig(
          SetCameraConfigRequest(cameraKey, cameraPresetRequest)
        )

        val statusCode = response.status?.statusCode?.toIntOrNull()

        if (statusCode == 200) {
          NetworkResult.Success(Unit)
        } else {
          NetworkResult.Failure.Http(statusCode)
        }
      } catch (e: Exception) {
        networkExceptionHandler.handleException(e)
      }
    }
  }

  suspend fun setCameraRotation(
    cameraKey: String,
    cameraRotation: CameraRotation,
  ): NetworkResult<Unit> {
    return withContext(Dispatchers.IO) {
      return@withContext try {
        // This uses the rotation overload of mapToRequest, then follows the same 200-only check as
        // setCameraPreset.
        val setCameraRotationRequest = cameraConfigMapper.mapToRequest(cameraRotation)
        val response = remoteGatewayManager.setCameraConfig(
          SetCameraConfigRequest(cameraKey, setCameraRotationRequest)
        )

        val statusCode = response.status?.statusCode?.toIntOrNull()

        if (statusCode == 200) {
          NetworkResult.Success(Unit)
        } else {
          NetworkResult.Failure.Http(statusCode)
        }
      } catch (e: Exception) {
        networkExceptionHandler.handleException(e)
      }
    }
  }

  companion object {
    /**
     * Config section names are sent as the second argument of GetCameraConfigRequest.
     * getCameraPreset uses ENCODE_CONFIG and getCameraRotation uses ROTATE_CONFIG.
     */
    const val ENCODE_CONFIG = "Encode[0].MainFormat[0].Video"
    const val ROTATE_CONFIG = "VideoInOptions[0].Rotate90"
  }
}
