/*
 * Immutable snapshot of the manager's sessionId; null means no session is running.
 */
package ai.asleep.asleepsdk.tracking

class TrackingStatus(val sessionId: String?)
