/*
 * Dagger module that builds the AsleepSessionDataSource from the injected AsleepApi.
 */
package unnamed

import com.galrira.android.app.thehealth.api.AsleepApi
import com.galrira.android.app.thehealth.data.datasource.AsleepSessionDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AsleepSessionModule {
    /**
     * Singleton scope means every injection point in the component shares one data source
     * instance.
     */
    @Singleton
    @Provides
    fun provideAsleepSessionDataSource(asleepApi: AsleepApi): AsleepSessionDataSource {
        return AsleepSessionDataSource(asleepApi)
    }
}
