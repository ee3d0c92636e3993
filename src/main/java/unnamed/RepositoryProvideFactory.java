/*
 * Supplies an AsleepReportUseCase to the dependency graph by taking an AsleepRepository from its
 * provider and passing it to AsleepModule.provideAsleepLogStore. get does the provider lookup
 * through MethodDispatcher, and provideRepository makes the module call and the not-null check, so
 * the instance path and the static path share that check.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryProvideFactory implements Factory<AsleepReportUseCase> {
    public final AsleepModule module;
    public final Provider<AsleepRepository> repositoryProvider;

    public RepositoryProvideFactory(AsleepModule module, Provider<AsleepRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AsleepReportUseCase get() {
        try {
            // The repository comes from repositoryProvider through a dispatched PROVIDER_GET call,
            // made once for each get call.
            return provideRepository(module,
                    (AsleepRepository) MethodDispatcher.invoke(repositoryProvider, MethodDispatcher.PROVIDER_GET,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesThird(-1537389795, -1698830643, new byte[]{24}, -2056026306, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static RepositoryProvideFactory create(AsleepModule module, Provider<AsleepRepository> repositoryProvider) {
        return new RepositoryProvideFactory(module, repositoryProvider);
    }

    public static AsleepReportUseCase provideRepository(AsleepModule instance, AsleepRepository repository) {
        try {
            AsleepReportUseCase useCase = instance.provideAsleepLogStore(repository);
            int checkMethod = MethodDispatcher.CHECK_NOT_NULL_FROM_PROVIDES;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesSecondFourKey(1047819595, new byte[]{25}, 671454860, -1961038100, -439928657, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeBytesThird(-1537389795, -1698830643, new byte[]{24}, -2056026306, false)) <= 1 ? 0 : 1] = useCase;
            // The result of the dispatched CHECK_NOT_NULL_FROM_PROVIDES call is returned, not
            // useCase itself.
            return (AsleepReportUseCase) MethodDispatcher.invoke(null, checkMethod, checkArgs);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
