/*
 * Dagger factory that yields an AsleepApi built from a Retrofit instance. get pulls the Retrofit
 * out of the stored provider through CallDispatcher. provideAsleepApi then asks
 * NetworkModule.INSTANCE for the API and passes it through the checkNotNullCode dispatch before
 * returning it.
 */
package unnamed;

import com.galrira.android.app.thehealth.api.AsleepApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AsleepApiFactory implements Factory<AsleepApi> {
  public final Provider<Retrofit> retrofitProvider;

  public AsleepApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AsleepApi get() {
    try {
      // The argument array for the provider call has length 0 or 1, chosen by whether a parsed
      // decoded value is at most 1.
      return provideAsleepApi((Retrofit) CallDispatcher.dispatch(retrofitProvider, CallDispatcher.getCode,
          new Object[Integer.parseInt(StringDecoder.decode(1631367217, -1957541221, new byte[] {76}, -2118376790, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static AsleepApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AsleepApiFactory(retrofitProvider);
  }

  public static AsleepApi provideAsleepApi(Retrofit retrofit) {
    try {
      AsleepApi api = NetworkModule.INSTANCE.provideAsleepApi(retrofit);
      int code = CallDispatcher.checkNotNullCode;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1082117333, -1345113009, new byte[] {-53}, false)) > 0 ? 1 : 0];
      // The API must land inside args, so the slot picked here has to agree with the length chosen
      // on the line above.
      args[Integer.parseInt(StringDecoder.decode(1631367217, -1957541221, new byte[] {76}, -2118376790, false)) <= 1 ? 0 : 1] = api;
      return (AsleepApi) CallDispatcher.dispatch(null, code, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
