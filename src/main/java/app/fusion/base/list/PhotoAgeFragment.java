package app.fusion.base.list;

import app.face.fusion.ui.FaceFusionFragment;

/**
 * The photo age page that {@link app.camera.util.FaceFusionBuilder} makes for "photo_age": the same
 * page as the face fusion one (reads the builder's arguments and the effect's ad settings, shows the
 * blurred picture and then loads the effect's ad).
 */
public class PhotoAgeFragment extends FaceFusionFragment {
}
