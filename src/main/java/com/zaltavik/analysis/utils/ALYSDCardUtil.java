/*
 * Finds a directory on external storage and caches it in a static field for every later call. On
 * KitKat and later it asks StorageManager, by reflection, for a removable volume and builds the
 * app's Android/data/<package>/files path there, creating it when missing. Earlier releases parse
 * the output of the mount command instead. When neither yields a path, the obb directory and then
 * the external cache directory are tried. Failures along the way are printed and become null
 * rather than being thrown.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.zaltavik.analysis.strings.StringTable;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;

public class ALYSDCardUtil {
    /**
     * Set only to non-empty paths, so once it is set every later call returns it without touching
     * storage again.
     */
    private static String cachedSdPath = null;

    // Returns the path of the first storage volume whose removable flag matches, looked up via reflection.
    private static String getVolumePath(Context context, boolean removable) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            // The class and method names come from StringTable. Any lookup or invocation failure
            // falls into the catch blocks and yields null.
            Class<?> volumeClass = Class.forName(StringTable.VOLUME_CLASS_NAME);
            Method getVolumeList = storageManager.getClass().getMethod(StringTable.GET_VOLUME_LIST_METHOD);
            Method getPath = volumeClass.getMethod(StringTable.GET_PATH_METHOD);
            Method isRemovable = volumeClass.getMethod(StringTable.IS_REMOVABLE_METHOD);
            // The volume list is an array of a type only known reflectively, so
            // java.lang.reflect.Array reads its length and elements.
            Object volumes = getVolumeList.invoke(storageManager);
            int count = Array.getLength(volumes);

            for (int i = 0; i < count; ++i) {
                Object volume = Array.get(volumes, i);
                String path = (String) getPath.invoke(volume);
                boolean volumeRemovable = ((Boolean) isRemovable.invoke(volume)).booleanValue();
                // The first volume whose flag matches wins. Volumes listed after it are never
                // checked.
                if (removable == volumeRemovable) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Also reached when no volume matches the requested flag.
        return null;
    }

    public static String getExternalSDPath(Context context) {
        if (cachedSdPath != null) {
            return cachedSdPath;
        }
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = getSdPathFromStorage(context);
            if (!TextUtils.isEmpty(path)) {
                File dir = new File(path);
                // mkdirs can fail without throwing, so existence is checked again. A path that
                // still does not exist becomes null, which sends control to the fallbacks below.
                if (!dir.exists()) {
                    try {
                        dir.mkdirs();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if (!dir.exists()) {
                        path = null;
                    }
                }
            }
        } else {
            path = getSdPathPreKitKat(context);
        }

        // On the fallback branch path may be null or empty. It is returned as is, uncached, if
        // neither fallback directory exists.
        if (!TextUtils.isEmpty(path)) {
            cachedSdPath = path;
        } else {
            File obbDir = context.getObbDir();
            if (obbDir != null && obbDir.exists()) {
                cachedSdPath = obbDir.getAbsolutePath();
                return cachedSdPath;
            }

            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                cachedSdPath = externalCacheDir.getAbsolutePath();
                return cachedSdPath;
            }
        }

        return path;
    }

    // Parses the output of the "mount" command for writable vold-managed volumes.
    private static HashSet<String> getMountPoints() {
        HashSet<String> mountPoints = new HashSet<>();
        String output = "";

        try {
            // stderr is merged into stdout so both are parsed. Output is read only after the
            // process has exited.
            Process process = new ProcessBuilder().command("mount").redirectErrorStream(true).start();
            process.waitFor();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;

            while ((read = inputStream.read(buffer)) != -1) {
                output = output + new String(buffer, 0, read);
            }

            inputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            for (String line : output.split("\n")) {
                // A line qualifies when, ignoring case, it names vold, one of the listed file
                // systems and rw in that order, and does not mention asec. Example:
                // "/dev/block/vold/179:1 /mnt/ext vfat rw" yields "/mnt/ext".
                if (!line.toLowerCase(Locale.US).contains("asec") && line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    for (String part : line.split(" ")) {
                        // Keeps each token that starts with a slash, except the vold device node.
                        if (part.startsWith("/") && !part.toLowerCase(Locale.US).contains("vold")) {
                            mountPoints.add(part);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Null only if parsing throws. A failed mount command leaves the output empty and
            // gives an empty set.
            return null;
        }

        return mountPoints;
    }

    private static String getSdPathFromStorage(Context context) {
        String volumePath = getVolumePath(context, true);
        if (TextUtils.isEmpty(volumePath)) {
            // With no removable volume found, /sdcard/ is tried as the base instead.
            volumePath = "/sdcard/";
            if (!(new File(volumePath)).exists()) {
                File obbDir = context.getObbDir();
                if (obbDir != null && obbDir.exists()) {
                    File parent = obbDir.getParentFile();
                    // Example: obb dir /s/Android/obb/p has parent /s/Android/obb, which ends in
                    // /obb. The code climbs once more and builds /s/Android/data/p/files.
                    if (parent.getAbsolutePath().endsWith("/obb")) {
                        parent = parent.getParentFile();
                    }

                    if (parent != null && parent.exists()) {
                        return new File(parent, "data/" + context.getPackageName() + "/files").getAbsolutePath();
                    } else {
                        File filesDir = context.getExternalFilesDir(null);
                        return filesDir == null ? null : filesDir.getAbsolutePath();
                    }
                } else {
                    File filesDir = context.getExternalFilesDir(null);
                    return filesDir == null ? null : filesDir.getAbsolutePath();
                }
            } else {
                // The return value is unused, but the call can create the app's external files
                // directory.
                context.getExternalFilesDir(null);
                File filesDir = new File(volumePath, "Android/data/" + context.getPackageName() + "/files");
                return filesDir.getAbsolutePath();
            }
        } else {
            context.getExternalFilesDir(null);
            // Example: volume /storage/x and package p give /storage/x/Android/data/p/files.
            File filesDir = new File(volumePath, "Android/data/" + context.getPackageName() + "/files");
            return filesDir.getAbsolutePath();
        }
    }

    private static String getSdPathPreKitKat(Context context) {
        HashSet<String> mountPoints = getMountPoints();
        String result = null;
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        } else {
            String absolutePath = externalFilesDir.getAbsolutePath();

            // Pick the first mount point that is not the primary external storage.
            for (String mountPoint : mountPoints) {
                // HashSet order is unspecified, so "first" means first in iteration order. A mount
                // point that prefixes the app's files path is skipped.
                if (result == null && !absolutePath.startsWith(mountPoint)) {
                    result = mountPoint;
                }
            }

            if (result != null) {
                return result;
            } else {
                // When no other mount point exists, the app's own external files directory is
                // returned.
                return absolutePath;
            }
        }
    }
}
