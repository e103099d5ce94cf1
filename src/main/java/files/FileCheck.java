package files;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks on local paths.
 */
public final class FileCheck {
    /**
     * True when the path is not empty and a file or folder is there.
     */
    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }
}
