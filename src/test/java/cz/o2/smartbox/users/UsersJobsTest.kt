/*
 * Drives the user list, user detail and phone number view models from the app's Koin graph, then
 * checks both their view state and what the stand cloud holds. A guest user with one paired app is
 * added to the gateway before sign-in, so the first load sees two users. Each action is followed
 * by waitFor, which polls through until with stand.cloud.calls until the condition holds.
 */
package cz.o2.smartbox.users

import androidx.compose.ui.text.input.TextFieldValue
import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewEvent
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel
import cz.o2.smartbox.users.detail.viewmodel.UserRole
import cz.o2.smartbox.users.main.viewmodel.UsersViewModel
import cz.o2.smartbox.users.numbers.viewmodel.PhoneNumbersViewModel
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.App
import stubs.StandIns
import stubs.User

@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()
    /**
     * The guest's app must appear both on the user and in the gateway's pairedApps for the detail
     * screen to list it.
     */
    private val other = User("user-2", "Guest").apply { apps += App("app-guest", "user-2", name = "Guest phone") }

    @Before
    fun signedIn() {
        // This has to run before signIn so that the first fetch already includes the guest.
        stand.gateway.users += other
        stand.gateway.pairedApps += "app-guest"
        stand.signIn()
    }

    private fun waitFor(done: () -> Boolean) = until("the users", { stand.cloud.calls }, done = done)

    /**
     * Each call builds a new view model for the given user id through parametersOf.
     */
    private fun detail(userId: String) = koin.get<UserDetailViewModel> { parametersOf(userId) }

    @Test
    fun usersAreListedWithTheirAppsRenamedAndMadeMaster() {
        val users = koin.get<UsersViewModel>()
        waitFor { users.viewState.value.users.size == 2 }

        val guest = detail("user-2")
        waitFor { guest.viewState.value.userApps.map { it.globalId } == listOf("app-guest") }
        // Promotion shows up in two places: the gateway's masters list and isMaster in the view
        // state.
        guest.changeRole(UserRole.MASTER)
        waitFor { "user-2" in stand.gateway.masters && guest.viewState.value.userModel?.isMaster == true }
        guest.changeRole(UserRole.USER)
        waitFor { "user-2" !in stand.gateway.masters }

        val me = detail(stand.account.user.globalId)
        waitFor { me.viewState.value.userModel != null }
        // An empty alias is not sent: no alias PATCH reaches the cloud.
        me.changeName("")
        me.saveName()
        assertEquals(emptyList<Any>(), stand.cloud.sent("PATCH", "/v1/user/alias"))
        me.changeName("Mum")
        me.saveName()
        waitFor { stand.account.user.alias == "Mum" }
    }

    @Test
    fun aPairedAppAndAUserAreDeletedButNotTheLastMaster() {
        val guest = detail("user-2")
        // Here the detail is loaded explicitly through loadFromApi before the app list is read.
        guest.loadFromApi()
        waitFor { guest.viewState.value.userApps.size == 1 }
        guest.deleteApp(guest.viewState.value.userApps.single())
        waitFor { "app-guest" !in stand.gateway.pairedApps }
        guest.deleteUser()
        // aside collects the first view event; deleting the guest closes the screen.
        assertEquals(UserDetailViewEvent.PopScreen, aside { guest.viewEvent.first() })
        waitFor { other !in stand.gateway.users }

        val me = detail(stand.account.user.globalId)
        waitFor { me.viewState.value.userModel != null }
        // The signed-in account is the gateway's last master here, so deleting it opens the
        // last-admin sheet instead.
        me.deleteUser()
        assertEquals(UserDetailViewEvent.OpenLastAdminSheet, aside { me.viewEvent.first() })
    }

    @Test
    fun secondaryNumbersAreAddedOnceAndRemoved() {
        val numbers = koin.get<PhoneNumbersViewModel> { parametersOf(stand.account.user.globalId) }
        numbers.showAddNumberSheet()
        numbers.updateNumber(TextFieldValue("+420603123456"))
        numbers.addNumber()
        waitFor { stand.account.user.secondaryPhones == listOf("+420603123456") }
        // Adding the same number a second time is refused with the already-used error, and the
        // list keeps a single entry.
        numbers.addNumber()
        waitFor { numbers.viewState.value.sheet.error == cz.o2.smartbox.users.R.string.menu_user_phone_numbers_already_used }

        numbers.removeNumber("+420603123456")
        waitFor { stand.account.user.secondaryPhones.isEmpty() }
    }
}
