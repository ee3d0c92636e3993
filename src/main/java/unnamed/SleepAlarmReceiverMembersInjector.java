/*
 * Injects a HealthEntryRepository into the asleepLogDao field of a SleepAlarmReceiver.
 * injectMembers gets the repository from the stored provider through CallDispatcher under
 * OP_GET_FIELD. It then passes the repository to the static injectAsleepLogDao, which assigns the
 * field directly.
 */
package unnamed;

import com.galrira.android.app.thehealth.receiver.SleepAlarmReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepAlarmReceiverMembersInjector implements MembersInjector<SleepAlarmReceiver> {
  public final Provider<HealthEntryRepository> asleepLogDaoProvider;

  public SleepAlarmReceiverMembersInjector(Provider<HealthEntryRepository> asleepLogDaoProvider) {
    this.asleepLogDaoProvider = asleepLogDaoProvider;
  }

  /**
   * A plain field assignment with no null check, so a null repository is stored as it is.
   */
  public static void injectAsleepLogDao(SleepAlarmReceiver instance,
      HealthEntryRepository asleepLogDao) {
    instance.asleepLogDao = asleepLogDao;
  }

  public static MembersInjector<SleepAlarmReceiver> create(
      Provider<HealthEntryRepository> asleepLogDaoProvider) {
    return new SleepAlarmReceiverMembersInjector(asleepLogDaoProvider);
  }

  @Override
  public void injectMembers(SleepAlarmReceiver instance) {
	try {
		// The cast to HealthEntryRepository fails with ClassCastException if the dispatch returns
		// another type, and rethrow passes that failure out unchanged.
		injectAsleepLogDao(instance, (HealthEntryRepository)CallDispatcher.dispatch(this.asleepLogDaoProvider, CallDispatcher.OP_GET_FIELD, new Object[Integer.parseInt(StringDecoder.decodeStringA(-810714532, 2065429769, new byte[]{-100}, 1732848717, -1212385954, false)) <= 1 ? 0 : 1]));
	} catch (Throwable e) {
		throw rethrow(e);
	}
  }

  /**
   * Rethrows any Throwable unchanged; checked exceptions are not wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
  }
}
