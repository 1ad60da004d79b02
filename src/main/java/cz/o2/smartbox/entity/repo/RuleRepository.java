/*
 * Manages a gateway's automation rules: active and recommended rules in one DAO, available rule
 * types in another, and the service packages that rules belong to. Local reads go straight to the
 * DAOs, while create, rename, update and delete go to the remote rule API through a long-timeout
 * client. Refresh methods store good replies, pass failed replies and errors to the inherited
 * handleError, and post DataSyncEvent code 32 on success. createRule and deleteRule follow a
 * remote success with a matching local update or delete.
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.RuleRequest;
import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDao;
import cz.o2.smartbox.common.room.db.dao.LockDao;
import cz.o2.smartbox.common.room.db.dao.RuleTypeDao;
import cz.o2.smartbox.common.room.db.model.AvailableRuleRecord;
import cz.o2.smartbox.common.room.db.model.RuleModel;
import cz.o2.smartbox.common.room.db.model.PackageModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.api.CreateRuleParamRequestEntity;
import cz.o2.smartbox.entity.api.CreateRuleParamResponseEntity;
import cz.o2.smartbox.entity.api.RenameRuleRequestEntity;
import cz.o2.smartbox.utility.AnalyticsTracker;

import e.a.s;
import e.a.y.e_2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.l;

public class RuleRepository extends BaseRepository {
    private ServicePackageDao mServicePackageModelDao;
    /**
     * Holds the rule rows; the field is typed LockDao but is filled from ruleDao().
     */
    private LockDao mRuleModelDao;
    private RuleTypeDao mRuleTypeModelDao;

    public RuleRepository(ProjectApplication application) {
        super(application);
        mRuleModelDao = application.getDatabase().ruleDao();
        mRuleTypeModelDao = application.getDatabase().ruleTypeDao();
        mServicePackageModelDao = application.getDatabase().servicePackageDao();
    }

    public s<List<RuleModel>> getRules(String gwId) {
        return mRuleModelDao.getRules(gwId);
    }

    public s<RuleModel> getItemById(long id) {
        return mRuleModelDao.getById(id).a(new RuleModel());
    }

    public s<List<RuleModel>> getActiveRules(String gwId) {
        return mRuleModelDao.getActiveRules(gwId);
    }

    public s<List<RuleModel>> getRecommendedRules(String gwId) {
        return mRuleModelDao.getRecommendedRules(gwId);
    }

    /**
     * Builds one RuleModel per available rule type record, in DAO order; no records gives an empty
     * list.
     */
    public s<List<RuleModel>> getAvailableRules(String gwId) {
        return mRuleTypeModelDao.getAll(gwId).e(types -> {
            List<RuleModel> ruleModels = new ArrayList<>();
            for (AvailableRuleRecord type : types) {
                ruleModels.add(new RuleModel(type));
            }
            return ruleModels;
        });
    }

    public s<l<List<RuleParamEntity>>> getRuleParam(int ruleTypeId, String deviceId) {
        return APIRequest.get(RuleRequest.class).getRuleParams(deviceId, ruleTypeId);
    }

    public s<l<List<RuleParamEntity>>> getRuleTypeParam(int ruleTypeId, String deviceId) {
        return APIRequest.get(RuleRequest.class).getRuleTypeParams(deviceId, ruleTypeId);
    }

    /**
     * Loads parameters into the given ruleModel in place and answers whether that worked. With
     * isTypeParam true, the parameters come from rule type ruleTypeId. Otherwise they come from
     * the existing rule ruleModel.getId(), and ruleTypeId is not used. Each parameter gets
     * initValue() once the list is set. A reply whose c() is false leaves the model untouched and
     * gives false.
     */
    public s<Boolean> getRuleParamInit(boolean isTypeParam, int ruleTypeId, RuleModel ruleModel, String deviceId) {
        return isTypeParam ? getRuleTypeParam(ruleTypeId, deviceId).a(resp -> {
            if (resp.c()) {
                ruleModel.setParams(resp.a());
                for (RuleParamEntity param : ruleModel.getParams()) {
                    param.initValue();
                }
                return s.b(true);
            } else {
                return s.b(false);
            }
        }) : getRuleParam(ruleModel.getId(), deviceId).a(resp -> {
            if (resp.c()) {
                ruleModel.setParams(resp.a());
                for (RuleParamEntity param : ruleModel.getParams()) {
                    param.initValue();
                }
                return s.b(true);
            } else {
                return s.b(false);
            }
        });
    }

    /**
     * Uses the same store-then-emit shape as the package refresh, with event code 32. The final
     * l::c reduces the reply to its c() flag, so the caller sees only a boolean.
     */
    public s<Boolean> loadAvailableRulesFromAPI(String deviceId) {
        return APIRequest.get(RuleRequest.class)
                .getAllAvailableRules(deviceId)
                .a(response -> {
                    if (response.c()) {
                        return mRuleTypeModelDao.insertRuleTypes(response.a(), deviceId).e(e -> response);
                    } else {
                        return handleError(response.b(), deviceId).e(resp -> {
                            return response;
                        });
                    }
                })
                .b(response -> {
                    if (response.c()) {
                        EventBus.getInstance().post(new DataSyncEvent(deviceId, 32));
                    }
                })
                .a((e_2<Throwable>) this::handleError)
                .e(l::c);
    }

    /**
     * Refreshes active rules, recommended rules and rule types together, each request run through
     * RxUtils.applySchedulers and each good reply stored by its own DAO call. In the third source,
     * applySchedulers wraps only the request, and the store step is chained after it. The combiner
     * answers true only when all three replies have c() true, and only then is event 32 posted.
     */
    public s<Boolean> loadRulesFromAPI(String deviceId) {
        return s.a(
                RxUtils.applySchedulers(APIRequest.get(RuleRequest.class)
                        .getActiveRules(deviceId).a(response -> {
                            if (response.c()) {
                                return mRuleModelDao.insertActiveRules(response.a(), deviceId).e(m -> response);
                            } else {
                                return handleError(response.b(), deviceId).e(resp -> {
                                    return response;
                                });
                            }
                        })),
                RxUtils.applySchedulers(APIRequest.get(RuleRequest.class)
                        .getRecommendedRules(deviceId).a(response -> {
                            if (response.c()) {
                                return mRuleModelDao.insertRecommendedRules(response.a(), deviceId).e(m -> response);
                            } else {
                                return handleError(response.b(), deviceId).e(resp -> {
                                    return response;
                                });
                            }
                        })),
                RxUtils.applySchedulers(APIRequest.get(RuleRequest.class)
                        .getAllAvailableRules(deviceId)).a(response -> {
                            if (response.c()) {
                                return mRuleTypeModelDao.insertRuleTypes(response.a(), deviceId).e(e -> response);
                            } else {
                                return handleError(response.b(), deviceId).e(resp -> {
                                    return response;
                                });
                            }
                        }),
                (aBoolean, aBoolean2, aBoolean3) -> aBoolean.c() && aBoolean2.c() && aBoolean3.c())
                .b(response -> {
                    if (response) {
                        EventBus.getInstance().post(new DataSyncEvent(deviceId, 32));
                    }
                })
                .a((e_2<Throwable>) this::handleError);
    }

    public s<Boolean> update(RuleModel rule) {
        return mRuleModelDao.update(rule);
    }

    public s<Integer> delete(RuleModel rule) {
        return mRuleModelDao.delete(rule);
    }

    public s<l<Void>> renameRule(RuleModel rule, String name, String deviceId) {
        return APIRequest.getLongTimeout(RuleRequest.class).renameRule(rule.getPackageId(), deviceId, rule.getId(), new RenameRuleRequestEntity(name));
    }

    public s<l<Void>> updateRule(RuleModel rule, String deviceId) {
        // Sends rule.getParams() as the model holds them; this method stores nothing locally.
        return APIRequest.getLongTimeout(RuleRequest.class).updateRule(deviceId, rule.getId(), rule.getParams());
    }

    /**
     * On a good reply, stores the RuleModel from the reply body with deviceId set. That model gets
     * the package looked up by rule.getPackageId(), not by the packageId argument, and only when
     * the looked-up package has a type. The result is resp.c() once the local update yields; a
     * failed reply gives false right away.
     */
    public s<Boolean> createRule(RuleModel rule, String name, int packageId, String deviceId) {
        return APIRequest.getLongTimeout(RuleRequest.class).createRule(deviceId, packageId, new CreateRuleParamRequestEntity(rule.getParams(), name))
                .a(resp -> {
                    if (resp.c()) {
                        RuleModel ruleModel = resp.a().getRuleModel();
                        return getServiceById(rule.getPackageId(), deviceId).a(servicePackage -> {
                            if (servicePackage.getType() != null) {
                                ruleModel.setServicePackage(servicePackage);
                            }
                            ruleModel.setDeviceId(deviceId);


                            return update(ruleModel);
                        }).e(res -> resp.c());
                    } else {
                        return s.b(resp.c());
                    }
                });
    }


    /**
     * Deletes only while more rules of this type exist than the rule's minimum. With getMinCount()
     * 1, a count of 2 allows the request, while a count of 1 gives an IllegalArgumentException and
     * no request is sent. The analytics event is logged before the server call. A good reply
     * removes the local row and is then passed on; a failed reply is passed on and the local row
     * is kept.
     */
    public s<l<Void>> deleteRule(RuleModel rule, String deviceId) {
        return getRuleCountByType(rule.getRuleTypeId()).a(ruleCount -> {
            if (ruleCount > rule.getMinCount()) {
                AnalyticsTracker.logEvent("rule_delete");
                return APIRequest.getLongTimeout(RuleRequest.class).deleteRule(rule.getPackageId(), deviceId, rule.getId());
            } else {
                return s.a(new IllegalArgumentException("rule min count broken"));
            }
        }).a(resp -> {
            if (resp.c()) {
                return delete(rule).e(re -> resp);
            } else {
                return s.b(resp);
            }
        });
    }

    /**
     * Performs the same lookup as PackageRepository.getPackageById, using this repository's own
     * package DAO.
     */
    public s<PackageModel> getServiceById(int pkgId, String deviceId) {
        return mServicePackageModelDao.getPackageById(deviceId, pkgId).a(new PackageModel());
    }

    public s<Integer> getAvailableRulesCount(String deviceId) {
        return mRuleTypeModelDao.count(deviceId);
    }

    public s<Long> getRuleCountByType(int ruleTypeId) {
        return mRuleModelDao.countByType(ruleTypeId);
    }


}
