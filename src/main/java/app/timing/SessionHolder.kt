/*
 * Wraps a CoreSession and exposes it typed as a SessionModel.
 */
package app.timing

import coresession.CoreSession
import sessionmodel.SessionModel
import wg.RootViewFinder

class SessionHolder(session: CoreSession) : RootViewFinder() {
    val session: SessionModel = session
}
