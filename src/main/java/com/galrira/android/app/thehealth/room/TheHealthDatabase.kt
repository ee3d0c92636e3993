/*
 * Declares the app's Room database over two entity tables and hands out one lazily built, cached
 * instance. Each call to getDatabase first passes the context and a decoded value to
 * CallDispatcher. It then builds the database only while instance is still null, so later calls
 * return the same object. Room generates the bodies of the two abstract accessors.
 */
package com.galrira.android.app.thehealth.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kotlin.reflect.KClass
import unnamed.AsleepLogEntity
import unnamed.CallDispatcher
import unnamed.CodeInvoker
import unnamed.HealthEntryRepository
import unnamed.HealthRecordDao
import unnamed.SleepSessionEntity
import unnamed.StringDecoder

/**
 * With exportSchema off, Room writes no schema file for version 1; DateConverters supplies
 * conversions for column types Room cannot store directly.
 */
@Database(entities = [SleepSessionEntity::class, AsleepLogEntity::class], version = 1, exportSchema = false)
@TypeConverters(DateConverters::class)
abstract class TheHealthDatabase(
) : RoomDatabase() {

    abstract fun getPrimaryDao(): HealthRecordDao

    abstract fun getSecondaryDao(): HealthEntryRepository

    companion object {

        /**
         * Stays null until the first build below, then is reused by every later call.
         */
        private var instance: TheHealthDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): TheHealthDatabase? {
            val temp = StringDecoder.decodeFirst(-1389558226, 15501052, byteArrayOf(), -1639763343, false)
            // Indirect call through the dispatcher with the context and the decoded string
            val initId = CallDispatcher.contextInitId
            // Array length and slot indexes come from parsing decoded strings: a parsed value
            // above 1 gives size 2 or index 1, otherwise 1 or 0 (the second slot uses above 0);
            // parseInt throws NumberFormatException on non-numeric text.
            val initArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeSecond(-1163226522, 1271585172, 969895914, byteArrayOf(119), false)) > 1) 2 else 1
            )
            initArgs[if (Integer.parseInt(StringDecoder.decodeThird(-186582304, byteArrayOf(17), -1415017006, -1128375678, false)) > 1) 1 else 0] = context
            initArgs[if (Integer.parseInt(StringDecoder.decodeSecond(894180493, 21656757, 1881305799, byteArrayOf(39), false)) > 0) 1 else 0] = temp
            CallDispatcher.dispatch(null, initId, initArgs)
            if (instance == null) {
                // Resolves the KClass of this database, used as the lock
                val lookupId = CodeInvoker.kotlinClassId
                val lookupArgs = arrayOfNulls<Any>(
                        if (Integer.parseInt(StringDecoder.decodeSecond(894180493, 21656757, 1881305799, byteArrayOf(39), false)) > 0) 1 else 0
                )
                lookupArgs[if (Integer.parseInt(StringDecoder.decodeThird(-186582304, byteArrayOf(17), -1415017006, -1128375678, false)) > 1) 1 else 0] = TheHealthDatabase::class.java
                synchronized(CodeInvoker.invoke(null, lookupId, lookupArgs) as KClass<*>) {
                    Integer.parseInt(StringDecoder.decodeThird(-186582304, byteArrayOf(17), -1415017006, -1128375678, false))
                    // applicationContext keeps the database from holding an Activity; the file
                    // name is "thehealth" followed by a decoded suffix.
                    instance = Room
                            .databaseBuilder(
                                    context.applicationContext,
                                    TheHealthDatabase::class.java,
                                    "thehealth${StringDecoder.decodeFourth(-805832574, 624818238, 669903977, -1555752003, byteArrayOf(), false)}"
                            )
                            .build()
                }
            }
            // The nullable return type follows the field's declaration; after the build above the
            // value is set.
            return instance
        }
    }
}
