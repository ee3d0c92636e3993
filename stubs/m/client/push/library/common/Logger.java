// Stand-in for the push library's logger (m.client.push, not served): writes to Android's log.
package m.client.push.library.common;

import android.util.Log;

public class Logger {
    public static void i(String message) {
        Log.i("Push", message == null ? "" : message);
    }
}
