/*
 * Room DAO over the asleep_log table: it inserts single AsleepLogEntity rows and returns all rows
 * with the highest id first.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface HealthEntryRepository {
    @Insert
    fun insert(log: AsleepLogEntity)

    @Query("SELECT * FROM asleep_log ORDER BY id DESC")
    suspend fun getAll(): List<AsleepLogEntity>
}
