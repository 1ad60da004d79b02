// Stands in for the static content server (StaticContentService at
// ApiUrlProvider.staticContentApiUrl: stickers, device types, campaign content). No job in the
// build reads it yet; features add their files to this table.
package stubs

/**
 * With no routes, Host answers every request here with a 404.
 */
@Suppress("UNUSED_PARAMETER")
internal fun staticContentRoutes(host: Host, s: StandIns) {
}
