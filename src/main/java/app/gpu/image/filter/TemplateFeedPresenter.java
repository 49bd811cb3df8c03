package app.gpu.image.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateFeedPresenter {

	public AdSettings settings;

	public AdListener listener;

	/**
	 * Holds one settings object for the whole presenter; draw() changes it in place.
	 */
	public TemplateFeedPresenter(BlendMode blendMode){
        Intrinsics.checkNotNullParameter(blendMode, "blendMode");
		settings = new AdSettings(blendMode);
		listener = new AdListener();
	}

	public final AdSettings getSettings() {
		return settings;
	}
	
	public final void draw(int index,
                           int alphaMode,
                           float alpha,
                           Canvas2 canvas,
                           boolean inCurrentThread){
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The values are stored on the caller's thread. The callback reads whatever settings hold
        // when it runs on the canvas thread.
        settings.setIndex(index);
		settings.setOffset(alphaMode);
		settings.setStrength(alpha);
		canvas.render(inCurrentThread, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                runCallback();
                return Unit.INSTANCE;
            }

            public final void runCallback() {
                getListener().draw(getSettings());
            }
        });
	}

	public final AdListener getListener() {
		return listener;
	}
	
	
}
