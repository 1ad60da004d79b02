package cz.o2.smartbox.core.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.AlarmModel
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.db.model.NotificationModel
import cz.o2.smartbox.core.db.model.SensorModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.core.db.model.UserModel
import cz.o2.smartbox.core.enums.PushMessageType
import cz.o2.smartbox.core.enums.RuleParamTransducerType
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @Before
    fun addGateway() = runBlocking<Unit> {
        db.getGatewayModelDao().insert(
            GatewayModel(
                GW, null, null, null, null, null, "Home", BoxIconType.House, 0, "key", null, null,
                null, null, null, null, null, null, false, false, true, null, 0
            )
        )
    }

    @After
    fun close() = db.close()

    private fun transducer(deviceId: String, name: String, alarms: List<AlarmModel> = listOf(), sensors: List<SensorModel> = listOf()) =
        TransducerModel(
            0, deviceId, TransducerType.DOOR_SENSOR, GW, name, null, 80, true, false, false,
            "m", "p", "t", false, alarms = alarms, sensors = sensors
        )

    @Test
    fun mappedTransducersAreReadBackWithTheirParts() = runBlocking {
        val dao = db.getTransducerModelDao()
        dao.insertMappedModels(
            GW,
            listOf(
                transducer(
                    "dev1", "Door",
                    alarms = listOf(AlarmModel("a1", "Open", 0, 1, AlarmType.DOOR_DETECTOR)),
                    sensors = listOf(SensorModel("s1", "Temp", 0, 215, 10, "C", SensorType.AIR_TEMPERATURE))
                )
            )
        )

        val read = dao.getAllItems(GW).map { it.toTransducerModel() }

        assertEquals(1, read.size)
        val model = read[0]
        assertEquals("dev1", model.deviceId)
        assertEquals("Door", model.name)
        assertEquals(TransducerType.DOOR_SENSOR, model.transducerType)
        assertEquals(listOf(AlarmModel("a1", "Open", model.modelId, 1, AlarmType.DOOR_DETECTOR)), model.alarms)
        assertEquals(listOf(SensorModel("s1", "Temp", model.modelId, 215, 10, "C", SensorType.AIR_TEMPERATURE)), model.sensors)
    }

    @Test
    fun typedQueryReturnsOnlyTransducersWithAnAlarmOfThatType() = runBlocking {
        val dao = db.getTransducerModelDao()
        dao.insertMappedModels(
            GW,
            listOf(
                transducer("door", "Door", alarms = listOf(AlarmModel("a", "Open", 0, 1, AlarmType.DOOR_DETECTOR))),
                transducer("smoke", "Smoke", alarms = listOf(AlarmModel("a", "Smoke", 0, 0, AlarmType.SMOKE))),
                transducer("temp", "Temp", sensors = listOf(SensorModel("s", "Temp", 0, 20, 1, "C", SensorType.AIR_TEMPERATURE)))
            )
        )

        val smoke = dao.getItemsByTypeDb(GW, RuleParamTransducerType.ALARM, null, AlarmType.SMOKE, null)

        assertEquals(listOf("smoke"), smoke.map { it.toTransducerModel().deviceId })
    }

    @Test
    fun blacklistingMarksOnlyTheListedDevices() = runBlocking {
        val dao = db.getTransducerModelDao()
        dao.insertMappedModels(GW, listOf(transducer("d1", "A"), transducer("d2", "B"), transducer("d3", "C")))

        dao.setBlacklisted(GW, listOf("d1", "d3"))

        val flags = dao.getAllItems(GW).map { it.toTransducerModel() }.associate { it.deviceId to it.isBlacklisted }
        assertEquals(mapOf("d1" to true, "d2" to false, "d3" to true), flags)
    }

    @Test
    fun appsInsertedWithAUserPointAtThatUsersRow() = runBlocking {
        val user = UserModel(0, "user1", GW, "Alice", null, null, null, null, false, true, null)
        val app = UserAppModel(0, GW, "user1", "app1", "Phone", true, true, null)

        db.getUserModelDao().insertUserAndApps(user, listOf(app))

        val userRowId = db.getUserModelDao().getUser(GW, "user1")!!.modelId
        assertTrue(userRowId > 0)
        assertEquals(userRowId, db.getUserAppModelDao().getDeviceById("app1")!!.userModelId)
    }

    @Test
    fun hiddenCampaignSurvivesARefreshAndStaysHidden() = runBlocking {
        val dao = db.getCampaignModelDao()
        val campaign = CampaignModel(7, GW, "Offer", "Text", null, null, false)
        dao.insertIgnore(listOf(campaign))
        dao.hideItem(campaign)

        dao.deleteVisibleItems(GW)
        dao.insertIgnore(listOf(campaign, CampaignModel(8, GW, "New", "Text", null, null, false)))

        assertEquals(listOf(8), dao.observeItems(GW).first().map { it.campaignId })
    }

    @Test
    fun pairAndTotpQueriesFindTheirStoredTypes() = runBlocking {
        val dao = db.getNotificationModelDao()
        fun notification(id: String, gatewayId: String?, type: PushMessageType) =
            NotificationModel(id, gatewayId, type, 0, null, null, null, 1L, 60L, 30L, null, false)
        dao.insert(listOf(
            notification("n1", GW, PushMessageType.PAIR),
            notification("n2", GW, PushMessageType.ALERT),
            notification("n3", null, PushMessageType.TOTP)
        ))

        assertEquals(listOf("n1"), dao.getPairNotifs(GW).map { it.id })
        assertEquals(listOf("n3"), dao.getTOTPNotifs().map { it.id })
    }

    private companion object {
        const val GW = "gw1"
    }
}
