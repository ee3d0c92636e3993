/*
 * Dagger factory for Retrofit. get() reads an OkHttpClient from the stored provider through
 * CallDispatcher and passes it to provideRetrofit. provideRetrofit builds the instance with
 * NetworkModule.INSTANCE and passes it through CallDispatcher under OP_CAST before returning it.
 * Failures reach the caller unchanged via rethrow.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> provider;

  public RetrofitFactory(Provider<OkHttpClient> okHttpClient) {
    this.provider = okHttpClient;
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
	try {
		Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient);
		byte index = 1;
		byte zero = 0;
		int op = CallDispatcher.OP_CAST;
		// The length is 1 or 0, and the slot index is decided by a second, separate decoded
		// comparison. A length of 0 makes the store below fail whatever the index is.
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeStringA(1155596064, -1209106134, new byte[]{44}, 1461138057, 1463812510, false)) > 0 ? index : zero];
		if (Integer.parseInt(StringDecoder.decodeStringB(new byte[]{85}, -1422919832, -1497732652, -1387154126, false)) <= 1) {
			index = zero;
		}

		args[index] = retrofit;
		return (Retrofit)CallDispatcher.dispatch((Object)null, op, args);
	} catch (Throwable e) {
		throw rethrow(e);
	}
  }

  public static RetrofitFactory create(Provider<OkHttpClient> okHttpClient) {
    return new RetrofitFactory(okHttpClient);
  }

  @Override
  public Retrofit get() {
	try {
		// The provider is read through CallDispatcher under OP_GET_FIELD. The argument array has
		// length 0 or 1, depending on the same decoded value that picks the index above.
		return provideRetrofit((OkHttpClient)CallDispatcher.dispatch(this.provider, CallDispatcher.OP_GET_FIELD, new Object[Integer.parseInt(StringDecoder.decodeStringB(new byte[]{85}, -1422919832, -1497732652, -1387154126, false)) <= 1 ? 0 : 1]));
	} catch (Throwable e) {
		throw rethrow(e);
	}
  }

  /**
   * Throws the given Throwable as it is, without wrapping checked exceptions.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
  }
}
