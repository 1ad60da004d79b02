// Stands in for the account login server (O2LoginService at ApiUrlProvider.o2LoginApiUrl:
// POST login with username, password and service; answers {"jwt"} or 401). Features add their
// calls here.
package stubs

internal fun loginRoutes(host: Host, s: StandIns) {
    host.post("/cas-external/v1/login") { c ->
        val body = c.json
        if (body["username"] != s.account.username || body["password"] != s.account.password) return@post fail(401, "bad credentials")
        // The token is "jwt-" and 12 random digits, not a signed JWT of three dot-separated parts.
        val jwt = "jwt-" + Pki.digits(12)
        s.account.validTokens += jwt
        json(mapOf("jwt" to jwt))
    }
}
