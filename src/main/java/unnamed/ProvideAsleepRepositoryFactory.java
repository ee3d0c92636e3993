/*
 * A Dagger factory for the repository. get takes an AsleepSessionDataSource from its provider and
 * passes it, with the SleepModule, to the static provideSleepRepository. That method calls the
 * module's provideSleepRepository and passes the result through MethodInvoker with the
 * CHECK_NOT_NULL selector before returning it. Nothing is cached here, so each get call asks both
 * the provider and the module again.
 */
package unnamed;

import com.galrira.android.app.thehealth.data.datasource.AsleepSessionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory providing the {@link AsleepRepository}.
 */
public final class ProvideAsleepRepositoryFactory implements Factory<AsleepRepository> {
    public final SleepModule module;
    public final Provider<AsleepSessionDataSource> dataSourceProvider;

    public ProvideAsleepRepositoryFactory(SleepModule module, Provider<AsleepSessionDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public AsleepRepository get() {
        try {
            // The provider is called through MethodInvoker with the PROVIDER_GET selector; the
            // argument array's length comes from a parsed integer.
            return provideSleepRepository(module,
                    (AsleepSessionDataSource) MethodInvoker.invoke(dataSourceProvider, MethodInvoker.PROVIDER_GET,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{113}, -926117823, 1107805201, 455861393, false))
                    <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProvideAsleepRepositoryFactory create(
            SleepModule module,
            Provider<AsleepSessionDataSource> dataSourceProvider) {
        return new ProvideAsleepRepositoryFactory(module, dataSourceProvider);
    }

    public static AsleepRepository provideSleepRepository(
            SleepModule instance,
            AsleepSessionDataSource dataSource) {
        try {
            // The module itself builds the repository; this factory only supplies the data source
            // and checks the result.
            AsleepRepository repository = instance.provideSleepRepository(dataSource);
            int checkMethod = MethodInvoker.CHECK_NOT_NULL;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{126}, 99810527, -900492420, 1218140304,
                    false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{113}, -926117823, 1107805201, 455861393, false)) <= 1 ? 0 : 1] = repository;
            // The null check runs on the module's result before it reaches the caller.
            return (AsleepRepository) MethodInvoker.invoke(null, checkMethod, checkArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes any Throwable on unchanged, including checked ones, so get needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
