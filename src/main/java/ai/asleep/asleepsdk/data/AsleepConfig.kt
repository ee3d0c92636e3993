package ai.asleep.asleepsdk.data

/** What init hands back: the key and user, and the server address (baseUrl, null for the default host). */
data class AsleepConfig(
    val apiKey: String,
    val userId: String?,
    val baseUrl: String?,
    val callbackUrl: String?,
    val service: String?
)
