/*
 * Room DAO over sleep_session rows keyed by sessionId, offering overwriting inserts, a full wipe,
 * status updates, and lookups by status or by session id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HealthRecordDao {

    /**
     * With REPLACE, inserting an entity whose key already exists overwrites the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SleepSessionEntity)

    @Query("DELETE FROM sleep_session")
    suspend fun deleteAll()

    /**
     * The value passed as measurement_datetime is matched against sessionId. When no row matches,
     * nothing changes.
     */
    @Query("UPDATE sleep_session SET status = :status WHERE sessionId = :measurement_datetime")
    suspend fun updateStatus(measurement_datetime: String, status: Int)

    /**
     * Filters on the status column, returning every session whose status is one of the given
     * values.
     */
    @Query("SELECT * FROM sleep_session WHERE status IN (:ids)")
    suspend fun getByIds(ids: IntArray): List<SleepSessionEntity>?

    @Query("SELECT * FROM sleep_session WHERE sessionId = :schedule")
    suspend fun getByName(schedule: String?): SleepSessionEntity?
}
