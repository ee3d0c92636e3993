/*
 * The level each DiagnosticLogger.writeLog call tags its entry with.
 */
package ai.asleep.asleepsdk.util

enum class LogLevel { I, W, E }
