package app.adid.helper;

import static app.common.util.io.IoUtils.closeQuietly;
import static app.common.util.io.IoUtils.closeReaderQuietly;
import static app.common.util.StringDecoder.decode;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.stats.AppFileStore;

public class FileUtils {

  /**
   * Returns most of the available storage paths for the current system.
   *
   * @return a list of storage paths
   */
  public static ArrayList<String> getStorageVolumePaths(Context context) {
    ArrayList<String> paths = new ArrayList<String>();

    StorageManager mStorageManager
        = (StorageManager) ContextHelper.getSystemService(context, decode(""));

    try {
      Method getVolumeList = StorageManager.class.getMethod(decode(""));
      Method getVolumeState
          = StorageManager.class.getMethod(decode(""), String.class);
      Object[] volumes = (Object[]) getVolumeList.invoke(mStorageManager);
      Class<?> chlass = volumes[0].getClass();

      if (context.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.Q
          && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        Method getPath = chlass.getMethod(decode(""));
        for (Object file : volumes) {
          File realPath = (File) getPath.invoke(file);
          if (realPath != null) {
            paths.add(realPath.getAbsolutePath());
          }
        }
        return paths;
      }

      Method getPath = chlass.getMethod(decode(""));
      for (int i = 0; i < volumes.length; i++) {
        String path = (String) getPath.invoke(volumes[i]);
        String state = (String) getVolumeState.invoke(mStorageManager, path);
        if (decode("").equals(state))
          paths.add(path);
      }
    } catch (Exception ignored) { }

    return paths;
  }

  public static AssetOpener assetOpener;

  static {
    ByteDecoder.decode(new byte[]{-14, 22, 7, 87, 55, 22, 7, 7, 55, -14});
  }

  /**
   * Sets the opener used by {@link #openAsset(Context, String)}; null is ignored.
   */
  public static void setAssetOpener(AssetOpener opener) {
    if (opener != null)
      assetOpener = opener;
  }

  /**
   * Gets an stream to read from an asset.
   *
   * @param context  Context to be used
   * @param filePath the relative path to the file within assets
   * @return an input stream to read from the file
   */
  @Deprecated
  public static InputStream openAsset(Context context, String filePath) throws IOException {
    if (assetOpener == null)
      return context.getAssets().open(filePath);

    InputStream retVal = assetOpener.open(context, filePath);
    if (retVal == null)
      throw new FileNotFoundException(filePath + decode(""));
    return retVal;
  }

  /**
   * Gets the contents of an asset as a String.
   *
   * @param context  Context to be used
   * @param filePath the relative path to the file within assets
   * @return the contents of the asset
   */
  @Deprecated
  public static String readAssetAsString(Context context, String filePath) {
    try {
      return readStreamToString(openAsset(context, filePath));
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Copies the contents of the InputStream into a new file at the indicated location.
   *
   * @param input The data to copy into the file
   * @param file  The file to create and copy the stream into
   * @return true if the stream was successfully copied
   */
  public static boolean writeStreamToFile(InputStream input, File file) {
    boolean success = false;
    OutputStream output = null;
    try {
      if (!file.getParentFile().exists())
        file.getParentFile().mkdirs();
      else if (file.exists())
        file.delete();

      output = new FileOutputStream(file);
      byte[] buffer = new byte[4 * 1024];
      int read;
      while ((read = input.read(buffer)) >= 0)
        output.write(buffer, 0, read);
      success = true;
    } catch (Exception ignored) { }
    finally {
      // a failed flush or close counts as a failed copy
      if (output != null) {
        try {
          output.flush();
        } catch (Exception e) {
          success = false;
        }
        try {
          output.close();
        } catch (Exception e) {
          success = false;
        }
      }
    }

    if (!success)
      file.delete();

    return success;
  }

  /**
   * Copy the contents of this file into another.
   *
   * @param source Data source to read from.
   * @param sink   Data destination to attempt to write to.
   * @return true if the copy succeeded, otherwise false
   */
  public static boolean copyFile(File source, File sink) {
    boolean success = false;
    if (source != null && source.exists()) {
      InputStream input = null;
      try {
        input = new FileInputStream(source);
        success = writeStreamToFile(input, sink);
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        if (input != null) {
          try {
            input.close();
          } catch (Exception ignored) { }
        }
      }
    }

    return success;
  }

  /**
   * Delete a file.
   *
   * @param file File to be deleted.
   * @throws IOException if file cannot be deleted
   */
  public static void deleteFile(File file) throws IOException {
    boolean exist = file.exists();
    if (!file.delete()) {
      if (!exist)
        throw new FileNotFoundException(decode("") + file);

      throw new IOException(decode("") + file);
    }
  }

  /**
   * Delete a directory and all of its contents.
   *
   * @param file The directory to delete.
   * @throws IOException if sth goes wrong due to file issue
   */
  public static void deleteDirectoryContents(File file) throws IOException {
    if (!file.exists())
      throw new IllegalArgumentException(file + decode(""));
    if (!file.isDirectory())
      throw new IllegalArgumentException(file + decode(""));

    IOException exception = null;
    File[] entries = file.listFiles();
    if (entries == null)
      throw new IOException(decode("") + file);

    for (File entry : entries) {
      try {
        deleteEntry(entry);
      } catch (IOException ex) {
        exception = ex;
      }
    }

    if (exception != null)
      throw exception;
  }

  /**
   * Delete a file or directory and its contents.
   *
   * @param file The directory to delete
   * @throws IOException if sth goes wrong due to file issue
   */
  public static void deleteEntry(File file) throws IOException {
    if (file.isDirectory())
      deleteRecursively(file);
    else
      deleteFile(file);
  }

  /**
   * Delete a file or directory and all of its sub-directories.
   *
   * @param file The directory to delete
   * @throws IOException if sth goes wrong due to file issue
   */
  public static void deleteRecursively(File file) throws IOException {
    if (!file.exists())
      return;

    if (file.isDirectory())
      deleteDirectoryContents(file);

    if (!file.delete())
      throw new IOException(decode("") + file + decode(""));
  }

  /**
   * Reads the text of a file, converts it to a string, and returns it.
   *
   * @param file  file to have its contents read as a string
   * @return a String with all of the contents of the file. Will
   * return null if file does not exist or could not be read.
   */
  /**
   * The copy of a config file downloaded from the config server, as text; null when none was
   * downloaded.
   */
  public static String readFile(Context context, String fileName) {
    File file = AppFileStore.getFile(context, fileName);
    return file.isFile() ? readFileToString(file) : null;
  }

  public static String readFileToString(File file) {
    FileInputStream stream = null;
    try {
      stream = new FileInputStream(file);
      return readStreamToString(stream);
    } catch (Exception exc) {
      return null;
    } finally {
      closeQuietly(stream);
    }
  }

  /**
   * Converts the input stream to a String, using the platform default charset.
   *
   * @param stream The data to convert to a string
   * @return a String with all contents of the stream, or null if it could not be read
   */
  public static String readStreamToString(InputStream stream) {
    InputStreamReader reader = null;
    try {
      reader = new InputStreamReader(stream);
      CharArrayWriter writer = new CharArrayWriter();
      char[] buffer = new char[8192];
      int read;
      while ((read = reader.read(buffer)) > 0)
        writer.write(buffer, 0, read);
      return writer.toString();
    } catch (Exception ex) {
      return null;
    } finally {
      closeReaderQuietly(reader);
    }
  }

  public interface AssetOpener {

    InputStream open(Context context, String fileName) throws IOException;

  }
}
