/*
 * Immutable rule record for a gateway, with one derived property that tells saved rules apart from
 * recommended or unsaved ones.
 */
package cz.o2.smartbox.core.db.model

data class RuleModel(val id: Long, val gatewayId: String, val packageId: Int, val ruleTypeId: Int,
                     val name: String, val instanceName: String?, val description: String?, val minCount: Int,
                     val maxCount: Int, val supported: Boolean, val active: Boolean, val hidden: Boolean,
                     val scheduled: Boolean, val canBeAdded: Boolean, val recommended: Boolean,
                     val simpleDescription: String?) {
    /**
     * Id 0 or recommended true gives false; for example, id 5 with recommended false gives true.
     */
    val isSaved: Boolean
        get() = (id != 0L && !recommended)
}
