package unnamed

interface HealthEntryRepository {
    fun insert(log: AsleepLogEntity)

    suspend fun getAll(): List<AsleepLogEntity>
}
