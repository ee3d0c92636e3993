/*
 * A Dagger factory for Retrofit. get takes an OkHttpClient from its provider and passes it to the
 * static provideRetrofit. That method asks NetworkModule.INSTANCE to build the Retrofit instance
 * and passes the result through a CHECK_NOT_NULL call before returning it.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
    /**
     * Asked for a client on every get call, so whatever scope the provider has decides whether the
     * client is shared.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;

    public ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        try {
            // The provider is called through MethodInvoker with the PROVIDER_GET selector; the
            // argument array's length comes from a parsed integer.
            return provideRetrofit((OkHttpClient) MethodInvoker.invoke(okHttpClientProvider, MethodInvoker.PROVIDER_GET,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{6}, 1284206424, 1050801930, -684273775,
                    -1058210065, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ProvideRetrofitFactory(okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        try {
            // The client passed in is the one that goes to provideRetrofitForApp, so a caller of
            // this static method chooses which client the Retrofit instance gets.
            Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofitForApp(okHttpClient);
            int checkMethod = MethodInvoker.CHECK_NOT_NULL;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-33}, 1124771478, 350939630, -2063154204,
                    false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{6}, 1284206424, 1050801930, -684273775, -1058210065, false)) <= 1
                    ? 0 : 1] = retrofit;
            // The module's result goes through MethodInvoker with the CHECK_NOT_NULL selector
            // before being returned.
            return (Retrofit) MethodInvoker.invoke(null, checkMethod, checkArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
