/*
 * Generic insert, delete and update operations that each Room DAO here inherits for its own entity
 * type.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<in T> {
    /**
     * The single insert ignores a conflicting row and returns -1, whereas the list insert below
     * replaces conflicting rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<T>): List<Long>

    @Delete
    suspend fun delete(entity: T): Int

    @Delete
    suspend fun delete(entity: List<T>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: List<T>)
}
