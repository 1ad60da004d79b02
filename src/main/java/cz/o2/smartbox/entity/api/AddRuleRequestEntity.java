/*
 * Request body that carries a single rule type id, which Moshi writes under the JSON key
 * ruleTypeId.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class AddRuleRequestEntity {
    @Json(name = "ruleTypeId")
    private int ruleTypeId;

    public int getRuleTypeId() {
        return ruleTypeId;
    }

    public void setRuleTypeId(int ruleTypeId) {
        this.ruleTypeId = ruleTypeId;
    }
}
