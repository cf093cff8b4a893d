/*
 * Formats byte counts, measures directory trees and deletes their contents. calculateSize resets
 * the shared static totalSize, and accumulateSize adds every file length under the tree into it.
 * One calculation must therefore finish before another starts.
 */
package com.android.xiaojieyx.app.utils;

import java.io.File;
import java.text.DecimalFormat;

public final class FileUtils {
    public static long totalSize = 0;

    //转换为带单位的大小字符串
    public static String formatSize(long size) {
        String m = "GB";
        // Thresholds use integer division, so 1536 bytes gives 1KB as a whole number, while
        // 1,572,864 gives 1.5MB with up to two decimals.
        if (size / (1024 * 1024 * 1024) > 0) {
            m = new DecimalFormat("#.##").format(size / (1024 * 1024 * 1024f)) + m;
        } else if (size / (1024 * 1024) > 0) {
            m = new DecimalFormat("#.##").format(size / (1024 * 1024f)) + "MB";
        } else if (size / (1024) > 0) {
            m = size / 1024 + "KB";
        } else {
            m = size + "B";
        }

        return m;
    }

    /**
     * 递归删除目录下的所有文件
     */
    public static void deleteRecursively(File bf) {
        if (bf == null || !bf.exists())
            return;

        File[] files = bf.listFiles();

        // Files are deleted directly, but a directory is emptied first because File.delete removes
        // only empty directories. bf itself is kept.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                files[i].delete();
            } else {
                deleteRecursively(files[i]);
                files[i].delete();
            }
        }
    }


    //获取大小并转化单位
    public static String getFormattedSize(File file) {
        String size = "";
        if (file == null) {
            size = "0字节";
            return size;
        }

        if (!file.exists()) {
            size = "0字节";
            return size;
        }

        return FileUtils.formatSize(calculateSize(file));
    }

    //获取大小
    public static long calculateSize(File file) {
        totalSize = 0;
        return accumulateSize(file);
    }

    private static long accumulateSize(File file) {
        File[] files = file.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                totalSize += files[i].length();
            } else {
                // The return value is ignored, since nested sizes are already added to totalSize.
                accumulateSize(files[i]);
            }
        }

        return totalSize;
    }


}
