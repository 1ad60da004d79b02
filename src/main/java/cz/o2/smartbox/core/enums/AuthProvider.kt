/*
 * Lists sign-in providers with a lookup key and a display name; fromName returns the first entry
 * whose key equals the given name, or null if none matches.
 */
package cz.o2.smartbox.core.enums

enum class AuthProvider(val provider: String, val customName: String) {
    FACEBOOK("facebook", "Facebook"),
    GOOGLE("google", "Google"),
    APPLE("apple", "Apple"),
    O2SSO("", ""),
    O2CAS("", "");

companion object {
    fun fromName(name: String?): AuthProvider? {
        values().forEach { authProvider ->
            if (authProvider.provider == name)
                return authProvider
        }
        return null
    }
}
}
