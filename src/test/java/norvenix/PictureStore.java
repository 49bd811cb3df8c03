package norvenix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A media store holding pictures made in the test (written as PNG files, newest first). */
public class PictureStore extends ContentProvider {
  static final List<String> paths = new ArrayList<>();
  /** The albums other than "Camera" (bucket 1), in the order added (buckets 2, 3, ...). */
  static final List<String> albums = new ArrayList<>();
  /** The album of each picture that is not in "Camera". */
  static final Map<String, String> albumOf = new HashMap<>();

  /** Writes one picture per size (width, height, ...) and serves them as the media store. */
  public static List<String> install(int... sizes) throws IOException {
    paths.clear();
    albums.clear();
    albumOf.clear();
    write(RuntimeEnvironment.getApplication().getCacheDir(), sizes);
    Robolectric.buildContentProvider(PictureStore.class).create("media");
    return new ArrayList<>(paths);
  }

  /** Adds pictures of the sizes to the store in an album of the name (after install); their paths. */
  public static List<String> addAlbum(String album, int... sizes) throws IOException {
    File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), album);
    folder.mkdirs();
    albums.add(album);
    List<String> made = write(folder, sizes);
    for (String path : made) {
      albumOf.put(path, album);
    }
    return made;
  }

  private static List<String> write(File folder, int... sizes) throws IOException {
    List<String> made = new ArrayList<>();
    for (int i = 0; i + 1 < sizes.length; i += 2) {
      File file = new File(folder, "made" + i + ".png");
      Bitmap bitmap = Bitmap.createBitmap(sizes[i], sizes[i + 1], Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.rgb(40 * i, 90, 160));
      try (FileOutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      paths.add(file.getPath());
      made.add(file.getPath());
    }
    return made;
  }

  /** The bucket (album) id of the picture. */
  static long bucketOf(String path) {
    String album = albumOf.get(path);
    return album == null ? 1L : albums.indexOf(album) + 2L;
  }

  @Override public boolean onCreate() { return true; }

  /**
   * Each row answers the asked columns by name (all of them when none are asked); a "_data=?"
   * selection picks the picture at that path, a "bucket_id" one the pictures of that album.
   */
  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    if (projection == null) {
      projection = new String[] {"_id", "_data", "bucket_id", "bucket_display_name", "mime_type", "_display_name"};
    }
    MatrixCursor cursor = new MatrixCursor(projection);
    for (int i = 0; i < paths.size(); i++) {
      String path = paths.get(i);
      if (selection != null && selection.startsWith("_data") && args != null && !path.equals(args[0])) {
        continue;
      }
      if (selection != null && selection.startsWith("bucket_id") && args != null && !String.valueOf(bucketOf(path)).equals(args[0])) {
        continue;
      }
      Object[] row = new Object[projection.length];
      for (int c = 0; c < projection.length; c++) {
        switch (projection[c]) {
          case "_id": row[c] = i + 1L; break;
          case "_data": row[c] = path; break;
          case "bucket_id": row[c] = bucketOf(path); break;
          case "bucket_display_name": row[c] = albumOf.getOrDefault(path, "Camera"); break;
          case "mime_type": row[c] = "image/png"; break;
          case "_display_name": case "title": row[c] = new File(path).getName(); break;
          case "_size": row[c] = new File(path).length(); break;
          default: row[c] = 1000L - i;
        }
      }
      cursor.addRow(row);
    }
    return cursor;
  }

  @Override public String getType(Uri uri) { return null; }
  /** A picture inserted by its path (else given a file named after it) is kept and answered under its row id. */
  @Override public Uri insert(Uri uri, ContentValues values) {
    String path = values.getAsString("_data");
    if (path == null) {
      path = new File(getContext().getCacheDir(), values.getAsString("_display_name") + ".jpg").getPath();
    }
    paths.add(path);
    return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
  }

  /** A row's file, opened for reading or writing. */
  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(new File(pathOf(uri)), ParcelFileDescriptor.parseMode(mode));
  }

  /** The file of a row uri given out by this store. */
  public static String pathOf(Uri uri) {
    return paths.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
  }
  @Override public int delete(Uri uri, String s, String[] a) { return 0; }
  @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
