/*
 * Supplies an AsleepSessionDataSource to Dagger. get() fetches an AsleepApi from the stored
 * provider through CallDispatcher under OP_GET_FIELD. The static provideAsleepSessionDataSource
 * then asks the AsleepSessionModule for the source and passes it through CallDispatcher under
 * OP_CAST before returning it. Any Throwable raised along the way reaches the caller unchanged
 * through rethrow.
 */
package unnamed;

import com.galrira.android.app.thehealth.api.AsleepApi;
import com.galrira.android.app.thehealth.data.datasource.AsleepSessionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsleepSessionDataSourceFactory implements Factory<AsleepSessionDataSource> {
  public final AsleepSessionModule module;

  public final Provider<AsleepApi> asleepApiProvider;

  public AsleepSessionDataSourceFactory(AsleepSessionModule module,
      Provider<AsleepApi> asleepApiProvider) {
    this.module = module;
    this.asleepApiProvider = asleepApiProvider;
  }

  /**
   * Static entry point that only wraps the two arguments; nothing is resolved until get() is
   * called.
   */
  public static AsleepSessionDataSourceFactory create(AsleepSessionModule module,
      Provider<AsleepApi> asleepApiProvider) {
    return new AsleepSessionDataSourceFactory(module, asleepApiProvider);
  }

  public static AsleepSessionDataSource provideAsleepSessionDataSource(AsleepSessionModule instance,
      AsleepApi asleepApi) {
    try {
		AsleepSessionDataSource source = instance.provideAsleepSessionDataSource(asleepApi);
		byte index = 1;
		byte zero = 0;
		int op = CallDispatcher.OP_CAST;
		// The array length is 1 or 0, depending on one decoded comparison, and the slot index
		// drops to 0 on a second, separate comparison. The store below succeeds only when the
		// length comes out as 1, so the two decoded values have to agree.
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeStringD(1721119301, 50789628, -731312985, -1101799471, new byte[]{18}, false)) > 0 ? index : zero];
		if (Integer.parseInt(StringDecoder.decodeStringB(new byte[]{101}, -2033848344, 1332779639, 550818406, false)) <= 1) {
			index = zero;
		}

		args[index] = source;
		return (AsleepSessionDataSource)CallDispatcher.dispatch((Object)null, op, args);
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  @Override
  public AsleepSessionDataSource get() {
	try {
		// The provider is read through CallDispatcher rather than called directly, and the result
		// is cast to AsleepApi. The argument array is sized 0 or 1 by the same decoded comparison
		// that picks the slot index above.
		return provideAsleepSessionDataSource(this.module, (AsleepApi)CallDispatcher.dispatch(this.asleepApiProvider, CallDispatcher.OP_GET_FIELD, new Object[Integer.parseInt(StringDecoder.decodeStringB(new byte[]{101}, -2033848344, 1332779639, 550818406, false)) <= 1 ? 0 : 1]));
	} catch (Throwable e) {
		throw rethrow(e);
	}
  }

  /**
   * Throws the given Throwable as it is. The cast to T is erased at runtime, so checked exceptions
   * leave without being wrapped, and callers need no throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
  }
}
