/*
 * Serves media rows from one static list through the ContentProvider calls, so all instances and
 * tests in the process share it until install clears it. add and insert build a row from defaults
 * plus the given values and put it at the front. query, getType, update, delete and openFile each
 * pick rows through rows, which reads the kind and id from the uri path or from an _id selection.
 * File sizes are read from disk each time a row is queried or opened.
 */
package com.fentedex.onetapaicameraplus;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper standing for the device's media store (authority "media"): the pictures, videos and
 * sounds on the device, listed with the columns the app's pickers read, opened by their uri, and
 * taken in by insert (and update) when the app saves to the album. Newest first.
 */
public class DeviceMedia extends ContentProvider {
    /**
     * Default projection: a query with a null projection returns these columns in this order.
     */
    private static final String[] COLUMNS = {"_id", "_data", "title", "_display_name", "mime_type", "_size",
            "date_added", "date_modified", "datetaken", "relative_path", "is_pending", "duration", "width", "height"};
    /**
     * Static, so rows outlive any one provider instance; index 0 is the newest row.
     */
    private static final List<Map<String, Object>> ROWS = new ArrayList<>();

    /** Puts the media store on the device (a test's or the start's first step). */
    public static void install() {
        // Clears the rows left by an earlier test before the provider is registered under the
        // media authority.
        ROWS.clear();
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
    }

    /** Copies {@code source} into the device's camera folder and lists it. */
    public static Uri add(File source) throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File file = new File(camera, source.getName());
        Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentValues values = new ContentValues();
        values.put("_display_name", file.getName());
        values.put("relative_path", Environment.DIRECTORY_DCIM + "/Camera");
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        // Uses the type guessed from the file name; when there is none, names ending in .mp4 get
        // video/mp4 and anything else gets image/png.
        values.put("mime_type", mime != null ? mime : file.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
        return add(values, file);
    }

    private static Uri add(ContentValues values, File file) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Ids start at 1 and come from the row count: a row added when two rows are listed gets id
        // 3.
        long id = ROWS.size() + 1;
        long now = System.currentTimeMillis();
        row.put("_id", id);
        row.put("_data", file.getAbsolutePath());
        // Strips only the last extension: a.b.png gives the title a.b.
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put("date_added", now / 1000);
        row.put("date_modified", now / 1000);
        row.put("datetaken", now);
        row.put("is_pending", 0);
        // Given values override the defaults set above, but _display_name is then reset to the
        // file name.
        for (String key : values.keySet()) {
            row.put(key, values.get(key));
        }
        row.put("_display_name", file.getName());
        // Putting each new row at index 0 keeps the list newest first.
        ROWS.add(0, row);
        return ContentUris.withAppendedId(collection(String.valueOf(row.get("mime_type"))), id);
    }

    private static Uri collection(String mime) {
        String kind = mime.startsWith("video") ? "video" : mime.startsWith("audio") ? "audio" : "images";
        return Uri.parse("content://media/external/" + kind + "/media");
    }

    /** The rows the uri names: one by its id, or every row of its kind (images, video, audio, files). */
    private static List<Map<String, Object>> rows(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "file";
        // Without an id in the path, a selection starting with _id takes its id from the first
        // selection argument.
        String id = path.size() > 3 ? path.get(3) : selection != null && selection.startsWith("_id") && args != null ? args[0] : null;
        List<Map<String, Object>> out = new ArrayList<>();
        // the device keeps no thumbnails (a loader asking for one then reads the picture itself)
        if (path.contains("thumbnails")) {
            return out;
        }
        for (Map<String, Object> row : ROWS) {
            String mime = String.valueOf(row.get("mime_type"));
            // The kind file matches every row; the other kinds match rows by the start of their
            // mime type.
            boolean ofKind = kind.equals("file") || kind.equals("images") && mime.startsWith("image")
                    || kind.equals("video") && mime.startsWith("video") || kind.equals("audio") && mime.startsWith("audio");
            if (ofKind && (id == null || id.equals(String.valueOf(row.get("_id"))))) {
                out.add(row);
            }
        }
        return out;
    }

    private static File file(Map<String, Object> row) {
        File file = new File((String) row.get("_data"));
        // Refreshes _size from the file on disk; a file that does not exist yet gives 0.
        row.put("_size", file.length());
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A requested column that a row lacks comes back as null in that row.
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows(uri, selection, selectionArgs)) {
            file(row);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        List<Map<String, Object>> rows = rows(uri, null, null);
        // Answers with the first matching row's mime type, or null when nothing matches.
        return rows.isEmpty() ? null : (String) rows.get(0).get("mime_type");
    }

    /** A new album entry: its file goes where its relative path says, under the given name. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Without relative_path, the file goes under DCIM; without _display_name it is named
        // media- followed by the next row number.
        String folder = values.containsKey("relative_path") ? values.getAsString("relative_path") : Environment.DIRECTORY_DCIM;
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : "media-" + (ROWS.size() + 1);
        ContentValues typed = new ContentValues(values);
        if (!typed.containsKey("mime_type")) {
            String[] segments = uri.getPathSegments().toArray(new String[0]);
            // Without a mime_type, one is taken from the collection in the uri: video gives
            // video/mp4, audio gives audio/mpeg, and anything else gives image/jpeg.
            typed.put("mime_type", segments.length > 1 && segments[1].equals("video") ? "video/mp4"
                    : segments.length > 1 && segments[1].equals("audio") ? "audio/mpeg" : "image/jpeg");
        }
        // Only the row is created here; the file itself is written later through openFile.
        return add(typed, new File(dir, name));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Copies every given value into each matching row and returns how many rows matched.
        List<Map<String, Object>> rows = rows(uri, selection, selectionArgs);
        for (Map<String, Object> row : rows) {
            for (String key : values.keySet()) {
                row.put(key, values.get(key));
            }
        }
        return rows.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Map<String, Object>> rows = rows(uri, selection, selectionArgs);
        // Removes the matching rows and returns their count, which is 0 when none match.
        ROWS.removeAll(rows);
        return rows.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Map<String, Object>> rows = rows(uri, null, null);
        if (rows.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = file(rows.get(0));
        // Creates the parent folders so that a write to a newly inserted entry can create its
        // file.
        file.getParentFile().mkdirs();
        // The mode string, such as r or w, is turned into open flags by
        // ParcelFileDescriptor.parseMode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
