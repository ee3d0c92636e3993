package unnamed

data class SleepSessionEntity(
    // Default id comes from an encoded string constant
    val sessionId: String = StringDecoder.decode(-70494743, byteArrayOf(), -526593247, false),
    val status: Int = 0,
)
