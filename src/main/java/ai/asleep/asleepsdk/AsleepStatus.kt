/*
 * Lists the SDK states that asleepStatus holds, starting from Uninitialized.
 */
package ai.asleep.asleepsdk

enum class AsleepStatus { Uninitialized, Initialized, TrackingReady, Starting, Started, Stopping, Stopped }
