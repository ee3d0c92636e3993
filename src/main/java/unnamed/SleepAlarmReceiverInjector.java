/*
 * Declares one injection method that receives a SleepAlarmReceiver.
 */
package unnamed;

import com.galrira.android.app.thehealth.receiver.SleepAlarmReceiver;

public interface SleepAlarmReceiverInjector {
    void inject(SleepAlarmReceiver alarmReceiver);
}
