/*
 * Builds a SleepRecordViewModel from an application Context and a HealthEntryRepository. get pulls
 * both values from their providers through MethodDispatcher. newInstance then delegates creation
 * to NetworkModule.INSTANCE and passes the result through a dispatched not-null check before
 * returning it.
 */
package unnamed;

import android.content.Context;

import com.galrira.android.app.thehealth.service.SleepRecordViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepRecordViewModelFactory implements Factory<SleepRecordViewModel> {
    public final Provider<Context> applicationContextProvider;
    public final Provider<HealthEntryRepository> asleepLogDaoProvider;

    public SleepRecordViewModelFactory(Provider<Context> applicationContextProvider, Provider<HealthEntryRepository> asleepLogDaoProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.asleepLogDaoProvider = asleepLogDaoProvider;
    }

    @Override
    public SleepRecordViewModel get() {
        try {
            Provider<Context> provider = applicationContextProvider;
            int getMethod = MethodDispatcher.PROVIDER_GET;
            // Java evaluates arguments left to right, so the Context provider is asked before the
            // repository provider. Given the same decoded value, the two array-length expressions
            // agree: a value of 2 gives length 1 for both, and a value of 0 gives length 0 for
            // both.
            return newInstance((Context) MethodDispatcher.invoke(provider, getMethod,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesSecond(2064930871, new byte[]{99}, 244841145, 1571337418, false)) > 1 ? 1 : 0]),
                    (HealthEntryRepository) MethodDispatcher.invoke(asleepLogDaoProvider, getMethod,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesSecond(2064930871, new byte[]{99}, 244841145, 1571337418, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static SleepRecordViewModelFactory create(Provider<Context> applicationContextProvider, Provider<HealthEntryRepository> asleepLogDaoProvider) {
        return new SleepRecordViewModelFactory(applicationContextProvider, asleepLogDaoProvider);
    }

    public static SleepRecordViewModel newInstance(Context applicationContext, HealthEntryRepository asleepLogDao) {
        try {
            // The model comes from NetworkModule.INSTANCE rather than from a constructor here, so
            // changing how it is built means changing that module method.
            SleepRecordViewModel model = NetworkModule.INSTANCE.provideSleepRecordViewModel(applicationContext, asleepLogDao);
            int checkMethod = MethodDispatcher.CHECK_NOT_NULL_FROM_PROVIDES;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFirstFourKey(new byte[]{85}, 1924769963, 274085621, 764907496, 558278093, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeBytesSecond(2064930871, new byte[]{99}, 244841145, 1571337418, false)) <= 1 ? 0 : 1] = model;
            // The result of the dispatched CHECK_NOT_NULL_FROM_PROVIDES call is returned, not
            // model directly.
            return (SleepRecordViewModel) MethodDispatcher.invoke(null, checkMethod, checkArgs);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
