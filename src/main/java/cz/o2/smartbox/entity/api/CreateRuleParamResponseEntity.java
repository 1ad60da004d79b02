/*
 * Response to rule creation, returning the created rule as a RuleModel under the rule key.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.db.model.RuleModel;

public class CreateRuleParamResponseEntity {
    @Json(name = "rule") private RuleModel mRuleModel;

    public RuleModel getRuleModel() {
        return mRuleModel;
    }

    public void setRuleModel(RuleModel ruleModel) {
        mRuleModel = ruleModel;
    }
}
