package ai.asleep.asleepsdk

/**
 * Sets the SDK status (the setter's value, checked non-null under the name "<set-?>") and starts the
 * log line with the given prefix.
 */
object LogMessageBuilder {
    fun interfaceLocation(asleep: Asleep.Companion, value: AsleepStatus, name: String,
                          status: AsleepStatus, prefix: String): StringBuilder {
        asleep.asleepStatus = value
        return StringBuilder(prefix)
    }
}
