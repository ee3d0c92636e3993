/*
 * Dagger module providing one AsleepReportUseCase, built from the injected AsleepRepository, per
 * component.
 */
package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AsleepModule {

    @Singleton
    @Provides
    fun provideAsleepLogStore(
        repository: AsleepRepository
    ) = AsleepReportUseCase(
        repository = repository
    )
}
