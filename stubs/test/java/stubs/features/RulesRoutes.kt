// The calls of the rules jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
// Rules: the rule types a gateway offers, the rules made of them (recommended ones are made by the
// server, inactive until the user saves them) with their parameter values; and the gateway's events.
package stubs.features

import java.util.WeakHashMap
import stubs.Call
import stubs.Gateway
import stubs.StandIns
import stubs.fail
import stubs.json
import stubs.list
import stubs.obj
import stubs.ok
import stubs.raiseMarker

/** One parameter of a rule type, as ApiRuleParam; [values] are the type's defaults. */
class RuleParamType(
    val type: String, val name: String, val values: List<String>, val minCount: Int = 1, val maxCount: Int = 1,
    val paramTypeId: Int = 1, val defaultValue: String = values.firstOrNull() ?: "", val additionalData: Map<String, Any?>? = null,
)

class RuleType(
    val ruleTypeId: Int, val name: String, val params: List<RuleParamType>, val maxCount: Int = 5,
    val packageId: Int = Gateway.SMART_HOME, val description: String = "$name.", val hidden: Boolean = false,
)

class Rule(
    val id: Long, val type: RuleType, var instanceName: String?, var active: Boolean, var recommended: Boolean = false,
    /** Parameter name to its values. */
    val values: MutableMap<String, List<String>> = type.params.associate { it.name to it.values }.toMutableMap(),
)

class Rules {
    val types = mutableListOf(
        RuleType(4038, "Switch on schedule", listOf(
            RuleParamType("schedulerOnOff", "When", listOf("MON08:00:00-MON17:30:00")),
            RuleParamType("onOff.0", "Switches", emptyList(), maxCount = 10),
        )),
        RuleType(4039, "Siren on breach", listOf(RuleParamType("cron", "Every day at", listOf("0 7 * * MON,TUE,WED,THU,FRI,SAT,SUN")))),
        RuleType(4040, "Heating schedule", listOf(
            RuleParamType("temperatureSchedule", "Temperatures", listOf("MON06:00:00-21.50;MON22:00:00-17.00")),
        )),
    )
    private var lastId = 100L
    val rules = mutableListOf(Rule(++lastId, types[1], null, active = false, recommended = true))

    fun type(id: Int) = types.firstOrNull { it.ruleTypeId == id }
    fun rule(id: Long) = rules.firstOrNull { it.id == id }
    fun add(type: RuleType, name: String?, active: Boolean) = Rule(++lastId, type, name, active).also { rules += it }
}

private val rulesOf = WeakHashMap<Gateway, Rules>()
private val eventsOf = WeakHashMap<Gateway, MutableList<Map<String, Any?>>>()

val Gateway.rules: Rules get() = rulesOf.getOrPut(this) { Rules() }

/** The gateway's events, as /v2/gateway/{id}/event gives them (stamp, type, message, picture_url). */
val Gateway.events: MutableList<Map<String, Any?>> get() = eventsOf.getOrPut(this) { mutableListOf() }

fun Gateway.logEvent(type: String, message: String, stamp: Long = System.currentTimeMillis(), pictureUrl: String? = null) {
    events += mapOf("stamp" to stamp, "type" to type, "message" to message, "picture_url" to pictureUrl)
}

private fun ruleJson(rules: Rules, type: RuleType, rule: Rule?) = mapOf(
    "id" to (rule?.id ?: 0L), "packageId" to type.packageId, "ruleTypeId" to type.ruleTypeId, "name" to type.name,
    "instanceName" to rule?.instanceName, "description" to type.description, "simpleDescription" to type.description,
    "minCount" to 0, "maxCount" to type.maxCount, "supported" to true, "active" to (rule?.active ?: false),
    "hidden" to type.hidden, "scheduled" to type.params.any { it.type == "schedulerOnOff" || it.type == "cron" },
    "canBeAdded" to (rules.rules.count { it.type == type && !it.recommended } < type.maxCount),
    "recommended" to (rule?.recommended ?: false),
)

private fun paramsJson(type: RuleType, values: Map<String, List<String>>?) = type.params.map {
    mapOf(
        "type" to it.type, "name" to it.name, "paramTypeId" to it.paramTypeId, "values" to (values?.get(it.name) ?: it.values),
        "defaultValue" to it.defaultValue, "maxCount" to it.maxCount, "minCount" to it.minCount, "additionalData" to it.additionalData,
    )
}

/** The values of the params sent, by name, for the params the type has. */
private fun valuesOf(type: RuleType, params: List<Any?>): Map<String, List<String>>? {
    val sent = params.associate { it.obj()["name"] as? String to it.obj()["values"].list().map { v -> v.toString() } }
    if (sent.keys.any { name -> type.params.none { it.name == name } }) return null
    return sent.mapKeys { it.key!! }
}

internal fun rulesRoutes(s: StandIns) {
    val cloud = s.cloud

    fun withRules(c: Call, answer: (Gateway, Rules) -> okhttp3.mockwebserver.MockResponse) =
        s.gateway(c["id"])?.let { answer(it, it.rules) } ?: fail(404, "no gateway ${c["id"]}")

    cloud.get("/v3/gateway/{id}/allAvailableRules") { c ->
        withRules(c) { _, r -> json(r.types.map { ruleJson(r, it, null) }) }
    }
    cloud.get("/v1/gateway/{id}/recommendedRules") { c ->
        withRules(c) { _, r -> json(r.rules.filter { it.recommended }.map { ruleJson(r, it.type, it) }) }
    }
    cloud.get("/v2/gateway/{id}/rule") { c ->
        withRules(c) { _, r -> json(r.rules.filter { !it.recommended }.map { ruleJson(r, it.type, it) }) }
    }

    cloud.get("/v3/gateway/{id}/ruleType/{type}/param") { c ->
        withRules(c) { _, r -> r.type(c["type"].toInt())?.let { json(paramsJson(it, null)) } ?: fail(404, "no rule type ${c["type"]}") }
    }
    cloud.get("/v3/gateway/{id}/rule/{rule}/param") { c ->
        withRules(c) { _, r -> r.rule(c["rule"].toLong())?.let { json(paramsJson(it.type, it.values)) } ?: fail(404, "no rule ${c["rule"]}") }
    }

    // create a rule of a type
    cloud.post("/v3/gateway/{id}/ruleType/{type}/param") { c ->
        withRules(c) { gw, r ->
            val type = r.type(c["type"].toInt()) ?: return@withRules fail(404, "no rule type ${c["type"]}")
            if (r.rules.count { it.type == type && !it.recommended } >= type.maxCount) return@withRules fail(409, "too many rules")
            val body = c.json
            val values = valuesOf(type, body["params"].list()) ?: return@withRules fail(400, "unknown param")
            r.add(type, body["instanceName"] as? String, body["active"] as? Boolean ?: true).values.putAll(values)
            s.raiseMarker(gw, "rules_marker")
            ok()
        }
    }

    // save a rule's params; a recommended rule saved becomes the user's own, active
    cloud.post("/v3/gateway/{id}/rule/{rule}/param") { c ->
        withRules(c) { gw, r ->
            val rule = r.rule(c["rule"].toLong()) ?: return@withRules fail(404, "no rule ${c["rule"]}")
            val values = valuesOf(rule.type, stubs.Json.parse(c.body).list()) ?: return@withRules fail(400, "unknown param")
            rule.values.putAll(values)
            rule.recommended = false
            rule.active = true
            s.raiseMarker(gw, "rules_marker")
            ok()
        }
    }

    cloud.put("/v2/gateway/{id}/rule/{rule}/rename") { c ->
        withRules(c) { gw, r ->
            val rule = r.rule(c["rule"].toLong()) ?: return@withRules fail(404, "no rule ${c["rule"]}")
            val name = c.json["name"] as? String
            if (name.isNullOrBlank()) return@withRules fail(400, "empty name")
            rule.instanceName = name
            s.raiseMarker(gw, "rules_marker")
            ok()
        }
    }

    cloud.delete("/v2/gateway/{id}/rule/{rule}") { c ->
        withRules(c) { gw, r -> if (r.rules.removeAll { it.id == c["rule"].toLong() }) ok().also { s.raiseMarker(gw, "rules_marker") } else fail(404, "no rule ${c["rule"]}") }
    }

    // events, newest first; "before" pages back, and a 404 tells there is nothing older
    cloud.get("/v2/gateway/{id}/event") { c ->
        withRules(c) { gw, _ ->
            val before = c.query["before"]?.toLong()
            val limit = c.query["limit"]?.toInt() ?: 45
            val page = gw.events.filter { before == null || (it["stamp"] as Long) < before }
                .sortedByDescending { it["stamp"] as Long }.take(limit)
            if (before != null && page.isEmpty()) fail(404, "no older events") else json(mapOf("events" to page))
        }
    }
}
