/*
 * Dagger factory that yields a HealthEntryRepository from TheHealthDatabase. get pulls the
 * database out of the stored provider through CallDispatcher and feeds it to provideDao.
 * provideDao obtains the repository from DatabaseModule2.INSTANCE and returns it only after the
 * checkNotNullCode dispatch.
 */
package unnamed;

import com.galrira.android.app.thehealth.room.TheHealthDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<HealthEntryRepository> {
  public final Provider<TheHealthDatabase> databaseProvider;

  public DatabaseDaoFactory(Provider<TheHealthDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HealthEntryRepository get() {
    try {
      return provideDao((TheHealthDatabase) CallDispatcher.dispatch(databaseProvider, CallDispatcher.getCode,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[] {112}, 1923613535, -949176187, 15300622, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Each call builds a new factory around the given provider; nothing is cached here, so every get
   * call goes back to the provider.
   */
  public static DatabaseDaoFactory create(Provider<TheHealthDatabase> databaseProvider) {
    return new DatabaseDaoFactory(databaseProvider);
  }

  public static HealthEntryRepository provideDao(TheHealthDatabase database) {
    try {
      HealthEntryRepository repository = DatabaseModule2.INSTANCE.provideHealthEntryRepository(database);
      int code = CallDispatcher.checkNotNullCode;
      // The length here and the slot index below come from separate parsed values, and they must
      // agree for the repository to be stored.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-760310627, new byte[] {-56}, -986673416, 1579229718, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[] {112}, 1923613535, -949176187, 15300622, false)) <= 1 ? 0 : 1] = repository;
      return (HealthEntryRepository) CallDispatcher.dispatch(null, code, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
