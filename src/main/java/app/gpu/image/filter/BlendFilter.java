/*
 * Pairs one blend shader program, built from the given blend mode, with one full-screen quad, and
 * draws that quad through the canvas's render callback after loading the caller's index, alpha
 * mode and alpha into the program.
 */
package app.gpu.image.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BlendFilter {

	public BlendProgram settings;

	public FullScreenQuadBuffers listener;

	public BlendFilter(BlendMode blendMode){
        Intrinsics.checkNotNullParameter(blendMode, "blendMode");
		settings = new BlendProgram(blendMode);
		listener = new FullScreenQuadBuffers();
	}

	public final BlendProgram getSettings() {
		return settings;
	}
	
	public final void draw(final int index,
                           final int alphaMode,
                           final float alpha,
                           OffscreenTarget canvas,
                           boolean inCurrentThread){
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The values are captured on the caller's thread and stored into settings by the callback,
        // together with the draw, when it runs on the canvas thread.
		canvas.render(inCurrentThread, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                runCallback();
                return Unit.INSTANCE;
            }

            public final void runCallback() {
                BlendProgram current = getSettings();
                // Setting the values and drawing happen under one lock on the shared program, so
                // another draw on this filter cannot overwrite index or strength before this quad
                // is drawn.
                synchronized (current) {
                    current.setIndex(index);
                    current.setOffset(alphaMode);
                    current.setStrength(alpha);
                    getListener().draw(current);
                }
            }
        });
	}

	public final FullScreenQuadBuffers getListener() {
		return listener;
	}
	
	
}
