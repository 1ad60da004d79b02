// Stands in for the Firebase Realtime Database's REST reads: GET <firebaseDbUrl>/<path>.json
// answers the node at that path of StandIns.firebase (JSON null where there is none), e.g. the
// published app version at versions/android-v3 and versions/android-v3-beta, and each gateway's
// node (Gateway.firebase) at gateway/<id>; and Firebase Authentication's custom-token sign-in
// (smartbox.firebaseAuthUrl). Features add their calls here.
package stubs

/** Raises [marker] of [gw] in the Realtime Database, as the cloud does when the gateway's data changes. */
fun StandIns.raiseMarker(gw: Gateway, marker: String) = synchronized(this) {
    gw.firebase[marker] = (gw.firebase[marker] as? Long ?: 0L) + 1
}

internal fun firebaseDbRoutes(host: Host, s: StandIns) {
    // Firebase Authentication's custom-token sign-in: a token the cloud handed out gives the user
    host.post("/v1/accounts:signInWithCustomToken") { c ->
        val token = c.json["token"] as? String
        if (token in s.account.firebaseTokens) json(mapOf("localId" to s.account.user.globalId, "idToken" to "id-$token"))
        else fail(400, "INVALID_CUSTOM_TOKEN")
    }
    host.get("/**") { c ->
        val path = c.segments.joinToString("/").removeSuffix(".json").split('/').filter { it.isNotEmpty() }
        val root = s.firebase + ("gateway" to s.gateways.associate { it.globalId to it.firebase })
        json(path.fold(root as Any?) { node, key -> node.obj()[key] })
    }
}
