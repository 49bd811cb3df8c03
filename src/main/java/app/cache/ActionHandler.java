package app.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.common.IoUtils;
import app.crash.CrashContext;
import app.cache.CrashHandler;
import app.crash.handler.MemoryDumpReporter;
import app.common.util.StringDecoder;

public class ActionHandler implements Parcelable, CrashContext {
    public class FileStore implements CrashContext.CrashHandlerBase {

        @Override
        public void importFile(@NonNull String name, @NonNull File file) throws IOException {
            IoUtils.copyFile(file, new File(rootDirOf(ActionHandler.this), name));
        }

        @Override
        public File getFile(@NonNull String name) {
            return new File(rootDirOf(ActionHandler.this), name);
        }
    }

    static final int MAX_TEXT_BYTES = 3000 * 1024;  // bytes 单个text最大3MB



    /** 字节形式保存 */
    @VisibleForTesting
    public class MapStore implements CrashContext.EventParams {

        public Map<String, byte[]> byteEntries;

        /** 文本内容 */
        public Map<String, String> headers;

        public MapStore() {
            this.byteEntries = new HashMap<>();
            this.headers = new LinkedHashMap<>();
        }



        public String getHeader(String leadingHead) {
            return headers.get(leadingHead);
        }

        @Override
        public void putHeader(String key, String value) {
            if (key == null) {
                return;
            }
            if (key.contains(StringDecoder.decrypt(""))) {
                key = key.replace(',', ';');
            }
            if (key.contains(StringDecoder.decrypt(""))) {
                key = key.replace('=', '-');
            }

            int length;
            if (value != null && value.contains(StringDecoder.decrypt(""))) {
                value = value.replace(',', ';');
            }

            if (!StringDecoder.decrypt("").equals(key) &&
                    !StringDecoder.decrypt("").equals(key)
                    && value != null && value.length() > (length = 500)) {
                value = value.substring(0, length);
            }

            // headers不允许出现null
            if (value == null) {
                value = StringDecoder.decrypt("");
            }

            // 无需处理键相同的情况，不允许出现键相同情况
            headers.put(key, value);
        }

        @Override
        public void putFile(String fileName, File file) throws FileNotFoundException {
            InputStream fileIs = new FileInputStream(file);
            putStream(fileName, fileIs);
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        public byte[] buildBytes() {
            final StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));

            String number = headers.get(StringDecoder.decrypt(""));
            if (number != null) {
                sb.append(StringDecoder.decrypt(""));
                sb.append(number);
                sb.append(StringDecoder.decrypt(""));
            }

            String model = headers.get(StringDecoder.decrypt(""));
            if (model != null) {
                sb.append(StringDecoder.decrypt(""));
                sb.append(model);
                sb.append(StringDecoder.decrypt(""));
            }

            String sectionValue = headers.get(StringDecoder.decrypt(""));
            if (sectionValue != null) {
                sb.append(StringDecoder.decrypt(""));
                sb.append(sectionValue);
                sb.append(StringDecoder.decrypt(""));
            }

            for (String key : headers.keySet()) {
                String value = headers.get(key);
                // 这几个字段单独添加
                if (key.equals(StringDecoder.decrypt("")) ||
                        key.equals(StringDecoder.decrypt("")) ||
                        key.equals(StringDecoder.decrypt("")) ||
                        key.equals(StringDecoder.decrypt(""))) {
                    continue;
                }
                sb.append(key).append('=').append(value);
                if (sb.charAt(sb.length() - 1) == '\n') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                if (value != null && value.length() >= 15) {
                    sb.append(StringDecoder.decrypt(""));
                }
                else {
                    sb.append(StringDecoder.decrypt(""));
                }
            }
            String finalValue = headers.get(StringDecoder.decrypt(""));
            if (finalValue != null) {
                sb.append(StringDecoder.decrypt(""));
                sb.append(finalValue);
                sb.append("\n");
            }


            // 去除末尾多余的,或者\n
            int len = sb.length() - 1;
            while (len > 0 && sb.charAt(len) == ',' || sb.charAt(len) == '\n') {
                sb.deleteCharAt(len);
                len = sb.length() - 1;
            }

            sb.append('}');
            return sb.toString().getBytes(Charset.forName(StringDecoder.decrypt("")));
        }



        @Override
        public void putStream(String name, @NonNull InputStream input) {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            IoUtils.copy(input, bout);
            putBytes(name, bout.toByteArray());
        }

        @Override
        public void putBytes(String name, byte[] bytes) {
            if (bytes == null) {
                return;
            }

            if (bytes.length > ActionHandler.MAX_TEXT_BYTES) {
                bytes = StringDecoder.decrypt("").getBytes(Charset.forName(StringDecoder.decrypt("")));
            }
            byteEntries.put(name, bytes);
        }

        @Override
        public byte[] getBytes(String name) {
            return byteEntries.get(name);
        }

        @Override
        public void putString(String name, String str) {
            putBytes(name, str.getBytes(Charset.forName(StringDecoder.decrypt(""))));
        }

        public final Map<String, byte[]> getByteEntries() {
            return byteEntries;
        }

        public final Map<String, byte[]> snapshot()
                throws IOException {
            synchronized (this) {
                Map<String, byte[]> copy = new HashMap<>(byteEntries);
                copy.put(StringDecoder.decrypt(""), buildBytes());
                putBytes(StringDecoder.decrypt(""), buildBytes());
                return copy;
            }
        }
    }

    @VisibleForTesting
    public static class CacheHelper {
        public static long expiryMillis = 30L * 24 * 3600 * 1000;  // 2592000000L

        public static long parseTimestamp(String value) {
            if (value == null || value.length() < 15) {
                return 0L;
            }
            try {
                String timestamp;
                int indexOf = value.lastIndexOf('_');
                if (value.endsWith(StringDecoder.decrypt(""))) {
                    timestamp = value.substring(indexOf + 1, value.length() - 4);
                } else {
                    timestamp = value.substring(indexOf + 1);
                }
                return Long.parseLong(timestamp) * 1000;   // 存储值是秒
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
            }

            return 0L;
        }

        @SuppressLint("ApplySharedPref")
        public static String getValue(@NonNull Context appContext, @NonNull String fileName, @Nullable String md5value, @Nullable String md5key,
                               @Nullable CrashContext.StickerInfo strategy) {
            if (strategy == null) {
                return null;
            }
            String name = prefsNameOf(fileName);
            SharedPreferences sp = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            final long currentTimeMillis = System.currentTimeMillis();
            final long expiryDate = currentTimeMillis - expiryMillis;
            String primaryKey = null;
            String fallbackKey = null;

            switch (strategy) {
                case PRIMARY:
                    primaryKey = md5value;
                    break;
                case ALT:
                    primaryKey = md5key;
                    break;
                case BOTH:
                    primaryKey = md5value;
                    fallbackKey = md5key;
                    break;
                case CONCAT:
                    primaryKey = md5value + md5key;
                    break;
            }

            /*
             * 按照strategy取出第一个未过期的值
             */
            for (String itemKey : new String[]{primaryKey, fallbackKey}) {
                if (itemKey == null) {
                    continue;
                }
                String value = sp.getString(itemKey, null);
                if (value == null) {
                    continue;
                }
                long timestamp = parseTimestamp(value);
                if (timestamp > expiryDate) {
                    return value;
                }
                // 删除过期值，立刻写入磁盘
                sp.edit().remove(itemKey).commit();
            }
            return null;
        }

        @VisibleForTesting
        @SuppressLint("ApplySharedPref")
        public static void writeValue(@NonNull Context appContext, @NonNull String prefsType,
                               @Nullable String cacheKey,
                               @Nullable String varyCacheKey,
                               @Nullable CrashContext.StickerInfo strategy,
                               @NonNull String value) {
            if (strategy == null) {
                return;
            }
            String fallbackKey = null;
            switch (strategy) {
                case BOTH:
                    if (TextUtils.isEmpty(varyCacheKey)) varyCacheKey = null;
                    if (!TextUtils.isEmpty(cacheKey)) fallbackKey = cacheKey;
                    cacheKey = varyCacheKey;
                    break;
                case CONCAT:
                    if (TextUtils.isEmpty(varyCacheKey) || TextUtils.isEmpty(cacheKey)) {
                        cacheKey = null;
                    } else {
                        cacheKey += varyCacheKey;
                    }
                    break;
                case PRIMARY:
                    if (TextUtils.isEmpty(cacheKey)) {
                        cacheKey = null;
                    }
                    break;
                case ALT:
                    if (TextUtils.isEmpty(varyCacheKey)) {
                        cacheKey = null;
                    } else {
                        cacheKey = varyCacheKey;
                    }
                    break;
                default:
                    cacheKey = null;
                    break;
            }

            String name = prefsNameOf(prefsType);
            SharedPreferences sp = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            int version = IoUtils.getVersionCode(appContext);
            if (sp.getInt(StringDecoder.decrypt(""), -1) != version) {
                editor.clear();
                editor.putInt(StringDecoder.decrypt(""), version);    // cachevalue version code
            }
            if (sp.getInt(StringDecoder.decrypt(""), 1) != 1) {
                editor.clear();
                editor.putInt(StringDecoder.decrypt(""), 1); // cache structure version code
            }

            if (cacheKey != null) {
                editor.putString(cacheKey, value);
            }
            if (fallbackKey != null) {
                editor.putString(fallbackKey, value);
            }
            editor.commit();  // 立刻写到磁盘
        }

        @NonNull
        public static String prefsNameOf(@NonNull String prefsType) {
            return StringDecoder.decrypt("") + prefsType;
        }

        @VisibleForTesting
        public static String hashBytes(byte[] bytes) {
            return IoUtils.hashBytes(bytes);
        }

        @VisibleForTesting
        public static String stackKey(@Nullable Throwable throwable) {
            if (throwable == null) {
                return null;
            }
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace.length == 0) {
                return null;
            }
            StringBuilder forMD5 = new StringBuilder(describeFrame(stackTrace[0]));
            if (stackTrace.length >= 3) {
                forMD5.append(describeFrame(stackTrace[2]));
            }
            if (stackTrace.length >= 4) {
                forMD5.append(describeFrame(stackTrace[3]));
            }
            return IoUtils.hashString(forMD5.toString());
        }

        @VisibleForTesting
        public static String fileHash(File file) {
            return IoUtils.hashFile(file);
        }

        public static String describeFrame(StackTraceElement traceElement) {
            return traceElement.getClassName()
                    + StringDecoder.decrypt("")
                    + traceElement.getMethodName()
                    + (traceElement.isNativeMethod() ? StringDecoder.decrypt("") :
                    traceElement.getFileName() != null ? StringDecoder.decrypt("") + traceElement.getFileName() + StringDecoder.decrypt("") :
                            StringDecoder.decrypt(""));
        }

        public static String findValue(Context context, String fileName, String md5value, String md5key,
                                       CrashContext.StickerInfo strategy) {
            return getValue(context, fileName, md5value, md5key, strategy);
        }
    };

    @NonNull
    public final File storeFile;

    public final MapStore mapStore;

    public final FileStore fileStore;

    @Nullable
    public final Throwable cause;

    public final File rootDir;

    public Map<String, CrashContext.StickerInfo> prefixStrategies = new HashMap<>();

    /** 名字和哈希值的缓存 */
    public Map<String, String> fileHashes = new HashMap<>();

    public ActionHandler(@NonNull File rootDirectory, @NonNull File crashDir, @Nullable Throwable throwable) {
        this.storeFile = crashDir;
        this.mapStore = new MapStore();
        this.fileStore = new FileStore();
        this.rootDir = rootDirectory;
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        this.cause = throwable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String filePath = storeFile.getAbsolutePath();
        dest.writeString(filePath);
        ObjectOutputStream ois = null;
        try {
            File file = new File(filePath);
            file.getParentFile().mkdirs();    // 可能要创建几个目录
            ois = new ObjectOutputStream(new FileOutputStream(file));
            ois.writeObject(this);
        } catch (IOException ignored) {
            Log.e(StringDecoder.decrypt(""), StringDecoder.decrypt(""), ignored);
        } finally {
            app.common.util.io.IoUtils.closeOutputQuietly(ois);
        }
    }

    @Override
    public void setStrategy(String prefix, CrashContext.StickerInfo strategy) {
        if (strategy == null) {
            prefixStrategies.remove(prefix);
        } else {
            prefixStrategies.put(prefix, strategy);
        }
    }

    public static final Creator<ActionHandler> CREATOR = new Creator<ActionHandler>() {
        @Override
        public ActionHandler createFromParcel(Parcel source) {
            File file = new File(source.readString());
            ObjectInputStream ois = null;
            ActionHandler bean = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(file));
                bean = (ActionHandler) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                app.common.util.io.IoUtils.closeStreamQuietly(ois);
            }
            return bean;
        }

        @Override
        public ActionHandler[] newArray(int size) {
            return new ActionHandler[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ByteArrayPair createRootPair(Context context)
            throws IOException {
        return buildZip(context, false);
    }

    @Override
    public CrashContext.EventParams getMapStore() {
        return mapStore;
    }

    @Override
    public CrashContext.CrashHandlerBase getFileStore() {
        return fileStore;
    }

    public void clearRootDir() {
        try {
            IoUtils.deleteDir(rootDir);
        } catch (IOException ignored) {
        }
    }

    public File getRootDir() {
        return rootDir;
    }


    public ByteArrayPair buildZip(Context context, boolean includeFiles)
            throws IOException {

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ZipOutputStream zipOut = new ZipOutputStream(bout);

        boolean hasCrashLog = false;
        boolean hasMemoryDump = false;

        ZipEntry root = new ZipEntry(StringDecoder.decrypt(""));
        String stackKey = CacheHelper.stackKey(cause);

        // 使用stack key
        if (stackKey != null) {
            root.setComment(StringDecoder.decrypt("") + stackKey);
            fileHashes.put(StringDecoder.decrypt(""), stackKey);
        }
        zipOut.putNextEntry(root);

        if (includeFiles) {
            Pair<String, String> extraHeader;
            File[] files = rootDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    final long size = file.length();
                    if (size <= 0)
                        continue;
                    String name = file.getName();
                    if (MemoryDumpReporter.isDumpName(name)) {
                        hasMemoryDump = true;
                    }
                    if (CrashHandler.isCrashLog(name)) {
                        hasCrashLog = true;
                    }
                    // 配置了Strategy的文件，从缓存里找对应值
                    // 不会删除对应的Strategy
                    extraHeader = applyStrategy(context, name, file, stackKey);
                    if (extraHeader != null) {
                        mapStore.putHeader(extraHeader.first, extraHeader.second);
                    }
                    else {
                        zipOut.putNextEntry(new ZipEntry(entryName(name)));
                        IoUtils.copy(new FileInputStream(file), zipOut);
                        zipOut.closeEntry();
                    }
                }
            }
        }

        String tid = mapStore.getHeader(StringDecoder.decrypt(""));
        if (tid != null) {
            mapStore.putHeader(StringDecoder.decrypt(""), hasCrashLog ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
            mapStore.putHeader(StringDecoder.decrypt(""), hasMemoryDump ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
            if (tid.contains(StringDecoder.decrypt(""))) {
                mapStore.putHeader(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            } else {
                mapStore.putHeader(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
        }

        Map<String, byte[]> byteEntries = mapStore.getByteEntries();
        for (Map.Entry<String, byte[]> bentry : byteEntries.entrySet()) {
            byte[] content = bentry.getValue();
            if (content == null || content.length == 0)
                continue;

            // 配置了Strategy的文件，从缓存里找对应值
            // 不会删除对应的Strategy
            Pair<String, String> extraHeader = applyStrategy(context, bentry.getKey(), content, stackKey);
            if (extraHeader != null) {
                mapStore.putHeader(extraHeader.first, extraHeader.second);
            }
            else {
                zipOut.putNextEntry(new ZipEntry(entryName(bentry.getKey())));
                zipOut.write(content);
                zipOut.closeEntry();
            }
        }

        mapStore.snapshot();

        byte[] headerInfoBt = byteEntries.get(StringDecoder.decrypt(""));
        zipOut.putNextEntry(new ZipEntry(entryName(StringDecoder.decrypt(""))));
        zipOut.write(headerInfoBt);
        zipOut.closeEntry();

        zipOut.flush();
        zipOut.close();
        byte[] ret = bout.toByteArray();
        return new ByteArrayPair(ret, headerInfoBt);
    }

    public void restore(@NonNull Context context, byte[] payload, @NonNull String uid) {

        ByteArrayInputStream bis = new ByteArrayInputStream(payload);
        ZipInputStream zipIn = new ZipInputStream(bis);
        try {
            ZipEntry entry;
            final String destinationDirectory = context.getFilesDir().getCanonicalPath();
            final String stackKey = fileHashes.get(StringDecoder.decrypt(""));
            while ((entry = zipIn.getNextEntry()) != null) {
                String destFileName = new File(destinationDirectory, entry.getName()).getCanonicalPath();  // 处理"../../a"路径攻击
                if (!destFileName.startsWith(destinationDirectory)) {
                    throw new SecurityException(StringDecoder.decrypt("") + entry.getName());
                }

                String fileName = baseName(entry.getName());
                String fileKey = fileHashes.get(fileName);
                for (String filePrefix : prefixStrategies.keySet()) {
                    if (!fileName.startsWith(filePrefix)) {
                        continue;
                    }
                    CrashContext.StickerInfo strategy = prefixStrategies.get(filePrefix);
                    Log.v(StringDecoder.decrypt(""), StringDecoder.decrypt("") + strategy + StringDecoder.decrypt("") + fileName);
                    CacheHelper.writeValue(context, filePrefix, stackKey, fileKey, strategy, uid);
                }
            }
        }
        catch (IOException | SecurityException ignored) {
        }
        finally {
            IoUtils.closeQuietly(zipIn);
            IoUtils.closeQuietly(bis);
        }
    }

    public final Pair<String, String> applyStrategy(Context context, String entryName, Object entryContent, String stackKey) {
        String name = null;
        String entryKey = null;
        String targetKey = null;
        for (String eventPrefix : prefixStrategies.keySet()) {
            if (!entryName.startsWith(eventPrefix)) {
                continue;
            }
            name = eventPrefix;
            CrashContext.StickerInfo strategy = prefixStrategies.get(eventPrefix);
            if (strategy != null) {
                if (strategy == CrashContext.StickerInfo.PRIMARY) {
                    targetKey = CacheHelper.findValue(context, eventPrefix, stackKey, null, CrashContext.StickerInfo.PRIMARY);
                }
                else {
                    // 该值中途可用
                    if (entryKey == null) {
                        if (entryContent instanceof File) {
                            entryKey = CacheHelper.fileHash((File) entryContent);
                        } else {
                            entryKey = CacheHelper.hashBytes((byte[]) entryContent);
                        }
                    }
                    targetKey = CacheHelper.findValue(context, eventPrefix, stackKey, entryKey, strategy);
                }
            }
            if (targetKey != null) {
                break;
            }
        }

        // 如果找到了对应存储键值，则返回特定Header信息
        if (targetKey != null) {
            return Pair.create(StringDecoder.decrypt("") + name, targetKey);
        }

        if (name != null && entryKey != null) {   // !=null means the strategy is not null
            fileHashes.put(entryName, entryKey);
        }
        return null;    // 没有找到对应值
    }

    public final String entryName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return StringDecoder.decrypt("") + fileName;
    }

    public final String baseName(String fileName) {
        if (fileName == null) {
            return null;
        }
        try {
            int sep = fileName.lastIndexOf('/') + 1;
            if (sep == fileName.length())
                return entryName("");
            else
                return fileName.substring(sep);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public static File rootDirOf(ActionHandler handler) {
        return handler.rootDir;
    }

}
