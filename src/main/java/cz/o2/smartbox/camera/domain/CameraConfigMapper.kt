/*
 * Converts between a camera's plain-text key=value config dump and app-level presets and
 * rotations, and builds setConfig request strings for the other direction. mapConfig and
 * mapRotation parse the lines into key/value pairs and look up one key each. mapToRequest
 * serializes a preset's settings map or a rotation value. Parsing and building both use the key
 * names and values in the companion object.
 */
package cz.o2.smartbox.camera.domain

class CameraConfigMapper {
    fun mapConfig(responseBody: String): CameraPreset {
        val configs: List<Pair<String, String>> = responseBody
            .split("\n")
            .mapNotNull {
                // Splitting on every '=' means a line whose value itself contains '=' gives more
                // than two parts and is dropped, along with blank lines and lines without '='.
                val keyVal = it.split("=")
                if (keyVal.size == 2) {
                    // Stripping 'table.' lets keys match the bare companion constants; only the
                    // value is trimmed, so "table.Encode[0].MainFormat[0].Video.BitRate=768\r"
                    // becomes (BITRATE, "768").
                    keyVal[0].replace("table.", "") to keyVal[1].trim()
                } else {
                    null
                }
            }
        val bitRate = configs.firstOrNull { (key, _) ->
            key == BITRATE
        }
        // Only the bitrate picks the preset: "768" gives NORMAL, "1024" gives HIGH, and anything
        // else, including a missing key, falls back to LOW.
        return when (bitRate?.second) {
            BITRATE_NORMAL -> CameraPreset.NORMAL
            BITRATE_HIGH -> CameraPreset.HIGH
            else -> CameraPreset.LOW
        }
    }

    fun mapRotation(responseBody: String): CameraRotation {
        val configs: List<Pair<String, String>> = responseBody
            .split("\n")
            .mapNotNull {
                val keyVal = it.split("=")
                if (keyVal.size == 2) {
                    keyVal[0].replace("table.", "") to keyVal[1].trim()
                } else {
                    null
                }
            }
        val rotation = configs.firstOrNull { (key, _) ->
            key == ROTATE
        }
        // Only the exact ROTATION_UPSIDE_DOWN value maps to UPSIDE_DOWN; a missing key or any
        // other value counts as NORMAL.
        return when (rotation?.second) {
            ROTATION_UPSIDE_DOWN -> CameraRotation.UPSIDE_DOWN
            else -> CameraRotation.NORMAL
        }
    }

    /**
     * Each preset map sets the same eight keys and differs only in bitrate, FPS, GOP, resolution
     * and quality, with values kept as strings because they go straight into the request.
     */
    private fun prepareNormalSettings(): Map<String, String> {
        return hashMapOf(
            BITRATE to BITRATE_NORMAL,
            BITRATE_CONTROL to BITRATE_CONTROL_VALUE,
            COMPRESSION to COMPRESSION_VALUE,
            FPS to "25",
            GOP to "25",
            HEIGHT to "720",
            WIDTH to "1280",
            QUALITY to "2"
        )
    }

    private fun prepareLowSettings(): Map<String, String> {
        return hashMapOf(
            BITRATE to BITRATE_LOW,
            BITRATE_CONTROL to BITRATE_CONTROL_VALUE,
            COMPRESSION to COMPRESSION_VALUE,
            FPS to "10",
            GOP to "10",
            HEIGHT to "720",
            WIDTH to "1280",
            QUALITY to "1"
        )
    }

    private fun prepareHighSettings(): Map<String, String> {
        return hashMapOf(
            BITRATE to BITRATE_HIGH,
            BITRATE_CONTROL to BITRATE_CONTROL_VALUE,
            COMPRESSION to COMPRESSION_VALUE,
            FPS to "25",
            GOP to "25",
            HEIGHT to "1080",
            WIDTH to "1920",
            QUALITY to "6"
        )
    }

    fun mapToRequest(cameraPreset: CameraPreset): String {
        val config = when (cameraPreset) {
            CameraPreset.LOW -> prepareLowSettings()
            CameraPreset.NORMAL -> prepareNormalSettings()
            CameraPreset.HIGH -> prepareHighSettings()
        }
        val configUrl = "action=setConfig&"
        // HashMap entries have no fixed order, so the order of parameters after
        // "action=setConfig&" is unspecified; LOW yields eight pairs such as
        // "Encode[0].MainFormat[0].Video.FPS=10" joined by '&'.
        return configUrl + config.entries.joinToString("&") {
            "${it.key}=${it.value}"
        }
    }

    fun prepareSettings(cameraPreset: CameraPreset): Map<String, String> {
        return when (cameraPreset) {
            CameraPreset.LOW -> prepareLowSettings()
            CameraPreset.NORMAL -> prepareNormalSettings()
            CameraPreset.HIGH -> prepareHighSettings()
        }
    }

    fun mapToRequest(cameraRotation: CameraRotation): String {
        val rotation = when (cameraRotation) {
            CameraRotation.UPSIDE_DOWN -> ROTATION_UPSIDE_DOWN
            else -> ROTATION_NORMAL
        }
        // For UPSIDE_DOWN this yields "action=setConfig&VideoInOptions[0].Rotate90=12".
        return "action=setConfig&$ROTATE=$rotation"
    }

    /**
     * The parsers match these keys exactly once 'table.' is removed, and the bitrate values also
     * decide the preset in mapConfig.
     */
    companion object {
        private const val BITRATE = "Encode[0].MainFormat[0].Video.BitRate"
        private const val BITRATE_NORMAL = "768"
        private const val BITRATE_LOW = "265"
        private const val BITRATE_HIGH = "1024"
        private const val BITRATE_CONTROL = "Encode[0].MainFormat[0].Video.BitRateControl"
        private const val BITRATE_CONTROL_VALUE = "CBR"
        private const val COMPRESSION = "Encode[0].MainFormat[0].Video.Compression"
        private const val COMPRESSION_VALUE = "H.265"
        private const val FPS = "Encode[0].MainFormat[0].Video.FPS"
        private const val GOP = "Encode[0].MainFormat[0].Video.GOP"
        private const val HEIGHT = "Encode[0].MainFormat[0].Video.Height"
        private const val WIDTH = "Encode[0].MainFormat[0].Video.Width"
        private const val QUALITY = "Encode[0].MainFormat[0].Video.Quality"
        private const val ROTATE = "VideoInOptions[0].Rotate90"
        private const val ROTATION_NORMAL = "0"
        private const val ROTATION_UPSIDE_DOWN = "12"
    }
}
