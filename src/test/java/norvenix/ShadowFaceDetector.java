package norvenix;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's face detector (android.media.FaceDetector, whose native detection Robolectric does
 * not run): it finds one face in every picture, as the face engine stand-in counts every picture
 * with pixels as holding a face.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {

  @Implementation
  protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
    return 1;
  }
}
