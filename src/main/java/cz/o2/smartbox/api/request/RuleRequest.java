/*
 * Groups the gateway rule calls. Four read calls return active, available and recommended rules,
 * or the parameter lists of a rule or rule type. Four write calls delete, rename, create and
 * update rules. Every call carries the gateway identifier in its path, and delete and rename also
 * need a service id and a rule id. A rule is created by sending parameters against a rule type id
 * and later changed by sending a RuleParamEntity list against its rule id, so the two param paths
 * differ only in the ruleType or rule segment.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.room.db.model.AvailableRuleRecord;
import cz.o2.smartbox.common.room.db.model.RuleModel;
import cz.o2.smartbox.entity.api.CreateRuleParamRequestEntity;
import cz.o2.smartbox.entity.api.CreateRuleParamResponseEntity;
import cz.o2.smartbox.entity.api.RenameRuleRequestEntity;

import e.a.s;

import java.util.List;

import retrofit2.q.a_2;
import retrofit2.q.b_2;
import retrofit2.q.e_2;
import retrofit2.q.l;
import retrofit2.q.m;
import retrofit2.q.p;

public interface RuleRequest {

    @e_2("/v2/gateway/{gatewayId}/rule")
    s<retrofit2.l<List<RuleModel>>> getActiveRules(@p("gatewayId") String pSerial);

    /**
     * The query api-version=1 is fixed in the template, so every call sends it with the v3 path.
     */
    @e_2("/v3/gateway/{gatewayId}/allAvailableRules?api-version=1")
    s<retrofit2.l<List<AvailableRuleRecord>>> getAllAvailableRules(@p("gatewayId") String pSerial);

    @e_2("/v1/gateway/{gatewayId}/recommendedRules")
    s<retrofit2.l<List<RuleModel>>> getRecommendedRules(@p("gatewayId") String pSerial);

    /**
     * Works on an existing rule, so the int is the rule id in the {rule} segment, not a type id.
     */
    @e_2("/v3/gateway/{gateway}/rule/{rule}/param")
    s<retrofit2.l<List<RuleParamEntity>>> getRuleParams(@p("gateway") String gateway, @p("rule") int rule);

    /**
     * The parameter is named rule but is tagged ruleType, so it must hold a rule type id, as
     * createRule does.
     */
    @e_2("/v3/gateway/{gateway}/ruleType/{ruleType}/param")
    s<retrofit2.l<List<RuleParamEntity>>> getRuleTypeParams(@p("gateway") String gateway, @p("ruleType") int rule);

    /**
     * Unlike the read calls, this needs the service id and the rule id as well as the gateway; the
     * reply is typed Void.
     */
    @b_2("/v1/service/{serviceId}/gateway/{gatewayId}/rule/{ruleId}")
    s<retrofit2.l<Void>> deleteRule(
        @p("serviceId") int serviceId,
        @p("gatewayId") String gatewayId,
        @p("ruleId") int ruleId
    );

    @m("/v1/service/{serviceId}/gateway/{gatewayId}/rule/{ruleId}/rename")
    s<retrofit2.l<Void>> renameRule(
        @p("serviceId") int serviceId,
        @p("gatewayId") String gatewayId,
        @p("ruleId") int ruleId,
        @a_2 RenameRuleRequestEntity renameRuleRequestEntity
    );

    /**
     * Creation returns a CreateRuleParamResponseEntity; later edits of the same rule go through
     * updateRule with its rule id.
     */
    @l("/v3/gateway/{gateway}/ruleType/{ruleType}/param")
    s<retrofit2.l<CreateRuleParamResponseEntity>> createRule(
        @p("gateway") String gatewayId,
        @p("ruleType") int type,
        @a_2 CreateRuleParamRequestEntity createRuleParamRequestEntity
    );

    @l("/v3/gateway/{gateway}/rule/{rule}/param")
    s<retrofit2.l<Void>> updateRule(
        @p("gateway") String gatewayId,
        @p("rule") int ruleId,
        @a_2 List<RuleParamEntity> ruleParams
    );
}
