/*
 * Reads and writes dates in one fixed pattern, with a new UTC format made for each call.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Parses and writes the ISO-8601 UTC date text of date-time attributes. */
public final class DateUtil {
    private DateUtil() {
    }

    public static Date parseDate(String text) throws ParseException {
        return isoFormat().parse(text);
    }

    public static String formatDate(Date date) {
        return isoFormat().format(date);
    }

    /**
     * A fresh format is made each time because SimpleDateFormat is not thread-safe. The Z is a
     * literal, so parsed text must end in Z and is read as UTC.
     */
    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
