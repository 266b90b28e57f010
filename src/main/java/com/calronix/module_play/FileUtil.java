/*
 * Formats byte counts as short size strings, stepping down from the largest unit at 1024-based
 * thresholds; convertNetSize uses compact lowercase suffixes, convertFileSize adds a gigabyte tier
 * and spaced uppercase labels, and VIDEO_SUFFIX is a comma-separated list of video extensions.
 */
package com.calronix.module_play;

public class FileUtil {

    public static final String VIDEO_SUFFIX = "m3u8," +
            "mp4,flv,f4v,webm,m4v,mov,3gp,3g2,rm,rmvb,wmv,avi,asf,mpg,mpeg,mpe,ts,div,dv,divx," +
            "vob,dat,mkv,swf,lavf,cpk,dirac,ram,qt,fli,flc,mod";


    /**
     * 网络流量
     */
    public static String convertNetSize(long size) {
        if (size >= 1024 * 1024) {
            float sizeMb = size * 1f / (1024 * 1024);
            // Values above 100 drop the decimal, so 153600 KB-range input of 157286400 bytes
            // prints as 150m while 1572864 bytes prints as 1.5m.
            return String.format(sizeMb > 100 ? "%.0fm" : "%.1fm", sizeMb);
        } else if (size >= 1024) {
            float sizeKb = size * 1f / 1024;
            return String.format(sizeKb > 100 ? "%.0fk" : "%.1fk", sizeKb);
        }
        return String.format("%db", size);
    }

    /**
     * 文件大小
     */
    public static String convertFileSize(long fileSize) {
        // The constant 1073741824 still fits in an int, and anything at or above it, such as
        // 1610612736 bytes, prints as 1.5 GB.
        if (fileSize * 1f >= 1024 * 1024 * 1024) {
            float sizeG = fileSize * 1f / (1024 * 1024 * 1024);
            return String.format("%.1f GB", sizeG);
        }
        if (fileSize >= 1024 * 1024) {
            float sizeMb = fileSize * 1f / (1024 * 1024);
            return String.format(sizeMb > 100 ? "%.0f M" : "%.1f M", sizeMb);
        } else if (fileSize >= 1024) {
            float sizeKb = fileSize * 1f / 1024;
            return String.format(sizeKb > 100 ? "%.0f K" : "%.1f K", sizeKb);
        }
        return String.format("%d B", fileSize);
    }

}
