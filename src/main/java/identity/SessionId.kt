/*
 * Wraps a session string; the factory builds one from a random UUID.
 */
package identity

import java.util.UUID

class SessionId(val value: String) {

    object SessionIdFactory {
        fun create() = SessionId(UUID.randomUUID().toString())
    }
}
