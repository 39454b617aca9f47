/*
 * Walks a file tree recursively for deletion and for size. listFiles returning null marks a plain
 * file. Sizes are summed in bytes, and formatSize turns them into text.
 */
package com.core.lib.utils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and deletion of cache files and folders.
 */
public class FileUtils {

    public static final FileUtils INSTANCE = new FileUtils();

    /** Deletes the folder with everything in it. */
    public void deleteDir(File dir) {
        deleteFile(dir);
    }

    /** Deletes a file, or a folder with everything in it. */
    public void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children go first because a folder can't be deleted while it still holds files; the
        // boolean result is ignored.
        file.delete();
    }

    public long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            // A plain file counts its length, while an empty folder sums to 0 through the loop
            // below.
            return dir.length();
        }
        long size = 0L;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    public long getFileSize(File file) {
        return getFolderSize(file);
    }

    /** 1536 -> "1.50KB". */
    public String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB, so 5 GB stays "5.00GB"
        // rather than moving on.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes print as a whole number, such as 500 giving "500B"; larger units get two decimals
        // with a dot.
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
