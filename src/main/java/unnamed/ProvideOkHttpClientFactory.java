/*
 * A Dagger factory that takes its OkHttpClient from NetworkModule.INSTANCE and passes it through a
 * CHECK_NOT_NULL call before returning it; the factory holds no state, so create hands out one
 * shared instance.
 */
package unnamed;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public static ProvideOkHttpClientFactory create() {
        // A single instance serves every caller, since the factory keeps no fields.
        return InstanceHolder.INSTANCE;
    }

    public static OkHttpClient provideOkHttpClient() {
        try {
            // Each call asks the module again; this factory keeps no client of its own.
            OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient();
            int checkMethod = MethodInvoker.CHECK_NOT_NULL;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesBeforeTwoKeys(-1634960630, new byte[]{-110}, -749630058, 1042480074,
                    false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeBytesAfterTwoKeys(-1076578661, -1373864397, new byte[]{-13}, -368636416, false)) <= 1 ? 0 : 1] = client;
            // The module's client is passed to MethodInvoker with the CHECK_NOT_NULL selector, and
            // that call's result is what gets returned.
            return (OkHttpClient) MethodInvoker.invoke(null, checkMethod, checkArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The holder class initializes on first access to INSTANCE, so the shared factory is created
     * on the first create call.
     */
    public static final class InstanceHolder {
        public static final ProvideOkHttpClientFactory INSTANCE = new ProvideOkHttpClientFactory();

        private InstanceHolder() {}
    }
}
