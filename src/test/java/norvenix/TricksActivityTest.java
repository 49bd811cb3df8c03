package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.gallery.ui.AlbumCropActivity;
import com.bramerel.edit.gallery.widget.crop.AlbumCropView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.ads.callbacks.PrivacyDialogFragment;
import app.ads.callbacks.R;
import app.ads.callbacks.ViewIds;
import app.album.image.GuideRegistry;
import app.comic.feature.core.tricks.select.feature.core.TricksSelectFragment;
import app.comic.module.core.main.playtype.result.fragment.PreviewResultFragment;
import app.comic.playtype.fragment.TricksFaceFragment;
import app.common.util.PartnerAppHelper;
import app.common.util.StoreServer;
import app.filter.panel.StickerCacheManager;
import app.torbezo.model.TorbeZoAdapter;

/** The face plays (magic_*): the grow-old page's link opens the play's page, which picks, crops and has the face server work. */
@RunWith(RobolectricTestRunner.class)
public class TricksActivityTest {

  /** The local server of a play that has the face server work, and the completion page it opened. */
  private StoreServer server;
  private ActivityController<CompletePageCoActivity> shown;

  @After
  public void dropSelectorPageAndServer() throws Exception {
    GuideRegistry.selectors.clear();
    if (shown != null) {
      // destroying the page releases its presenter (bus registration)
      shown.pause().stop().destroy();
    }
    if (server != null) {
      server.stop();
    }
  }

  /** The play's page as its function_play link opens it (the grow-old page skips its guide for the plays). */
  private static TricksActivity openPlay(String function) {
    // as the agreed start-up does (AlbumInfo.initAll)
    PartnerAppHelper.init(RuntimeEnvironment.getApplication());
    GrowOldActivity growOld = GrowOldActivityTest.openGrowOldFromLink("function_play?function=" + function);
    Intent play = PickerDriver.nextStarted(TricksActivity.class);
    return Robolectric.buildActivity(TricksActivity.class, play).setup().get();
  }

  /**
   * The picker the play started: the user taps the store's picture and confirms the crop page, or
   * (crop false) goes back; the picker's answer goes back to the play.
   */
  private static void pick(TricksActivity play, boolean crop) {
    ShadowActivity.IntentForResult pickerStart = shadowOf(play).getNextStartedActivityForResult();
    assertEquals(MediaSelectActivity.class.getName(), pickerStart.intent.getComponent().getClassName());
    assertEquals(60001, pickerStart.requestCode);
    MediaSelectActivity picker = PickerDriver.open(pickerStart.intent);
    if (crop) {
      PickerDriver.tap(picker, 0);
      Intent cropStart = shadowOf(picker).getNextStartedActivityForResult().intent;
      assertEquals(AlbumCropActivity.class.getName(), cropStart.getComponent().getClassName());
      AlbumCropActivity cropPage = Robolectric.buildActivity(AlbumCropActivity.class, cropStart).setup().get();
      StoreServer.waitFor(() -> ((AlbumCropView) cropPage.findViewById(album.ViewIds.fl_crop_view)).bitmap != null);
      Finger.tap(cropPage.findViewById(album.ViewIds.iv_finish));
      StoreServer.waitFor(cropPage::isFinishing);
      shadowOf(picker).receiveResult(cropStart, shadowOf(cropPage).getResultCode(), shadowOf(cropPage).getResultIntent());
    } else {
      picker.onBackPressed();
    }
    assertTrue(picker.isFinishing());
    shadowOf(play).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The result page, on the picked picture as the crop page made it (3:4). */
  private static PreviewResultFragment resultPage(TricksActivity play) {
    assertTrue(play.previewFragment.currentFragment instanceof PreviewResultFragment);
    PreviewResultFragment result = (PreviewResultFragment) play.previewFragment.currentFragment;
    String picked = PictureStore.pathOf(Uri.parse(result.getArguments().getString("image_path")));
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(picked, bounds);
    assertEquals(3f / 4f, bounds.outWidth / (float) bounds.outHeight, 0.02f);
    return result;
  }

  /**
   * The detail page's confirm and a cropped pick give the result page; the face server's picture of
   * the pick goes to the completion page, which shows it (past the screens started before: the
   * link's home beneath, the picker).
   */
  private PreviewResultFragment confirmAndShowTheFaceServersPicture(TricksActivity play, TricksSelectFragment detail) {
    Finger.tap(detail.getView().findViewById(ViewIds.tvTransformation));
    pick(play, true);
    PreviewResultFragment resultPage = resultPage(play);
    // the result page asks for the privacy agreement, and continue goes on
    PrivacyDialogFragment privacy = (PrivacyDialogFragment) play.getSupportFragmentManager().findFragmentByTag("UploadPrivacyDialog");
    Finger.tap(privacy.getView().findViewById(R.id.tv_continue));
    assertNull(play.getSupportFragmentManager().findFragmentByTag("UploadPrivacyDialog"));
    while (shadowOf(play).getNextStartedActivity() != null) {
    }
    StoreServer.runFor(() -> shadowOf(play).peekNextStartedActivity() != null);
    Intent complete = PickerDriver.nextStarted(CompletePageCoActivity.class);
    File result = new File(complete.getStringExtra("image_path"));
    assertTrue(result.isFile());
    Bitmap grey = BitmapFactory.decodeFile(result.getPath());
    assertEquals(3f / 4f, grey.getWidth() / (float) grey.getHeight(), 0.02f);
    // the made picture is blue; the face server's is grey
    int pixel = grey.getPixel(grey.getWidth() / 2, grey.getHeight() / 2);
    assertEquals(Color.red(pixel), Color.blue(pixel), 8);
    assertEquals(Color.green(pixel), Color.blue(pixel), 8);
    shown = Robolectric.buildActivity(CompletePageCoActivity.class, complete).setup();
    ImageView image = shown.get().findViewById(com.filter.camera.lite.R.id.co_iv_image);
    StoreServer.waitFor(() -> image.getDrawable() != null);
    assertNotNull(image.getDrawable());
    return resultPage;
  }

  /** The play's second item (id 2, the face server's 3D path) tapped, the pick cropped: the completion page shows the server's picture. */
  private void theSecondItemShowsTheFaceServersPicture(String function) throws Exception {
    PictureStore.install(400, 300);
    server = new StoreServer();
    TricksActivity play = openPlay(function);
    TricksSelectFragment detail = (TricksSelectFragment) play.previewFragment.currentFragment;
    StoreServer.waitFor(() -> detail.baseScale != null);
    Finger.tap(((RecyclerView) detail.getView().findViewById(ViewIds.rvComicType)).findViewHolderForAdapterPosition(1).itemView);
    assertEquals("2", play.previewFragment.tapId);
    confirmAndShowTheFaceServersPicture(play, detail);
  }

  @Test
  @Config(shadows = ShadowFaceDetector.class)
  public void theMagicFacePlaysSecondItemShowsTheFaceServersPicture() throws Exception {
    theSecondItemShowsTheFaceServersPicture("magic_face");
  }

  @Test
  @Config(shadows = ShadowFaceDetector.class)
  public void theMagicAgePlaysSecondItemShowsTheFaceServersPicture() throws Exception {
    theSecondItemShowsTheFaceServersPicture("magic_age");
  }

  /**
   * The fusion play lists the two items of its bundled list (those the store's magic materials
   * hold) with their icons; the second, tapped, and a cropped pick give the result page, whose
   * material the face server works on.
   */
  @Test
  @Config(shadows = ShadowFaceDetector.class)
  public void theFusionPlayListsItsTwoItemsAndShowsTheFaceServersPictureOfAPick() throws Exception {
    // a fresh install: no magic materials kept from before
    StickerCacheManager.INSTANCE.clearAll();
    StickerCacheManager.INSTANCE.getPrefs().edit().remove("material_magic_data_time").commit();
    PictureStore.install(400, 300);
    server = new StoreServer();
    TricksActivity play = openPlay("magic_fusion");
    TricksSelectFragment detail = (TricksSelectFragment) play.previewFragment.currentFragment;
    StoreServer.runFor(() -> detail.baseScale != null);
    RecyclerView list = detail.getView().findViewById(ViewIds.rvComicType);
    assertEquals(2, list.getAdapter().getItemCount());
    TorbeZoAdapter.ViewHolder second = (TorbeZoAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
    Finger.tap(second.itemView);
    StoreServer.waitFor(() -> second.getIcon().getDrawable() != null);
    assertNotNull(second.getIcon().getDrawable());
    assertEquals(View.VISIBLE, detail.getView().findViewById(ViewIds.tvTransformation).getVisibility());
    assertEquals("magic_fusion", confirmAndShowTheFaceServersPicture(play, detail).type);
  }

  @Test
  public void theFaceValuePlayOpensTheResultPageOnTheCroppedPickAndACancelledPickKeepsTheIntro() throws Exception {
    PictureStore.install(400, 300);
    TricksActivity play = openPlay("magic_face_value");
    assertTrue(play.previewFragment.currentFragment instanceof TricksFaceFragment);

    Finger.tap(play.previewFragment.currentFragment.getView().findViewById(ViewIds.tvTransformation));
    pick(play, false);
    assertTrue(play.previewFragment.currentFragment instanceof TricksFaceFragment);

    Finger.tap(play.previewFragment.currentFragment.getView().findViewById(ViewIds.tvTransformation));
    pick(play, true);
    assertEquals("magic_face_value", resultPage(play).type);

    // back from the result page returns to the intro, whose back icon leaves the play
    play.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(play.previewFragment.currentFragment instanceof TricksFaceFragment);
    Finger.tap(play.previewFragment.currentFragment.getView().findViewById(ViewIds.iv_preview_back));
    assertTrue(play.isFinishing());
  }

  @Test
  @Config(shadows = ShadowFaceDetector.class)
  public void theGenderPlayHasTheFaceServerWorkOnTheCroppedPickAndShowsItsPicture() throws Exception {
    PictureStore.install(400, 300);
    server = new StoreServer();
    TricksActivity play = openPlay("magic_gender");
    TricksSelectFragment detail = (TricksSelectFragment) play.previewFragment.currentFragment;
    // the play's items come and the first (female to male) is chosen
    StoreServer.waitFor(() -> detail.baseScale != null);
    assertEquals("6", play.previewFragment.tapId);
    confirmAndShowTheFaceServersPicture(play, detail);

    // back on the result page returns to the play's items
    play.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(play.previewFragment.currentFragment instanceof TricksSelectFragment);
  }
}
