/*
 * Queries automation rules per gateway, where ruleStatus = 1 marks an active rule and recommended
 * = 1 a recommended one; results come once or as a Flow.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.RuleModel
import kotlinx.coroutines.flow.Flow

@Dao
interface RuleModelDao : BaseDao<RuleModel> {

    @Query("SELECT * FROM rules WHERE gatewayId = :gatewayId")
    fun observeAllItems(gatewayId: String): Flow<List<RuleModel>>

    /**
     * Ordered by ruleId, so repeated calls list the active rules in the same sequence.
     */
    @Query("SELECT * FROM rules WHERE ruleStatus = 1 AND gatewayId = :gatewayId ORDER BY ruleId")
    suspend fun getAllActiveItems(gatewayId: String): List<RuleModel>

    /**
     * ruleStatus DESC lists active rules (status 1) before those with status 0; order within each
     * group is not fixed.
     */
    @Query("SELECT * FROM rules WHERE gatewayId = :gatewayId ORDER BY ruleStatus DESC")
    suspend fun getAllItems(gatewayId: String): List<RuleModel>

    @Query("SELECT * FROM rules WHERE gatewayId = :gatewayId AND recommended = 1")
    suspend fun getAllRecommendedItems(gatewayId: String): List<RuleModel>

    @Query("SELECT count(*) FROM rules WHERE gatewayId = :gatewayId AND ruleStatus = 1")
    fun observeActiveItemsCount(gatewayId: String): Flow<Int>

    /**
     * Looks up by ruleId alone across all gateways and returns null when no such rule exists.
     */
    @Query("SELECT * FROM rules WHERE ruleId = :ruleId")
    suspend fun getItemById(ruleId: Long): RuleModel?


    @Query("delete from rules where gatewayId = :gatewayId and ruleId = :ruleId")
    suspend fun deleteItemById(gatewayId: String,ruleId: Long)


    /**
     * Counts rules with this definitionId over every gateway, not just one.
     */
    @Query("select count(*) from rules where definitionId = :typeId")
    suspend fun getRuleCountByType(typeId:Int):Int

}
