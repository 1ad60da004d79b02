/*
 * Maps sessions to and from database rows. toPayload flattens an IBGSession into a
 * ContentValuesBuilder with one column per field, and packs production usage into a JSON string.
 * fromCursor reads the same column names from the current row of a DecryptingCursor and rebuilds
 * the session. The two functions must stay in step: a column renamed in one needs the same change
 * in the other, and state values are written with .name and read back with valueOf.
 * parseJsonIfStructured is a separate helper that turns JSON-looking text into org.json objects.
 */
package app.timing

import app.surveys.ViewUtils
import com.instabug.library.model.v3Session.b0_2
import com.instabug.library.model.v3Session.c0_2
import cursors.CursorUtils
import database.ContentValuesBuilder
import database.DecryptingCursor
import org.json.JSONArray
import org.json.JSONObject

internal fun IBGSession.toPayload(): ContentValuesBuilder {
    val contentValuesBuilder = ContentValuesBuilder()

    contentValuesBuilder.putString("session_id", this.id, allowEmpty = true)
    contentValuesBuilder.putLong("duration", this.durationInMicro, allowEmpty = false)
    contentValuesBuilder.putInteger(
        "v2_session_sent",
        ViewUtils.nullableBooleanToInt(this.isV2SessionSent),
        allowEmpty = false
    )
    // Stored by name so fromCursor can restore it with valueOf.
    contentValuesBuilder.putString("stitching_state", this.stitchingState.name, allowEmpty = false)
    contentValuesBuilder.putString("sync_status", this.syncStatus.name, allowEmpty = true)
    // A null usage gives a null JSON string here, and fromCursor then yields a null usage again.
    val productionUsageJson = this.productionUsage?.let { productionUsage ->
        val productionUsageMap = hashMapOf<String, Any>()
        // addToMap decides which keys go in, depending on a feature flag.
        productionUsage.addToMap(productionUsageMap)
        JSONObject(productionUsageMap).toString()
    }
    contentValuesBuilder.putString("production_usage", productionUsageJson, allowEmpty = false)
    contentValuesBuilder.putLong(
        "background_start_time",
        this.startTime.backgroundMicroStartTime,
        allowEmpty = false
    )
    contentValuesBuilder.putLong("nano_start_time", this.startTime.startNanoTime, allowEmpty = false)
    contentValuesBuilder.putLong(
        "foreground_start_time",
        this.startTime.foregroundMicroStartTime,
        allowEmpty = false
    )

    val userData = this.userData
    contentValuesBuilder.putString("uuid", userData.uuid, allowEmpty = true)
    contentValuesBuilder.putString("user_events", userData.userEvents, allowEmpty = false)
    contentValuesBuilder.putString("user_attributes", userData.customAttributes, allowEmpty = false)
    contentValuesBuilder.putString("user_email", userData.userEmail, allowEmpty = false)
    // A null name is stored as an empty string, so it reads back as empty rather than null.
    contentValuesBuilder.putString("user_name", userData.userName ?: "", allowEmpty = false)
    contentValuesBuilder.putInteger(
        "users_page_enabled",
        ViewUtils.nullableBooleanToInt(userData.usersPageEnabled),
        allowEmpty = false
    )

    val appData = this.appData
    contentValuesBuilder.putString("app_token", appData.appToken, allowEmpty = false)
    contentValuesBuilder.putString("os", appData.os, allowEmpty = false)
    contentValuesBuilder.putString("device", appData.device, allowEmpty = false)
    contentValuesBuilder.putString("sdk_version", appData.sdkVersion, allowEmpty = false)
    contentValuesBuilder.putString("app_version", appData.appVersion, allowEmpty = false)

    return contentValuesBuilder
}

/**
 * Reads the cursor's current row, so the caller must position the cursor first. A column missing
 * from the result set makes getColumnIndexOrThrow throw.
 */
internal fun DecryptingCursor.fromCursor(): IBGSession {
    val sessionSerial = CursorUtils.getLong(this, "session_serial")
    val sessionId = CursorUtils.getString(this, "session_id")

    val userData = SessionUserData(
        uuid = CursorUtils.getString(this, "uuid"),
        userName = CursorUtils.getStringOrNull(this, "user_name"),
        userEmail = CursorUtils.getStringOrNull(this, "user_email"),
        customAttributes = CursorUtils.getStringOrNull(this, "user_attributes"),
        usersPageEnabled = getInt(getColumnIndexOrThrow("users_page_enabled")) == 1,
        userEvents = CursorUtils.getStringOrNull(this, "user_events")
    )

    val appData = SessionAppData(
        os = CursorUtils.getString(this, "os"),
        device = CursorUtils.getString(this, "device"),
        appToken = CursorUtils.getStringOrNull(this, "app_token"),
        appVersion = CursorUtils.getStringOrNull(this, "app_version"),
        sdkVersion = CursorUtils.getStringOrNull(this, "sdk_version")
    )

    val stitchingState = b0_2.valueOf(CursorUtils.getString(this, "stitching_state"))
    val duration = CursorUtils.getLong(this, "duration")
    val productionUsage = run {
        // No stored JSON means no usage object at all.
        val productionUsageJson = CursorUtils.getStringOrNull(this, "production_usage") ?: return@run null
        val jsonObject = JSONObject(productionUsageJson)
        // Keys absent from the JSON fall back to defaults. With the detection feature off, only
        // "puc" was written, so storeURL reads as "other" and every flag except crashes reads as
        // false.
        val pusu = jsonObject.optString("su", "other")
        val pbug = jsonObject.optBoolean("pua", false)
        val psur = jsonObject.optBoolean("pub", false)
        val pcha = jsonObject.optBoolean("puc", false)
        val pfea = jsonObject.optBoolean("pufr", false)
        val pcra = jsonObject.optBoolean("pus", false)
        // The keys, not the local names, decide the fields: "pub" fills bugs, "pus" fills surveys
        // and "pua" fills apm, matching addToMap.
        SessionProductionUsage(
            storeURL = pusu,
            apm = pbug,
            crashes = pcha,
            bugs = psur,
            surveys = pcra,
            featureRequest = pfea
        )
    }
    val sessionStartTime = StartTime(
        startNanoTime = CursorUtils.getLong(this, "nano_start_time"),
        foregroundMicroStartTime = CursorUtils.getLong(this, "foreground_start_time"),
        backgroundMicroStartTime = CursorUtils.getLong(this, "background_start_time")
    )
    val isV2SessionSent = getInt(getColumnIndexOrThrow("v2_session_sent")) == 1
    val syncStatus = c0_2.valueOf(CursorUtils.getString(this, "sync_status"))

    return IBGSession(sessionSerial, sessionId, userData, appData, stitchingState, isV2SessionSent, sessionStartTime, productionUsage, duration, syncStatus)
}

/**
 * Calls toString on any value, and null gives "null". Text wrapped in [ ] becomes a JSONArray,
 * text wrapped in { } becomes a JSONObject, and anything else returns unchanged. For example,
 * "[1,2]" becomes a two-element array and "abc" stays a string. Bracketed text that is not valid
 * JSON makes the constructor throw JSONException.
 */
internal fun Any?.parseJsonIfStructured(): Any? {
    val valueString = toString()
    return if (valueString.startsWith("[") && valueString.endsWith("]")) {
        JSONArray(valueString)
    } else if (valueString.startsWith("{") && valueString.endsWith("}")) {
        JSONObject(valueString)
    } else {
        this
    }
}
