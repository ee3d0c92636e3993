/*
 * Dagger module supplying one AsleepRepository per component, built from the injected
 * AsleepSessionDataSource.
 */
package unnamed

import com.galrira.android.app.thehealth.data.datasource.AsleepSessionDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SleepModule {
    @Provides
    @Singleton
    fun provideSleepRepository(sleepDataSource: AsleepSessionDataSource): AsleepRepository {
        return AsleepRepository(sleepDataSource)
    }
}
