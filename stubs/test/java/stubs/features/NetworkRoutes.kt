// The calls of the network jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
package stubs.features

import stubs.StandIns

internal fun networkRoutes(s: StandIns) {
}
