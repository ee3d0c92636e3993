package ai.asleep.asleepsdk

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Test helper: runs the main looper until done() holds, for at most 10 s. */
object TestLooper {
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
