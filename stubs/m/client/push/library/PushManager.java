// Stand-in for the push library m.client.push (not served). It registers nothing: the push server is a
// server that commands devices and is not rebuilt here.
package m.client.push.library;

import android.content.Context;

import m.client.push.library.common.PushLog;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initPushServer(Context context) {
        PushLog.d("PushManager", "initPushServer " + context.getPackageName());
    }

    public void pushMessageReceiveConfirm(Context context, String messageId) {
        PushLog.d("PushManager", "pushMessageReceiveConfirm " + messageId);
    }
}
