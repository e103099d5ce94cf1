/*
 * Resolves a content Uri to a file. queryFilePath reads the _data column through the content
 * resolver and returns null when there is no row or the column is missing. copyUriToCache copies
 * the Uri's bytes into the app cache directory under its display name and returns the copy's path.
 * It catches every exception and returns null.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class MediaQueryHelper {
	public static String queryFilePath(Activity activity, Uri uri, String selection, String[] selectionArgs) {
		String path = null;
		String column = "_data";
		try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
				// _data column. The catch below turns that into a null return.
				int columnIndex = cursor.getColumnIndexOrThrow(column);
				path = cursor.getString(columnIndex);
				cursor.close();
			}
			if (cursor != null) cursor.close();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return path;
	}


	public static String copyUriToCache(Activity activity, Uri uri) {
		try (Cursor returnCursor = activity.getContentResolver().query(uri, null, null, null, null)) {
			// A null cursor throws NullPointerException here, and the outer catch turns it into a
			// null return.
			int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
			returnCursor.moveToFirst();
			String name = returnCursor.getString(nameIndex);
			// Only the last path segment, so the copy stays inside the cache directory
			File file = new File(activity.getCacheDir(), new File(name).getName());
			// FileOutputStream truncates, so an earlier cached file with the same name is
			// overwritten.
			try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
					FileOutputStream outputStream = new FileOutputStream(file)) {
				int read;
				int maxBufferSize = 1024 * 1024;
				// The buffer is sized from available() but capped at 1 MiB. For example, 300 KiB
				// available gives a 300 KiB buffer. The loop still reads until -1, so larger
				// content is copied in several passes.
				int bufferSize = Math.min(inputStream.available(), maxBufferSize);
				// available() may report 0; a zero-length buffer would never reach the end of the stream
				if (bufferSize <= 0) bufferSize = maxBufferSize;

				final byte[] buffers = new byte[bufferSize];
				while ((read = inputStream.read(buffers)) != -1) {
					outputStream.write(buffers, 0, read);
				}
				returnCursor.close();
				inputStream.close();
				outputStream.close();
				return file.getPath();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
