/*
 * Dagger factory that yields a TheHealthApi built from a Retrofit instance. get takes the Retrofit
 * from the stored provider through CallDispatcher and hands it to provideTheHealthApi.
 * provideTheHealthApi obtains the API from NetworkModule.INSTANCE and returns it only after the
 * checkNotNullCode dispatch.
 */
package unnamed;

import com.galrira.android.app.thehealth.api.TheHealthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TheHealthApiFactory implements Factory<TheHealthApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TheHealthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TheHealthApi get() {
    try {
      return provideTheHealthApi((Retrofit) CallDispatcher.dispatch(retrofitProvider, CallDispatcher.getCode,
          new Object[Integer.parseInt(StringDecoder.decode(-850503853, -149657284, new byte[] {-38}, 2055362030, 1542022955, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Each call wraps the given provider in a new factory; nothing is cached here, so every get call
   * reaches the provider again.
   */
  public static TheHealthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TheHealthApiFactory(retrofitProvider);
  }

  public static TheHealthApi provideTheHealthApi(Retrofit retrofit) {
    try {
      TheHealthApi api = NetworkModule.INSTANCE.provideTheHealthApi(retrofit);
      int code = CallDispatcher.checkNotNullCode;
      // The array length here and the slot index below come from separate parsed values, and they
      // must agree for the API to be stored.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {48}, -985420057, -1472925883, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(-850503853, -149657284, new byte[] {-38}, 2055362030, 1542022955, false)) <= 1 ? 0 : 1] = api;
      return (TheHealthApi) CallDispatcher.dispatch(null, code, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
