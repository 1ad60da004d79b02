/*
 * Request body that creates a rule instance from a list of parameters and an instance name. It
 * also sends an active flag.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.entity.RuleParamEntity;

import java.util.List;

public class CreateRuleParamRequestEntity {
    @Json(name = "params") private List<RuleParamEntity> mRuleParamModels;
    @Json(name = "instanceName") private String mInstanceName;
    /**
     * Starts as true and the constructor leaves it alone. Every request therefore goes out active
     * unless setActive(false) is called before serialization.
     */
    @Json(name = "active") private boolean mActive = true;

    /**
     * Stores the list reference as given; later changes to that list appear in the serialized
     * body.
     */
    public CreateRuleParamRequestEntity(List<RuleParamEntity> ruleParamModels, String instanceName) {
        mRuleParamModels = ruleParamModels;
        mInstanceName = instanceName;
    }

    public String getInstanceName() {
        return mInstanceName;
    }

    public List<RuleParamEntity> getRuleParamModels() {
        return mRuleParamModels;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public void setInstanceName(String instanceName) {
        mInstanceName = instanceName;
    }

    public void setRuleParamModels(List<RuleParamEntity> ruleParamModels) {
        mRuleParamModels = ruleParamModels;
    }
}
