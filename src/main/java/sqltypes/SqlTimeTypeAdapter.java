/*
 * Converts java.sql.Time values to and from JSON strings on a 12-hour clock with an AM/PM marker,
 * with JSON null mapping to and from Java null. FACTORY returns a new adapter only when the raw
 * type is exactly Time. One shared SimpleDateFormat is used under the adapter's own lock, since
 * that class is not thread-safe. I/O errors become UncheckedIOException, and unparseable text
 * becomes JsonSyntaxException.
 */
package sqltypes;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import gson.GsonHelper;
import gson.JsonSyntaxException;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(GsonHelper gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
        }
    };

    /**
     * hh runs 01 to 12 and the a marker decides morning or afternoon. The AM/PM text depends on
     * the default locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time read(JsonReader reader) {
        String s;
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            s = reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            synchronized (this) {
                // Text holding only a time parses to that time on the epoch day in the default
                // time zone, and the Time keeps those milliseconds.
                java.util.Date date = timeFormat.parse(s);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // The message includes the bad text and the path of the value just read.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + reader.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter writer, Time time) {
        try {
            if (time == null) {
                writer.nullValue();
            } else {
                String formatted;
                synchronized (this) {
                    formatted = timeFormat.format(time);
                }
                writer.value(formatted);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
