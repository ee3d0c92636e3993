/*
 * Groups two Dagger modules that register entries under MainViewModel.class. BindsModule binds
 * MainViewModel into a map of ViewModel, and FlagModule contributes a boolean under the same key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.galrira.android.app.thehealth.viewmodel.MainViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModule {

    @dagger.Module
    public static abstract class BindsModule {
        /**
         * The private constructors here, in FlagModule and in the outer class keep these holders
         * from being instantiated from outside.
         */
        private BindsModule() {}
        @Binds
        @IntoMap
        @LazyClassKey(MainViewModel.class)
        public abstract ViewModel bindViewModel(MainViewModel mainViewModel);
    }

    @dagger.Module
    public static final class FlagModule {
        private FlagModule() {}
        @Provides
        @IntoMap
        @LazyClassKey(MainViewModel.class)
        public static boolean provideFlag() {
            // The flag is true only when the parsed value is positive; a value of 0 or below gives
            // false.
            return Integer.parseInt(StringDecoder.decodeBytesSecond(283887247, new byte[]{64}, 938748519, -65596336, false)) > 0;
        }
    }

    private ViewModelModule() { }

}
