/*
 * Dagger module holders that put SleepRecordViewModel entries into two class-keyed multibinding
 * maps. One maps the class to the ViewModel instance through @Binds; the other maps it to a
 * boolean from a @Provides method. Both use @LazyClassKey with the same class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.galrira.android.app.thehealth.service.SleepRecordViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * SleepRecordViewModel을 ViewModel multibinding [Map]에 등록하는 Dagger [Module] 클래스들.
 *
 * 모든 항목은 [LazyClassKey]로 키를 받고 [IntoMap]으로 Mapping.
 */
public final class SleepDaggerModules {

    /**
     * Not instantiable; it only groups the nested modules.
     */
    private SleepDaggerModules() {}

    @Module
    public abstract static class SleepViewModelBindingModule {
        private SleepViewModelBindingModule() {}

        @Binds
        @IntoMap
        @LazyClassKey(SleepRecordViewModel.class)
        public abstract ViewModel bindSleepRecordViewModel(
                SleepRecordViewModel sleepRecordViewModel
        );
    }

    @Module
    public static final class SleepFeatureModule {
        private SleepFeatureModule() {}

        /* SleepRecordViewModel 키에 대한 boolean 값을 Map에 제공한다. */
        @Provides
        @IntoMap
        @LazyClassKey(SleepRecordViewModel.class)
        public static boolean isSleepRecordEnabled() {
            // Returns true only when the parsed value is positive. It is computed whenever Dagger
            // invokes this unscoped provider, and a non-numeric decoded string throws
            // NumberFormatException.
            return Integer.parseInt(StringDecoder.decode(-603667370, new byte[]{104}, -1425256818, -1154680672, 99122676, false))
                    > 0;
        }
    }
}
