// Stands in for the Firebase Realtime Database's REST reads: GET <firebaseDbUrl>/<path>.json
// answers the node at that path of StandIns.firebase (JSON null where there is none), e.g. the
// published app version at versions/android-v3 and versions/android-v3-beta. Features add their
// calls here.
package stubs

internal fun firebaseDbRoutes(host: Host, s: StandIns) {
    host.get("/**") { c ->
        val path = c.segments.joinToString("/").removeSuffix(".json").split('/').filter { it.isNotEmpty() }
        json(path.fold(s.firebase as Any?) { node, key -> node.obj()[key] })
    }
}
