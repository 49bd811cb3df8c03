package app.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.face.fusion.ui.FaceFusionFragment;
import app.fusion.base.list.PhotoAgeFragment;
import photo.edit.core.ui.edit.result.CameraResultFragment;

/** The face effect builder picks the page by mode and effect type and hands it the picture. */
@RunWith(RobolectricTestRunner.class)
public class FaceFusionBuilderTest {

    @Test
    public void albumModePicksTheFaceEffectPage() {
        Fragment age = new FaceFusionBuilder().setAlbumMode(true).setExtraType("photo_age")
                .setImagePath("/a.jpg").createFragment();
        assertTrue(age instanceof PhotoAgeFragment);
        assertEquals("/a.jpg", age.getArguments().getString("image_path"));

        // Two faces make the plain fusion the multi-face one; version 2 of grow_old is a fusion type.
        Fragment multi = new FaceFusionBuilder().setAlbumMode(true).setExtraType("face_fusion")
                .setFaceCount(2).createFragment();
        assertTrue(multi instanceof FaceFusionFragment);
        assertEquals("multi_face_fusion", multi.getArguments().getString("extra_type"));
        assertEquals(2, multi.getArguments().getInt("face_count"));
        Fragment old = new FaceFusionBuilder().setAlbumMode(true).setExtraType("grow_old")
                .setFusionType("2").createFragment();
        assertEquals("old_fusion", old.getArguments().getString("extra_type"));

        assertTrue(new FaceFusionBuilder().setExtraType("photo_age").createFragment() instanceof CameraResultFragment);
    }
}
