/*
 * Robolectric tests of the rules screens: listing, retried loading, creating a rule from a type,
 * and editing or deleting, with view models from Koin run against StandIns' gateway and cloud.
 * setUp adds a Z-Wave socket with one on/off channel and one active rule named Winter of type
 * 4040. The tests sign in and load services before taking any view model. next reads the first
 * event from a flow, so each navigation event is consumed before the next screen's view model is
 * taken.
 */
package cz.o2.smartbox.rules

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.rules.available.viewmodel.AvailableRulesViewModel
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailDialog
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailViewEvent
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailViewModel
import cz.o2.smartbox.rules.domain.RulesRepository
import cz.o2.smartbox.rules.main.viewmodel.RulesViewModel
import cz.o2.smartbox.rules.params.DevicePickerParam
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.Gateway
import stubs.StandIns
import stubs.features.rules

@RunWith(RobolectricTestRunner::class)
class RulesJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val gw get() = stand.gateway
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        gw.devices += Gateway.zwave("ZWAVE_4", "Power Meter (Fibaro)", "Socket", 4).apply {
            this["OnOff"] = listOf(mutableMapOf("Key" to "onoff-1", "Name" to "Socket", "State" to false))
        }
        gw.rules.add(gw.rules.type(4040)!!, "Winter", active = true)
    }

    private fun <E> next(events: Flow<E>): E = aside { events.first() }

    // signs in; the services load as the Smart home tab loads them
    private fun signIn() {
        stand.signIn()
        runBlocking { koin.get<ServiceRepository>().loadFromApi() }
    }

    private fun rulesViewModel(): RulesViewModel {
        signIn()
        // Waits until the active rules have loaded.
        return koin.get<RulesViewModel>().also { vm -> until { vm.viewState.value.usedRules.isNotEmpty() } }
    }

    @Test
    fun listsActiveAndRecommendedRules() {
        val vm = rulesViewModel()
        assertEquals(listOf("Winter"), vm.viewState.value.usedRules.map { it.instanceName })
        // Recommended rules are listed apart from the active ones.
        assertEquals(listOf("Siren on breach"), vm.viewState.value.recommendedRules.map { it.name })
    }

    @Test
    fun aFirstLoadThatFailedIsRetriedWhenTheRulesAreObservedAgain() {
        signIn()
        val repository = koin.get<RulesRepository>()
        // With the cloud unreachable, the first emission is an empty list.
        stand.cloud.reachable = { false }
        assertEquals(emptyList<Any>(), aside { repository.observeRules(gw.globalId).first() })
        stand.cloud.reachable = { true }
        // A fresh observation retries the load; first waits past any empty emission.
        val rules = aside { repository.observeRules(gw.globalId).first { it.isNotEmpty() } }
        // The loaded list mixes recommended rules in, so they are filtered out.
        assertEquals(listOf("Winter"), rules.filter { !it.recommended }.map { it.instanceName })
    }

    // Creating keeps the SMART_HOME gate: refused until the package is ordered.
    @Test
    fun createsARuleOfAChosenTypeWithItsParams() {
        signIn()
        runBlocking { koin.get<TransducerRepository>().loadFromApi() }
        val available = koin.get<AvailableRulesViewModel>()
        until { available.viewState.value.rules.isNotEmpty() }
        assertEquals(listOf("Heating schedule", "Siren on breach", "Switch on schedule"), available.viewState.value.rules.map { it.name })
        // The last type is the switch schedule whose parameters are filled in below.
        available.openRule(available.viewState.value.rules.last())
        next(available.viewEvent)

        val detail = koin.get<RuleDetailViewModel>()
        until { detail.viewState.value.paramList.size == 2 }
        val switches = detail.viewState.value.paramList.filterIsInstance<DevicePickerParam>().single()
        // Inputs stay invalid until a switch is chosen.
        assertFalse(detail.viewState.value.inputsValid)
        detail.onParamChanged(switches, switches.copy(selectedTransducers = setOf("ZWAVE_4")))
        detail.updateName("Evening lights")

        detail.validateAndSave()
        until { detail.viewState.value.dialog == RuleDetailDialog.MissingService("Smart home") }
        // The refused save sent nothing to the parameter endpoint.
        assertEquals(emptyList<Any>(), stand.cloud.sent("POST", "/v3/gateway/{id}/ruleType/{type}/param"))

        gw.setPaid(Gateway.SMART_HOME)
        // Services are reloaded so the view model sees the paid package before saving again.
        runBlocking { koin.get<ServiceRepository>().loadFromApi() }
        detail.validateAndSave()
        assertEquals(RuleDetailViewEvent.PopScreen, next(detail.viewEvent))
        val rule = gw.rules.rules.single { it.instanceName == "Evening lights" }
        assertEquals(listOf("ZWAVE_4"), rule.values["Switches"])
        // The schedule parameter was not edited, so the test expects this value to be saved as it
        // was.
        assertEquals(listOf("MON08:00:00-MON17:30:00"), rule.values["When"])
    }

    @Test
    fun editsRenamesButNotToAnEmptyNameAndDeletesARule() {
        gw.setPaid(Gateway.SMART_HOME)
        val rules = rulesViewModel()
        rules.openRule(rules.viewState.value.usedRules.single())
        next(rules.viewEvent)
        val detail = koin.get<RuleDetailViewModel>()
        // An existing rule opens with its parameter filled, so inputs are valid at once.
        until { detail.viewState.value.paramList.size == 1 && detail.viewState.value.inputsValid }

        detail.updateName(" ")
        // A name of only blanks counts as empty.
        assertFalse(detail.viewState.value.inputsValid)
        detail.updateName("Summer")
        detail.validateAndSave()
        assertEquals(RuleDetailViewEvent.PopScreen, next(detail.viewEvent))
        assertEquals("Summer", gw.rules.rules.single { !it.recommended }.instanceName)

        detail.delete()
        assertEquals(RuleDetailViewEvent.PopScreen, next(detail.viewEvent))
        // After deletion, only recommended rules remain.
        assertEquals(emptyList<Any>(), gw.rules.rules.filter { !it.recommended })
    }
}
