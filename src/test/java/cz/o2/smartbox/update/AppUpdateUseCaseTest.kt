/*
 * Checks how GetState weighs the installed version against the enforce and notify versions
 * published through stand.setAppVersion, and how DismissNotify silences a single notify version.
 * Each setAppVersion call replaces what the following GetState reads.
 */
package cz.o2.smartbox.update

import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.abstractions.Preferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AppUpdateUseCaseTest {

    @get:Rule
    val stand = StandIns()

    // the app's own bindings (installed version 3.0.8, production node), the published version from the stand-in database
    private val repository = UpdateRepository(GlobalContext.get().get<AppInfoProvider>(), GlobalContext.get().get<Preferences>())
    private val getState = AppUpdateUseCase.GetState(repository)

    @Test
    fun publishedVersionForcesNotifiesOrLeavesTheAppAlone() = runBlocking {
        stand.setAppVersion(enforce = "3.1.0", notify = "3.1.0")
        // Enforce 3.1.0 is above the installed 3.0.8, so the app is forced to update, which takes
        // precedence over the equal notify version.
        assertEquals(AppUpdateUseCase.Result.ForceNew, getState())

        stand.setAppVersion(enforce = "3.0.8", notify = "3.0.10")
        // Enforce equals the installed version, so nothing is forced; notify 3.0.10 is newer
        // because 10 > 8 when parts are compared as numbers, whereas as text "3.0.10" would sort
        // before "3.0.8".
        assertEquals(AppUpdateUseCase.Result.NotifyNew("3.0.10"), getState())

        // a dismissed notice stays dismissed for that version only
        AppUpdateUseCase.DismissNotify(repository)("3.0.10")
        assertEquals(AppUpdateUseCase.Result.UpToDate, getState())
        stand.setAppVersion(enforce = "2.9", notify = "3.0.9")
        // 3.0.9 is not the dismissed version, so it is offered again; the two-part enforce "2.9"
        // is lower than 3.0.8.
        assertEquals(AppUpdateUseCase.Result.NotifyNew("3.0.9"), getState())

        stand.setAppVersion(enforce = "3.0", notify = "3.0.8")
        // A notify version equal to the installed one gives no notice.
        assertEquals(AppUpdateUseCase.Result.UpToDate, getState())
    }
}
