package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sleep_session")
data class SleepSessionEntity(
    // Default id comes from an encoded string constant
    @PrimaryKey val sessionId: String = StringDecoder.decode(-70494743, byteArrayOf(), -526593247, false),
    val status: Int = 0,
)
