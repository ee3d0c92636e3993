package com.galrira.android.app.thehealth.room

import androidx.room.TypeConverter
import java.util.Date

/** Dates are stored as epoch milliseconds. */
class DateConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
