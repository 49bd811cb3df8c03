package lib.ext.core.layout.ad.widget;

import android.content.Context;

import app.ad.card.AdSmallCardView;

/**
 * The feed loader's normal short card (its SHOT_NORMAL and SCENES_SHOT_SMALL styles). No layout
 * of its own is in the tree, so it draws the ad as the small short card does.
 */
public class NormalShotAdCardView extends AdSmallCardView {
    public NormalShotAdCardView(Context context) {
        super(context);
    }
}
