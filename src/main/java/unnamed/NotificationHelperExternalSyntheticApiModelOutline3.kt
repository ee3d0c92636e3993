/*
 * Static wrapper around the NotificationChannel constructor that passes id, name and importance
 * straight through.
 */
package unnamed

import android.app.NotificationChannel

object NotificationHelperExternalSyntheticApiModelOutline3 {
    @JvmStatic
    fun m(str: String?, obj: CharSequence?, i: Int): NotificationChannel {
        return NotificationChannel(str, obj, i);
    }

  }
