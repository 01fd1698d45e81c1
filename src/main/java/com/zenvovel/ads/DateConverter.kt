/*
 * Maps Date to and from epoch milliseconds for Room, and null stays null both ways.
 */
package com.zenvovel.ads

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?) = dateLong?.let { java.util.Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?) = date?.time
}
