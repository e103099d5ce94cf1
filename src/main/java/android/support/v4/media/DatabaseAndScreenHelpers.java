package android.support.v4.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.fentedex.baselib.mgr.DbOpenHelper;

/**
 * Shared outlined helpers: opening the app database and starting a screen.
 */
public final class DatabaseAndScreenHelpers {

    /**
     * Opens the app's greenDAO database for writing; DbOpenHelper creates or upgrades it first.
     */
    public static SQLiteDatabase openWritableDatabase(Context context) {
        return new DbOpenHelper((Application) context.getApplicationContext()).getWritableDatabase();
    }

    /**
     * Starts the activity class from the given context; from a context that is no activity (the
     * application's), as a new task.
     */
    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
