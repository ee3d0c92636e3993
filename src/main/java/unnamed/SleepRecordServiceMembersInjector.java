/*
 * Fills the sleepRecordViewModel field of a SleepRecordService. injectMembers asks the provider
 * for a SleepRecordViewModel through MethodDispatcher and hands it to the static
 * injectSleepRecordViewModel, which assigns the field.
 */
package unnamed;

import com.galrira.android.app.thehealth.service.SleepRecordService;
import com.galrira.android.app.thehealth.service.SleepRecordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepRecordServiceMembersInjector implements MembersInjector<SleepRecordService> {
    public final Provider<SleepRecordViewModel> sleepRecordViewModelProvider;

    public SleepRecordServiceMembersInjector(Provider<SleepRecordViewModel> sleepRecordViewModelProvider) {
        this.sleepRecordViewModelProvider = sleepRecordViewModelProvider;
    }

    @Override
    public void injectMembers(SleepRecordService instance) {
        try {
            // The provider is asked once per injectMembers call; the dispatch argument array has
            // length 0 or 1 depending on the parsed value.
            injectSleepRecordViewModel(instance,
                    (SleepRecordViewModel) MethodDispatcher.invoke(sleepRecordViewModelProvider, MethodDispatcher.PROVIDER_GET,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{-74}, 638057356, 1326597428, 1542790499, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static MembersInjector<SleepRecordService> create(Provider<SleepRecordViewModel> sleepRecordViewModelProvider) {
        return new SleepRecordServiceMembersInjector(sleepRecordViewModelProvider);
    }

    public static void injectSleepRecordViewModel(SleepRecordService instance, SleepRecordViewModel sleepRecordViewModel) {
        // A plain field write with no null check: a null from the provider is stored as is, a null
        // instance raises NullPointerException, and a later call overwrites any earlier value.
        instance.sleepRecordViewModel = sleepRecordViewModel;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
