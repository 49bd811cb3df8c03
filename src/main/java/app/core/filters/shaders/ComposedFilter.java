/*
 * Builds one of two filter graphs, chosen by GlConfig.isGles3. On GLES 3 the input runs
 * FilterShader, SigmaOnly(width) and LevelsFilter into slot 1 of a SigmaFilter, with an offset
 * pass (-4) in slot 0. Height becomes that filter's sigma. Otherwise a fixed chain runs from an
 * offset pass (-2) through a SamplingStage to a final offset pass, and width and height are
 * unused.
 */
package app.core.filters.shaders;

import android.content.Context;
import app.core.common.util.GlConfig;
import app.gl.engine.scene.FilterGroup;
import app.gl.engine.scene.pass.OffsetPass;
import app.gl.engine.scene.sampling.SamplingStage;

public class ComposedFilter extends FilterGroup {

    /**
     * Assigned only on the GLES 3 path; it stays null otherwise, so callers must check it.
     */
    public SigmaFilter sigmaFilter;

    public ComposedFilter(Context context, float width, float height) {
        if (GlConfig.isGles3) {
            FilterShader shader = new FilterShader();
            SigmaOnly onlySigma = new SigmaOnly(width);
            LevelsFilter levelsFilter = new LevelsFilter();
            OffsetPass width1 = new OffsetPass(-4.f, 1);
            sigmaFilter = new SigmaFilter();
            sigmaFilter.setSigma(height);
            shader.addChild(onlySigma);
            onlySigma.addChild(levelsFilter);
            width1.addChild(sigmaFilter);
            levelsFilter.addChild(sigmaFilter);
            // Slot 0 takes the offset pass and slot 1 the levels output; swapping them changes
            // which texture the sigma shader reads where.
            sigmaFilter.setInput(width1, 0);
            sigmaFilter.setInput(levelsFilter, 1);
            sigmaFilter.addChild(this);
            setInput(shader);
            setInput(width1);
            // Both intermediate passes are registered as outputs as well as feeding the root.
            setOutput(onlySigma);
            setOutput(levelsFilter);
            setRoot(sigmaFilter);
        } else {
            OffsetPass width1 = new OffsetPass(-2.f, 1);
            SamplingStage filterShader = new SamplingStage(2, 1.0f);
            OffsetPass root = new OffsetPass(-0.f, 1);
            width1.addChild(filterShader);
            filterShader.addChild(root);
            root.addChild(this);
            setInput(width1);
            setOutput(filterShader);
            setRoot(root);
        }

    }
}
