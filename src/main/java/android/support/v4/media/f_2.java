package android.support.v4.media;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.fentedex.baselib.mgr.DbOpenHelper;

/**
 * Shared outlined helpers: opening the app database and starting a screen.
 */
public final class f_2 {

    /**
     * Opens the app's greenDAO database for writing; DbOpenHelper creates or upgrades it first.
     */
    public static SQLiteDatabase c(Context context) {
        return new DbOpenHelper((Application) context.getApplicationContext()).getWritableDatabase();
    }

    /**
     * Starts the activity class from the given context.
     */
    public static void i(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
