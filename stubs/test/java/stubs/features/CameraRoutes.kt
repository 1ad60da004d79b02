// The calls of the camera jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
// Cameras sit on a gateway's LAN ("Devices" gives them, with their stream's SDP); the gateway
// relays configManager.cgi / magicBox.cgi calls to them (callREST) and hands out the stream's
// master key. The cloud keeps each stream's session key and recordings and serves the stream
// itself: 4-byte big-endian sizes, each followed by one RTP packet (H.264, payload type 96) whose
// header extension carries the nonce and whose payload is ChaCha20-Poly1305 encrypted with the
// session key, the first 32 bytes as associated data, the session id in the last 4 bytes.
package stubs.features

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Base64
import java.util.WeakHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import stubs.Gateway
import stubs.StandIns
import stubs.fail
import stubs.json
import stubs.obj
import stubs.raiseMarker
import stubs.status
import stubs.wsError

class Camera(val key: String, val ssrc: Long, val sessionId: Long, val streamId: String = "1") {
    /** configManager.cgi's table, without the "table." prefix. */
    val config = defaultConfig()
    var reboots = 0
    var resets = 0
    val sessionKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private var nonce = 0L

    /** Recorded spans, in seconds since the epoch, first to last. */
    val recordings = mutableListOf<LongRange>()

    internal fun nextNonce() = ++nonce

    companion object {
        fun defaultConfig() = linkedMapOf(
            "Encode[0].MainFormat[0].Video.BitRate" to "265", "Encode[0].MainFormat[0].Video.BitRateControl" to "CBR",
            "Encode[0].MainFormat[0].Video.Compression" to "H.264", "Encode[0].MainFormat[0].Video.FPS" to "10",
            "Encode[0].MainFormat[0].Video.GOP" to "10", "Encode[0].MainFormat[0].Video.Height" to "240",
            "Encode[0].MainFormat[0].Video.Width" to "320", "Encode[0].MainFormat[0].Video.Quality" to "1",
            "VideoInOptions[0].Rotate90" to "0",
        )
    }
}

private val camerasOf = WeakHashMap<Gateway, MutableList<Camera>>()

val Gateway.cameras: MutableList<Camera> get() = synchronized(camerasOf) { camerasOf.getOrPut(this) { mutableListOf() } }

/** Puts a camera on [gw]'s LAN: the "Devices" entry (a "dil" camera with its stream) and its state. */
fun StandIns.addCamera(name: String, gw: Gateway = gateway): Camera = synchronized(this) {
    val n = gw.cameras.size + 1
    val camera = Camera("CA:FE:00:00:00:%02X".format(n), 0x1000L + n, 0x2000L + n)
    gw.cameras += camera
    val sprop = listOf(CameraStream.sps, CameraStream.pps).joinToString(",") { Base64.getEncoder().encodeToString(it) }
    val sdp = "v=0\r\nm=video 96\r\na=rtpmap:96 H264/90000\r\na=fmtp:96 packetization-mode=1;sprop-parameter-sets=$sprop\r\n" +
        "m=audio 97\r\na=rtpmap:97 MPEG4-GENERIC/16000/1\r\na=fmtp:97 streamtype=5;mode=AAC-hbr;config=1408;sizelength=13\r\n"
    val ip = "192.168.1.${100 + n}"
    gw.lanDevices += mutableMapOf(
        "Key" to camera.key, "Name" to name, "DiscoverySource" to "dil", "Active" to true, "PhysAddress" to camera.key,
        "IPAddress" to ip, "InterfaceName" to "eth1", "Tags" to "lan edev mac physical eth", "ModelId" to "IPC-C22",
        "IPv4Address" to listOf(mapOf("Address" to ip, "Reserved" to false)),
        "DeviceTypes" to listOf(mapOf("Type" to "Camera", "Source" to "dil")),
        "Stream" to listOf(mapOf("Id" to camera.streamId, "Status" to "Playing", "SynchronizationSource" to camera.ssrc,
            "SessionDescription" to sdp, "SessionId" to camera.sessionId, "URI" to "rtsp://$ip/stream1")),
    )
    raiseMarker(gw, "net_devices_marker")
    // Its name, kept in the LAN entry (a literal route, so it comes before the Z-Wave devices' one).
    gatewayWs.on("Devices.Device.${camera.key}", "setName") { c, g ->
        val device = g.lanDevices.firstOrNull { it["Key"] == camera.key } ?: return@on wsError(196618, "Object or parameter not found", c.service)
        device["Name"] = c.parameters["name"] as? String
        raiseMarker(g, "net_devices_marker")
        status(true)
    }
    camera
}

/** The stream a camera sends: H.264 320x240 at 10 frames a second, a key frame each second. */
object CameraStream {
    const val FPS = 10
    const val CLOCK = 90_000L

    val sps = Nal(0x67).u(8, 66).u(8, 0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(19).ue(14).u(1, 1).u(1, 1).u(1, 0).u(1, 0).bytes()
    val pps = Nal(0x68).ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0).bytes()
    private fun idr(id: Int) = Nal(0x65).ue(0).ue(7).ue(0).u(4, 0).ue(id).filler(300).bytes()
    private fun slice(frameNum: Int) = Nal(0x41).ue(0).ue(5).ue(0).u(4, frameNum).filler(40).bytes()

    /** The NAL units of frame [i] (counted from a key frame at 0), each as (unit, last of the frame). */
    fun frame(i: Int): List<Pair<ByteArray, Boolean>> =
        if (i % FPS == 0) listOf(sps to false, pps to false, idr(i / FPS % 16) to true) else listOf(slice(i % FPS) to true)

    /** [seconds] of stream from [fromSecond] (epoch seconds), framed as the cloud sends it. */
    fun serve(camera: Camera, fromSecond: Long, seconds: Int): Buffer {
        // All of [seconds] is built in memory and sent as one body that then ends, unlike a live
        // stream, which keeps coming.
        val out = Buffer()
        var sequence = (camera.ssrc * 7 % 60_000).toInt()
        val base = fromSecond * CLOCK
        for (i in 0 until seconds * FPS) {
            val timestamp = (base + i * CLOCK / FPS) and 0xFFFFFFFFL
            for ((unit, last) in frame(i)) {
                val packet = packet(camera, sequence++ and 0xFFFF, timestamp, last, unit)
                out.writeInt(packet.size).write(packet)
            }
        }
        return out
    }

    /** One RTP packet: 12-byte header, 20-byte extension (nonce in its last 8 bytes), sealed payload, session id. */
    fun packet(camera: Camera, sequence: Int, timestamp: Long, marker: Boolean, unit: ByteArray): ByteArray {
        val header = ByteBuffer.allocate(32)
            .put(0x90.toByte()).put(((if (marker) 0x80 else 0) or 96).toByte()).putShort(sequence.toShort())
            .putInt(timestamp.toInt()).putInt(camera.ssrc.toInt())
            .putShort(0xBEDE.toShort()).putShort(4).putLong(0).putLong(camera.nextNonce())
            .array()
        val cipher = Cipher.getInstance("ChaCha20-Poly1305")
        val nonce = ByteArray(4) + header.copyOfRange(24, 32)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(camera.sessionKey, "ChaCha20"), IvParameterSpec(nonce))
        cipher.updateAAD(header)
        return header + cipher.doFinal(unit) + ByteBuffer.allocate(4).putInt(camera.sessionId.toInt()).array()
    }
}

/** A NAL unit written bit by bit (Exp-Golomb codes as H.264 has them), closed by the stop bit. */
class Nal(header: Int) {
    private val out = ByteArrayOutputStream().apply { write(header) }
    private var current = 0
    private var count = 0

    private fun bit(b: Int) {
        current = current shl 1 or b
        if (++count == 8) { out.write(current); current = 0; count = 0 }
    }

    fun u(bits: Int, value: Int) = apply { for (i in bits - 1 downTo 0) bit(value shr i and 1) }
    fun ue(value: Int) = apply { val x = value + 1; val length = 32 - Integer.numberOfLeadingZeros(x); u(length - 1, 0); u(length, x) }
    fun se(value: Int) = ue(if (value > 0) 2 * value - 1 else -2 * value)

    /** Stands for slice data: bytes without zeros, so no start code can appear. */
    fun filler(size: Int) = apply { repeat(size) { u(8, 0xA5) } }

    fun bytes(): ByteArray { bit(1); while (count != 0) bit(0); return out.toByteArray() }
}

internal fun cameraRoutes(s: StandIns) {
    val ws = s.gatewayWs
    fun camera(gw: Gateway, key: String) = gw.cameras.firstOrNull { it.key == key }
    fun sealedFor(appId: String?, camera: Camera, gw: Gateway): String? {
        val app = s.account.apps.firstOrNull { it.appId == appId && it.publicKey != null } ?: return null
        return "$" + gw.ecies.encrypt(app.publicKey, Base64.getEncoder().encodeToString(camera.sessionKey)) + "$"
    }

    // The camera's own HTTP API behind the gateway: configManager.cgi and magicBox.cgi.
    ws.on("Devices.Device.{key}", "callREST") { c, gw ->
        val camera = camera(gw, c["key"]) ?: return@on wsError(196618, "Object or parameter not found", c.service)
        val request = c.parameters["request"].obj()
        val query = (request["querystring"] as? String).orEmpty().split('&').map { it.substringBefore('=') to it.substringAfter('=', "") }
        val action = query.firstOrNull { it.first == "action" }?.second
        fun reply(code: Int, body: String) = status(mapOf("statuscode" to "$code", "body" to body))
        when ("${request["path"]} $action") {
            "configManager.cgi getConfig" -> {
                val name = query.firstOrNull { it.first == "name" }?.second.orEmpty()
                val lines = camera.config.filterKeys { it == name || it.startsWith("$name.") }.map { (k, v) -> "table.$k=$v" }
                if (lines.isEmpty()) reply(400, "Error\r\nBad Request!\r\n") else reply(200, lines.joinToString("\r\n", postfix = "\r\n"))
            }
            "configManager.cgi setConfig" -> {
                query.filter { it.first != "action" }.forEach { (k, v) -> camera.config[k] = v }
                reply(200, "OK\r\n")
            }
            "magicBox.cgi reboot" -> { camera.reboots++; reply(200, "OK\r\n") }
            "magicBox.cgi resetSystemEx" -> {
                camera.resets++
                camera.config.putAll(Camera.defaultConfig())
                reply(200, "OK\r\n")
            }
            else -> reply(400, "Error\r\nBad Request!\r\n")
        }
    }

    // The stream's key sealed for the asking app, by stream id.
    ws.on("Devices.Device.{key}", "getMasterKey") { c, gw ->
        val camera = camera(gw, c["key"]) ?: return@on wsError(196618, "Object or parameter not found", c.service)
        val key = sealedFor(c.parameters["appid"] as? String, camera, gw) ?: return@on wsError(13, "Permission denied", "appid")
        status(mapOf(camera.streamId to key))
    }

    ws.on("Devices", "destroyDevice") { c, gw ->
        val key = c.parameters["key"] as? String
        gw.cameras.removeIf { it.key == key }
        if (gw.lanDevices.removeIf { it["Key"] == key }) status(true).also { s.raiseMarker(gw, "net_devices_marker") } else wsError(196618, "Object or parameter not found", "$key")
    }

    fun withStream(gatewayId: String, ssrc: String, answer: (Gateway, Camera) -> MockResponse): MockResponse {
        val gw = s.gateway(gatewayId) ?: return fail(404, "no gateway $gatewayId")
        val camera = gw.cameras.firstOrNull { it.ssrc.toString() == ssrc } ?: return fail(404, "no stream $ssrc")
        return answer(gw, camera)
    }

    /** The cloud keeps recordings only for a gateway with the video recording package. */
    fun recorded(gw: Gateway) = gw.packages.any { it.packageTypeId == Gateway.VIDEO_RECORDING && it.ordered }

    // Recorded ranges, two a page; the token is the index of the next page's first range.
    s.cloud.get("/v1/gateway/{id}/streaming/camera/{camera}/stream/{ssrc}/range") { c ->
        withStream(c["id"], c["ssrc"]) { gw, camera ->
            if (!recorded(gw)) return@withStream fail(402, "no video recording package")
            val from = c.query["nextPageToken"]?.toIntOrNull() ?: 0
            val page = camera.recordings.drop(from).take(2)
            val next = (from + 2).takeIf { it < camera.recordings.size }?.toString()
            json(mapOf("ranges" to page.map { mapOf("start" to it.first, "end" to it.last) }, "nextPageToken" to next))
        }
    }

    s.cloud.get("/v1/gateway/{id}/streaming/stream/{ssrc}/session/{session}/key") { c ->
        withStream(c["id"], c["ssrc"]) { gw, camera ->
            if (c["session"] != camera.sessionId.toString()) return@withStream fail(404, "no session ${c["session"]}")
            json(mapOf("key" to (sealedFor(s.account.currentApp?.appId, camera, gw) ?: return@withStream fail(401, "no app key"))))
        }
    }

    // 4 seconds: a preview keeps the 31st decoded frame.
    s.cloud.get("/stream/live/{id}/{ssrc}/{app}") { c ->
        withStream(c["id"], c["ssrc"]) { _, camera ->
            MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(CameraStream.serve(camera, System.currentTimeMillis() / 1000, 4))
        }
    }

    // From [time] (epoch seconds) to the end of the recording holding it, at most 3 seconds.
    s.cloud.get("/stream/timeshift/{id}/{ssrc}/{time}/{app}") { c ->
        withStream(c["id"], c["ssrc"]) { gw, camera ->
            if (!recorded(gw)) return@withStream fail(402, "no video recording package")
            val time = c["time"].toLong()
            val range = camera.recordings.firstOrNull { time in it } ?: return@withStream fail(404, "nothing recorded at $time")
            MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(CameraStream.serve(camera, time, minOf(3L, range.last - time).toInt().coerceAtLeast(1)))
        }
    }
}
