package unnamed

interface HealthRecordDao {

    fun insert(entity: HealthRecordEntity)

    suspend fun deleteAll()

    suspend fun updateStatus(measurement_datetime: String, status: Int)

    suspend fun getByIds(ids: IntArray): List<HealthRecordEntity>?

    suspend fun getByName(schedule: String?): HealthRecordEntity?
}
