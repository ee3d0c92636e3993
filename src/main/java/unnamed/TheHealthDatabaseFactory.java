/*
 * Dagger factory for TheHealthDatabase. get() fetches a Context from the stored provider through
 * CallDispatcher. provideDatabase then obtains the database from
 * TheHealthDatabase.Companion.getDatabase and passes it through CallDispatcher under OP_CAST
 * before returning it. Errors reach the caller unchanged via rethrow.
 */
package unnamed;

import android.content.Context;

import com.galrira.android.app.thehealth.room.TheHealthDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheHealthDatabaseFactory implements Factory<TheHealthDatabase> {
  public final Provider<Context> contextProvider;

  public TheHealthDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TheHealthDatabaseFactory create(Provider<Context> contextProvider) {
    return new TheHealthDatabaseFactory(contextProvider);
  }

  /**
   * This factory holds no database of its own, so every call goes back to the companion's
   * getDatabase with the given context.
   */
  public static TheHealthDatabase provideDatabase(Context context) {
    try {
		TheHealthDatabase database = TheHealthDatabase.Companion.getDatabase(context);
		byte index = 1;
		byte zero = 0;
		int op = CallDispatcher.OP_CAST;
		// The length is 1 or 0, and the slot index falls to 0 on a separate decoded comparison.
		// The store succeeds only when the length is 1.
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeStringH(-1925307638, new byte[]{-94}, -1459772808, 1307555495, false)) > 0 ? index : zero];
		if (Integer.parseInt(StringDecoder.decodeStringF(326827739, 2017131218, new byte[]{-124}, -793707395, false)) <= 1) {
			index = zero;
		}

		args[index] = database;
		return (TheHealthDatabase)CallDispatcher.dispatch((Object)null, op, args);
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  @Override
  public TheHealthDatabase get() {
	try {
		// The context comes from the provider through CallDispatcher under OP_GET_FIELD, with an
		// argument array whose length follows the same decoded comparison.
		return provideDatabase((Context)CallDispatcher.dispatch(this.contextProvider, CallDispatcher.OP_GET_FIELD, new Object[Integer.parseInt(StringDecoder.decodeStringF(326827739, 2017131218, new byte[]{-124}, -793707395, false)) <= 1 ? 0 : 1]));
	} catch (Throwable e) {
		throw rethrow(e);
	}
  }

  /**
   * Rethrows any Throwable unchanged through an erased generic cast.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
  }
}
