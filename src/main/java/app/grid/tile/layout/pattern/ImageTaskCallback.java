/*
 * Contract for exporting an image path under a directory and name, with or without a tag, and for
 * saving a bitmap to cache, gallery or file, each save returning a String.
 */
package app.grid.tile.layout.pattern;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public interface ImageTaskCallback {
  void exportImage(
      Context context, String path, int option, String saveDirName, String exportName);

  void exportImageWithTag(
      Context context,
      String path,
      int option,
      String saveDirName,
      String exportName,
      String tag);

  String saveToCache(Bitmap bitmap);

  String saveToGallery(Bitmap bitmap);

  String saveToFile(Bitmap bitmap);

  void onFinish(Activity activity, int position);
}
