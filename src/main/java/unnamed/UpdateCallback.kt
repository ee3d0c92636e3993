/*
 * Functional interface with one no-argument method, so a lambda can implement it.
 */
package unnamed

fun interface UpdateCallback {
    fun onComplete()
}
