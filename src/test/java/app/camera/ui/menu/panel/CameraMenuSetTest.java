package app.camera.ui.menu.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.flash.ui.item.CameraToolbarPresenter;
import app.camera.ui.capture.toolbar.menu.item.CameraMenuOption;
import app.camera.util.CameraPrefs;
import app.camera.util.CameraUtils;
import app.promo.ui.tab.model.CropType;

@RunWith(RobolectricTestRunner.class)
public class CameraMenuSetTest {

    static class Toolbar implements MenuPanelView {
        @Override public void onBind(CameraMenuSet cameraMenuSet) { }
        @Override public void onMenuAttached(CyclingMenuItem menu) { }
        @Override public void setProgress(int progress) { }
        @Override public void onMenuSelected(CyclingMenuItem menu) { }
        @Override public void onShow() { }
        @Override public void onUpdate() { }
        @Override public void setMenuEnabled(boolean enabled) { }
    }

    static class Camera implements CameraToolbarPresenter {
        int ratioPosition;
        int flashMode;
        @Override public boolean isShown() { return true; }
        @Override public boolean isReady() { return true; }
        @Override public void setMode(int mode) { }
        @Override public boolean selectMode(int mode) { flashMode = mode; return true; }
        @Override public void toggle() { }
        @Override public void setPosition(int position) { ratioPosition = position; }
        @Override public void refresh() { }
    }

    private CameraMenuSet toolbar;
    private Camera camera;

    @Before
    public void cameraWithFlashAndBothFacings() {
        CameraPrefs.INSTANCE.prefs = null;
        CameraUtils.flashFeature = null;
        FeatureInfo flash = new FeatureInfo();
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        toolbar = new CameraMenuSet(new Toolbar());
        camera = new Camera();
        toolbar.setPresenter(camera);
    }

    @Test
    public void theToolbarOffersFlashTimerRatioAndFacingAndTellsTheCameraTheChosenFlashMode() {
        // toggle first, then flash, timer, ratio, facing
        assertEquals(5, toolbar.getItems().size());
        assertSame(toolbar.flashModeItem, toolbar.getItems().get(1));

        toolbar.flashModeItem.onClick();

        // the second flash option is mode 2 (on)
        assertEquals(2, camera.flashMode);
        assertEquals(1, toolbar.getFlashModeIndex());
    }

    @Test
    public void choosingTheFourByThreeRatioSavesThatCropAndTellsTheCameraItsPosition() {
        int fourByThree = -1;
        for (int i = 0; i < toolbar.cropRatioMenu.getOptions().size(); i++) {
            if (((CameraMenuOption) toolbar.cropRatioMenu.getOptions().get(i)).value == 0) fourByThree = i;
        }
        toolbar.cropRatioMenu.setIndex(1 - fourByThree);
        toolbar.cropRatioMenu.setIndex(fourByThree);

        assertEquals(CropType.CROP_TYPE_3_4, CameraPrefs.getInstance().getCropType());
        assertEquals(fourByThree + 1, camera.ratioPosition);
    }

    @Test
    public void aChosenSquareRatioIsStillChosenWhenTheToolbarIsBuiltAgain() {
        // without the partner app the options are 3:4, then 1:1
        toolbar.cropRatioMenu.setIndex(1);

        CameraMenuSet again = new CameraMenuSet(new Toolbar());

        assertEquals(1, again.cropRatioMenu.getIndex());
        assertEquals(CropType.CROP_TYPE_1_1, CameraPrefs.getInstance().getCropType());
    }

    @Test
    public void choosingTheFiveSecondTimerSetsTheCaptureDelayAndLeavesTheFlashModeAlone() {
        int flashMode = CameraPrefs.getInstance().getFlashMode();

        toolbar.timerMenu.setIndex(2);
        toolbar.timerMenu.getIndex();

        assertEquals(5, CameraPrefs.getInstance().getCaptureDelaySound());
        assertEquals(flashMode, CameraPrefs.getInstance().getFlashMode());
    }
}
