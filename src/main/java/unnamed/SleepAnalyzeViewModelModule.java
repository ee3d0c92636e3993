/*
 * Groups two Dagger modules that register SleepAnalyzeViewModel under the same lazily loaded class
 * key. One binds the view model into a map of ViewModel providers; the other contributes a boolean
 * flag to a second map.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.galrira.android.app.thehealth.viewmodel.SleepAnalyzeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SleepAnalyzeViewModelModule {
  private SleepAnalyzeViewModelModule() {
  }

  @Module
  public abstract static class SleepAnalyzeBindsModule {
    private SleepAnalyzeBindsModule() {
    }

    @LazyClassKey(SleepAnalyzeViewModel.class)
    @IntoMap
    @Binds
    public abstract ViewModel bindSleepAnalyzeViewModel(SleepAnalyzeViewModel viewModel);
  }

  @Module
  public static final class SleepAnalyzeFlagModule {
    private SleepAnalyzeFlagModule() {
    }

    @LazyClassKey(SleepAnalyzeViewModel.class)
    @IntoMap
    @Provides
    public static boolean provideSleepAnalyzeFlag() {
      // The flag is true only when the parsed decoded value is greater than zero.
      return Integer.parseInt(StringDecoder.decode(-1176653235, 247081772, new byte[] {49}, 1073001634, false)) > 0;
    }
  }
}
