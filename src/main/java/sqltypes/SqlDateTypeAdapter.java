/*
 * Converts java.sql.Date values to and from JSON strings in a short-month, day and four-digit-year
 * text form, with JSON null mapping to and from Java null. FACTORY gives out a new adapter for
 * each request whose raw type is exactly java.sql.Date. read and write share one SimpleDateFormat
 * and lock the adapter while using it, because SimpleDateFormat is not thread-safe. Stream errors
 * are rethrown as UncheckedIOException, and text that won't parse becomes a JsonSyntaxException
 * naming the JSON path.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {

    /**
     * The raw-type check is an identity comparison, so subclasses of java.sql.Date get null here
     * and fall through to other factories.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(GsonHelper gson, TypeToken<T> typeToken) {
            // Only return this adapter if T is exactly java.sql.Date
            return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * Month abbreviations come from the JVM default locale, so text written under one locale may
     * fail to parse under another.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public java.sql.Date read(JsonReader reader) {
        String s;
        try {
            // A JSON null must be consumed with nextNull, because nextString would throw on a NULL
            // token.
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
                java.util.Date utilDate = dateFormat.parse(s);
                // The parsed java.util.Date is rewrapped by its millisecond value.
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // getPreviousPath points at the string just consumed, which is the value that failed.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter writer, java.sql.Date date) {
        try {
            if (date == null) {
                writer.nullValue();
            } else {
                String formatted;
                synchronized (this) {
                    formatted = dateFormat.format(date);
                }
                writer.value(formatted);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
