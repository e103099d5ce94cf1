/*
 * Checks once, during class initialization, whether java.sql.Date can be loaded. If it can, fills
 * five public static factories: two DateAdapterFactory instances that turn a parsed java.util.Date
 * into the SQL subtype, and the three per-type TypeAdapterFactory constants. Otherwise all five
 * stay null, so callers must test SQL_AVAILABLE or null before registering any of them.
 */
package sqltypes;

import adapters.DateAdapters.DateAdapterFactory;

import gson.TypeAdapterFactory;

public final class SqlTypesSupport {

    public static final boolean SQL_AVAILABLE;

    static {
        boolean sqlAvailable;
        try {
            // Class.forName throws ClassNotFoundException on runtimes that ship without the
            // java.sql module, and that is the only case that sets the flag to false.
            Class.forName("java.sql.Date");
            sqlAvailable = true;
        } catch (ClassNotFoundException e) {
            // java.sql.Date is not available
            sqlAvailable = false;
        }
        SQL_AVAILABLE = sqlAvailable;
    }

	public static DateAdapterFactory SQL_DATE_FACTORY;
	public static DateAdapterFactory SQL_TIMESTAMP_FACTORY;
	public static TypeAdapterFactory SQL_DATE_ADAPTER_FACTORY;
	public static TypeAdapterFactory SQL_TIME_ADAPTER_FACTORY;
	public static TypeAdapterFactory SQL_TIMESTAMP_ADAPTER_FACTORY;

    static {
        // This block runs after the one above, so SQL_AVAILABLE is already set when it is read.
        if (SQL_AVAILABLE) {
            SQL_DATE_FACTORY = new DateAdapterFactory(java.sql.Date.class) {
                @Override
                public final java.util.Date adapt(java.util.Date date) {
                    // The date argument must be non-null, since getTime is called on it. Only the
                    // millisecond value is carried over.
                    return new java.sql.Date(date.getTime());
                }
            };

            SQL_TIMESTAMP_FACTORY = new DateAdapterFactory(java.sql.Timestamp.class) {
                @Override
                public final java.util.Date adapt(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };

            // These reuse the single FACTORY constants, so each field refers to the same object as
            // the adapter class.
            SQL_DATE_ADAPTER_FACTORY = SqlDateTypeAdapter.FACTORY;
            SQL_TIME_ADAPTER_FACTORY = SqlTimeTypeAdapter.FACTORY;
            SQL_TIMESTAMP_ADAPTER_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
            SQL_DATE_ADAPTER_FACTORY = null;
            SQL_TIME_ADAPTER_FACTORY = null;
            SQL_TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
