/*
 * Manages the campaigns of each gateway, where a campaign is hidden by setting a flag on its row
 * rather than deleting it.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.o2.smartbox.core.db.model.CampaignModel
import kotlinx.coroutines.flow.Flow

@Dao
interface CampaignModelDao : BaseDao<CampaignModel> {

    @Query("SELECT * FROM campaigns WHERE gatewayId = :gatewayId AND hidden = 0")
    fun observeItems(gatewayId: String): Flow<List<CampaignModel>>

    @Transaction
    suspend fun hideItem(campaignModel: CampaignModel){
        // Copies the model with hide = true and writes it back by primary key, so a campaign that
        // is not stored stays absent.
        update(campaignModel.copy(hide = true))
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(entities: List<CampaignModel>)

    /**
     * Hidden rows are kept, so a later insertIgnore of the same campaigns skips them and the hide
     * choice survives a refresh.
     */
    @Query("DELETE FROM campaigns WHERE gatewayId=:gatewayId AND hidden = 0")
    suspend fun deleteVisibleItems(gatewayId: String)
}
