// Stand-in for the push library's log (m.client.push, not served): writes to Android's log.
package m.client.push.library.common;

import android.util.Log;

public class PushLog {
    public static void d(String tag, String message) {
        Log.d(tag, message == null ? "" : message);
    }
}
