/*
 * Dagger module that builds one Room database object and hands out its two DAOs from it, so both
 * DAO bindings share that single database. The database provider has to resolve first, because
 * each DAO provider takes the database as its parameter.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.galrira.android.app.thehealth.room.TheHealthDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule2 {

    /**
     * Room gets the Context returned by ByCodeInvoker.invokeByCode on the injected application
     * context, with applicationContextCode. The argument array holds zero or one null, depending
     * on whether a decoded number exceeds 1. The file name is "thehealth" followed by another
     * decoded string.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext appContext: Context): TheHealthDatabase =
        Room.databaseBuilder(
            ByCodeInvoker.invokeByCode(
                appContext,
                ByCodeInvoker.applicationContextCode,
                *arrayOfNulls<Any>(
                    if (StringDecoder.decode(
                            byteArrayOf(-72),
                            1181552930,
                            -39258301,
                            1298593422,
                            -1611349487,
                            false
                        ).toInt() > 1
                    ) 1 else 0
                )
            ) as Context,
            TheHealthDatabase::class.java,
            "thehealth" + StringDecoder.decode(
                -1177550395,
                733595499,
                byteArrayOf(),
                734895143,
                256378019,
                false
            )
        ).build()

    /**
     * HealthEntryRepository is not built separately; it is the database's getSecondaryDao, so its
     * inserts and reads go through the singleton database.
     */
    @Provides
    @Singleton
    fun provideHealthEntryRepository(database: TheHealthDatabase): HealthEntryRepository =
        database.getSecondaryDao()

    /**
     * HealthRecordDao is bound to getPrimaryDao of that same singleton database.
     */
    @Provides
    @Singleton
    fun provideHealthRecordDao(database: TheHealthDatabase): HealthRecordDao =
        database.getPrimaryDao()
}
