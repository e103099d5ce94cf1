/*
 * Reads and writes java.sql.Timestamp by reusing whatever java.util.Date adapter the GsonHelper
 * supplies, so Timestamps share the JSON form of plain Dates.
 */
package sqltypes;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import gson.GsonHelper;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import java.sql.Timestamp;

public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(GsonHelper gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // We need a TypeAdapter<Date> to parse/write the java.util.Date part.
                TypeAdapter<java.util.Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(java.util.Date.class));
                return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<java.util.Date> dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter<java.util.Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader reader) {
        java.util.Date date = dateAdapter.read(reader);
        // A null from the Date adapter is passed on as null. Otherwise only the milliseconds carry
        // over into the new Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter writer, Timestamp timestamp) {
        // Timestamp extends java.util.Date, so it can be handed straight to the Date adapter.
        dateAdapter.write(writer, timestamp);
    }
}
