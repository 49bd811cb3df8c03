package app.common.util;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Host setting for the legacy graphics mode: Robolectric's ImageDecoder shadow has no form of the
 * file-descriptor decoder that SDK 35 calls (with the length), so a picture opened from a file or a
 * content uri (ImageView.setImageURI, ImageDecoder.createSource) decoded to nothing. This form reads
 * the descriptor's bytes and decodes them as the stock shadow decodes a byte array; all else is the
 * stock shadow. Under native graphics the stock native shadow decodes, as on a device.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, shadowPicker = ShadowFileImageDecoder.Picker.class)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

  @Implementation(minSdk = 31)
  protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
      ImageDecoder.Source src) throws IOException {
    // read from where the caller placed the descriptor; it stays open, its owner closes it
    byte[] bytes = new FileInputStream(fd).readAllBytes();
    int size = length < 0 ? bytes.length : (int) Math.min(length, bytes.length);
    return ImageDecoder_nCreateByteArray(bytes, 0, size, src);
  }

  /** Picks this shadow in the legacy graphics mode and the stock native one in the native mode. */
  public static final class Picker extends GraphicsShadowPicker<Object> {
    public Picker() {
      super(ShadowFileImageDecoder.class, ShadowNativeImageDecoder.class);
    }
  }
}
