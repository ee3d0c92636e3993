/*
 * Declares the member-injection method a Dagger component implements for SleepRecordService.
 */
package unnamed;

import com.galrira.android.app.thehealth.service.SleepRecordService;

public interface SleepRecordInjector {
  void inject(SleepRecordService sleepRecordService);
}
