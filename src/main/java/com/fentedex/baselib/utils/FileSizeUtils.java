/*
 * Checks whether a file exists and is at least 1024 bytes long, using MediaFileUtils for both
 * tests.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;

import java.util.ArrayList;

public final class FileSizeUtils {
    public static FileSizeUtils instance;

    public FileSizeUtils() {
        new ArrayList<String>();
    }

    /**
     * A missing path returns false without reading its length.
     */
    public static boolean isFileAboveMinSize(String path) {
        if (MediaFileUtils.fileExists(path)) {
            long fileLength = MediaFileUtils.getFileLength(path);
            UserBean userBean = UserManage.cachedUser;
            // The bound is inclusive: exactly 1024 bytes passes and 1023 fails.
            return fileLength >= 1024;
        }
        return false;
    }

}
