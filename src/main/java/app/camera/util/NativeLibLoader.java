/*
 * Loads a native library through System.loadLibrary, or through a copy extracted from the
 * installed APK into the app's files directory. The copy is used when the system loader fails or
 * when the reported CPU ABI is x86. loadLibrary is the entry point. loadExtractedLibrary reuses a
 * copy found by findLibrary unless the APK is newer, otherwise calls extractLibrary, then loads
 * with System.load or System.loadLibrary. getCpuAbi reads the ABI once through getSystemProperty
 * and caches it in cachedAbi, and extraction reads from the lib folder named by getAbiFolder.
 */
package app.camera.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {
    /**
     * Set on the first getCpuAbi call and returned unchanged afterwards.
     */
    public static String cachedAbi;

    /**
     * Prefers a readable copy in the files directory not older than the APK; otherwise extracts one. If both
     * fail, System.loadLibrary is tried anyway. Any Throwable, including UnsatisfiedLinkError,
     * becomes false.
     */
    public static final boolean loadExtractedLibrary(Context context, String library) {
        // Platform file name of the library; for example "foo" becomes "libfoo.so" on Android. It
        // is used both to search for a copy and as the extracted file's name.
        String path = System.mapLibraryName(library);
        String loadPath = null;
        if (context.getFilesDir() != null) {
            loadPath = findLibrary(path, context.getFilesDir().getAbsolutePath());
            // A copy older than the APK is discarded, so an updated APK gets its library extracted
            // again.
            if (loadPath != null && new File(loadPath).lastModified() < new File(context.getApplicationInfo().publicSourceDir).lastModified()) {
                loadPath = null;
            }
        }
        if (TextUtils.isEmpty(loadPath)) {
            // getFileStreamPath points inside the files directory, the same place findLibrary
            // searched, so the next call can reuse this copy.
            loadPath = extractLibrary(context.getApplicationInfo().publicSourceDir, context.getFileStreamPath(path).getAbsolutePath(), path);
        }
        boolean noExtracted;
        if (!TextUtils.isEmpty(loadPath)) {
            noExtracted = false;
        } else {
            noExtracted = true;
        }
        boolean loaded = true;
        try {
            if (noExtracted) {
                System.loadLibrary(library);
            } else {
                System.load(loadPath);
            }
        } catch (Throwable th) {
            loaded = false;
        }
        return loaded;
    }

    public static boolean loadLibrary(Context context, String library) {
        if (context == null) {
            return false;
        }
        // On x86 the system loader is skipped and the extracted copy is used straight away.
        if ("x86".equals(getCpuAbi())) {
            return loadExtractedLibrary(context, library);
        }
        try {
            System.loadLibrary(library);
            return true;
        } catch (Throwable th) {
            // Any failure of the system loader, including UnsatisfiedLinkError, falls back to the
            // extracted copy.
            return loadExtractedLibrary(context, library);
        }
    }

    public static String getSystemProperty(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // Calls the hidden SystemProperties.get(String) by reflection. Any failure, including
            // a missing class or method, yields null.
            Method getProperty = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class});
            getProperty.setAccessible(true);
            return (String) getProperty.invoke(null, new Object[]{key});
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getCpuAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        String value = getSystemProperty("ro.product.cpu.abi");
        if (TextUtils.isEmpty(value)) {
            // When the property cannot be read, the ABI is taken to be armeabi, and that fallback
            // is cached too.
            value = "armeabi";
        }
        cachedAbi = value;
        return value;
    }

    // Copies the library from the APK's lib folder to destLibPath; returns null on failure.
    public static String extractLibrary(String zipApk, String destLibPath, String libraryName) {
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(zipApk);
            File destFile = new File(destLibPath);
            if (destFile.exists()) {
                // Any earlier copy is removed before the new one is written.
                destFile.delete();
            }
            // Builds an entry path such as lib/armeabi-v7a/libfoo.so. If the entry is missing, the
            // APK is closed and null is returned.
            String zipEntry = "lib/" + getAbiFolder() + "/" + libraryName;
            ZipEntry libZipEntry = zipfile.getEntry(zipEntry);
            if (libZipEntry == null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                }
                return null;
            }
            FileOutputStream fileOutputStream = null;
            InputStream is = null;
            try {
                is = zipfile.getInputStream(libZipEntry);
                fileOutputStream = new FileOutputStream(destLibPath);
                // Copies in 4096-byte chunks until read returns -1 at the end of the entry.
                byte[] b = new byte[4096];
                while (true) {
                    int readCount = is.read(b);
                    if (readCount < 0) {
                        break;
                    }
                    fileOutputStream.write(b, 0, readCount);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                // Passing ownerOnly false makes the file readable and executable by every user,
                // not only by the app.
                destFile.setReadable(true, false);
                destFile.setExecutable(true, false);
            } catch (Exception e5) {
                // An Exception during the copy closes the streams and the APK and returns null.
                // Any other Throwable closes the streams and is rethrown.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (is != null) {
                    is.close();
                }
                try {
                    zipfile.close();
                } catch (IOException e8) {
                }
                return null;
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (is != null) {
                    is.close();
                }
                throw th;
            }
            fileOutputStream.close();
            if (is != null) {
                is.close();
            }
            try {
                zipfile.close();
            } catch (IOException e4) {
            }
            return destLibPath;
        } catch (Exception e11) {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e12) {
                }
            }
            return null;
        } catch (Throwable th2) {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e12) {
                }
            }
            throw th2;
        }
    }

    /**
     * Checks each ':'-separated directory in baseDir and returns the first readable match, or null
     * when baseDir is empty or nothing is readable.
     */
    public static String findLibrary(String findName, String baseDir) {
        if (!TextUtils.isEmpty(baseDir)) {
            for (String path : baseDir.split(":")) {
                File file = new File(path, findName);
                if (file.canRead()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    public static String getAbiFolder() {
        // A fixed folder name, used whatever getCpuAbi reports.
        return "armeabi-v7a";
    }
}
