/*
 * Offers logging calls keyed by an id; each one returns without using its arguments.
 */
package unnamed

import kotlin.jvm.JvmStatic

object AsleepLog {
    const val DEFAULT_LIMIT = 2000

    @JvmStatic
    fun write(id: String, data: String) {
    }

    @JvmStatic
    fun writeAll(id: String, vararg data: String) {
    }

    fun append(id: String, data: String) {
    }
}
