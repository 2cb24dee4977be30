/*
 * Room type converter pair that stores Joda LocalDate values as yyyy-MM-dd text and parses them
 * back. Null passes through in both directions, so nullable date columns stay null.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain;

import android.arch.persistence.room.TypeConverter;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalDateConverter {
    @TypeConverter
    public static LocalDate toLocalDate(String value) {

        LocalDate localDate = null;

        if (value != null) {
            // The parse pattern must match the one used in toString, or stored dates will fail to
            // read back.
            DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd");
            localDate = LocalDate.parse(value, dtfOut);
        }

        return localDate;
    }

    @TypeConverter
    public static String toString(LocalDate localDate) {

        String out = null;

        if (localDate != null) {
            out = localDate.toString("yyyy-MM-dd");
        }

        return out;
    }
}
