package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Asleep 관련 log 입니다.
 *
 * @property message 저장된 message(string data)
 * @property data 기타등등
 * @property createdAt 저장된 시간
 */
@Entity(tableName = "asleep_log")
data class AsleepLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val message: String,
    val data: String?,
    val createdAt: Date = Date(),
)
