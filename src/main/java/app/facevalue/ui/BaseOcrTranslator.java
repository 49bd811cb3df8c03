package app.facevalue.ui;

import app.main.base.feature.face.page.base.ui.FaceEffectFlow;

/**
 * The base of the face-effect translators that StyleFactory hands out: the recognise, query and
 * deliver flow of FaceEffectFlow, plus the hooks some effects override (scene id, extra analytics).
 */
public abstract class BaseOcrTranslator extends FaceEffectFlow {
    /** Seconds to wait before asking for the result; 0 asks at once. */
    @Override
    public int getRetryDelay() {
        return 0;
    }

    /** The scene id the effect's request is made with; the effects that send one override it. */
    public int getSceneId() {
        return 0;
    }
}
