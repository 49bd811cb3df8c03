package app.common.adapter;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import app.core.media.module.deeplink.TextureCoords;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class ImageUtilsTest {

    @Test
    public void bothFlipsOfTheUnturnedQuadGiveTheHalfTurnAndLeaveTheTableAlone() {
        float[] flipped = ImageUtils.getTextureCoords(Rotation.NORMAL, true, true);

        assertArrayEquals(TextureCoords.ROTATE_180, flipped, 0f);
        assertArrayEquals(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f}, TextureCoords.ROTATE_0, 0f);
    }
}
