/*
 * Builds, compiles and tears down the whole set of shader programs and keeps a name-to-program-id
 * table for them. init creates the list only while needToInit is set. destroy deletes every
 * program, empties the list and the table, and raises needToInit again, so init and destroy
 * alternate. Only programs that report ready after compiling appear in the table, so a missed
 * lookup means the program is absent or did not become ready.
 */
package app.filter.shader;

import android.util.Log;

import app.filter.shader.blend.SaturationBlendFilter;
import app.graphics.filter.effect.blend.ColorBurnBlendFilter;
import app.graphics.filter.effect.blend.ColorDodgeBlendFilter;
import app.filter.shader.blend.ColorBlendFilter;
import app.graphics.filter.effect.blend.DarkenBlend;
import app.graphics.filter.effect.blend.DarkerColorBlend;
import app.graphics.filter.effect.blend.DifferenceBlendFilter;
import app.graphics.filter.effect.blend.DivideBlend;
import app.graphics.filter.effect.blend.ExclusionBlend;
import app.graphics.filter.effect.blend.HardLightBlend;
import app.graphics.filter.effect.blend.HardMixBlendFilter;
import app.graphics.filter.effect.blend.LightenBlendFilter;
import app.graphics.filter.effect.blend.LighterColorBlendFilter;
import app.graphics.filter.effect.blend.LinearBurnBlend;
import app.graphics.filter.effect.blend.LinearDodgeBlend;
import app.graphics.filter.effect.blend.LinearLightBlendFilter;
import app.graphics.filter.effect.blend.MultiplyBlend;
import app.graphics.filter.effect.blend.NormalBlend;
import app.graphics.filter.effect.blend.OverlayBlendFilter;
import app.graphics.filter.effect.blend.PinLightBlendFilter;
import app.graphics.filter.effect.blend.ScreenBlendFilter;
import app.graphics.filter.effect.blend.SoftLightBlendFilter;
import app.graphics.filter.effect.blend.VividLightBlendFilter;
import app.core.util.Preconditions2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public final class FilterManager
{
    /**
     * Off unless a caller sets it. When on, init and destroy log their state, and init logs each
     * program's readiness.
     */
    public boolean debug;
    public String className;
    public String logTag;
    /**
     * True after construction and after destroy. init clears it, so repeated init calls do nothing
     * until the next destroy.
     */
    public boolean needToInit;
    /**
     * Maps getName results to program ids. Being a Hashtable, it rejects null keys or values with
     * a NullPointerException.
     */
    public final Hashtable<String, Integer> filterMap;
    /**
     * Holds every created program, including ones that did not become ready, so destroy can delete
     * them all.
     */
    public final ArrayList<ShaderProgram> filters;

    public final boolean isDebug() {
        return this.debug;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getLogTag() {
        return this.logTag;
    }

    /**
     * Returns the live table, not a copy, so a caller sees the ids added by init and the clearing
     * done by destroy.
     */
    public final Hashtable<String, Integer> getFilterMap() {
        return this.filterMap;
    }

    // Creates every shader program once and records the program ids of the supported ones by name.
    public final synchronized void init() {
        if (this.isDebug()) {
            Log.w(this.getLogTag(), this.getLogTag() + ' ' + this.getClassName() + " init needToInit = " + this.needToInit);
        }

        if (this.needToInit) {
            // Cleared before the programs are built, so the flag stays false even if a constructor
            // or compile throws later, and a further init call does nothing until destroy runs.
            this.needToInit = false;
            // Each program is constructed here in this fixed order, which is also the order they
            // are compiled in and later deleted in.
            this.filters.add(new BokenBlurFilter());
            this.filters.add(new BrightnessFilter());
            this.filters.add(new ColorBorderFilter());
            this.filters.add(new SolidColorFilter());
            this.filters.add(new ColorDriftFilter());
            this.filters.add(new ContrastFilter());
            this.filters.add(new EraseFilter());
            this.filters.add(new GaussianBlurFilter());
            this.filters.add(new BandShiftGlitchFilter());
            this.filters.add(new GlitchFilter());
            this.filters.add(new GroundTileProgram());
            this.filters.add(new HighlightsFilter());
            this.filters.add(new EdgeFilter());
            this.filters.add(new LookupTableFilter());
            this.filters.add(new Lut3DFilter());
            this.filters.add(new MaskFilter());
            this.filters.add(new MotionBlurFilter());
            this.filters.add(new NoInputProgram());
            this.filters.add(new OneInputFilter());
            this.filters.add(new PixelationFilter());
            this.filters.add(new PointSpriteFilter());
            this.filters.add(new PointFilter());
            this.filters.add(new RadialSpinBlurFilter());
            this.filters.add(new RadialZoomBlurFilter());
            this.filters.add(new SaturationFilter());
            this.filters.add(new ShadowsFilter());
            this.filters.add(new ShapeFilter());
            this.filters.add(new SharpnessFilter());
            this.filters.add(new AppUtils());
            this.filters.add(new ColorBlendFilter());
            this.filters.add(new ColorBurnBlendFilter());
            this.filters.add(new ColorDodgeBlendFilter());
            this.filters.add(new DarkenBlend());
            this.filters.add(new DarkerColorBlend());
            this.filters.add(new DifferenceBlendFilter());
            this.filters.add(new DivideBlend());
            this.filters.add(new ExclusionBlend());
            this.filters.add(new HardLightBlend());
            this.filters.add(new HardMixBlendFilter());
            this.filters.add(new LightenBlendFilter());
            this.filters.add(new LighterColorBlendFilter());
            this.filters.add(new LinearBurnBlend());
            this.filters.add(new LinearDodgeBlend());
            this.filters.add(new LinearLightBlendFilter());
            this.filters.add(new MultiplyBlend());
            this.filters.add(new NormalBlend());
            this.filters.add(new OverlayBlendFilter());
            this.filters.add(new PinLightBlendFilter());
            this.filters.add(new SaturationBlendFilter());
            this.filters.add(new ScreenBlendFilter());
            this.filters.add(new SoftLightBlendFilter());
            this.filters.add(new VividLightBlendFilter());
            Iterator<ShaderProgram> iterator = this.filters.iterator();

            while(iterator.hasNext()) {
                ShaderProgram filter = iterator.next();
                // filter.compile must run before isReady and getProgramId are read.
                filter.compile();
                if (filter.isReady()) {
                    // put replaces any earlier id under the same name, so with duplicate names the
                    // last ready program in list order wins.
                    this.getFilterMap().put(filter.getName(), filter.getProgramId());
                }

                if (this.isDebug()) {
                    Log.d(this.getLogTag(), this.getLogTag() + ' ' + this.getClassName() + ' ' + filter.getName() + " can use = " + filter.isReady());
                }
            }
        }

    }

    /**
     * Deletes every program created by init, ready or not, then returns the manager to its freshly
     * constructed state so the next init rebuilds and recompiles everything. Calling it before
     * init is harmless, because the list is empty and the flag is already true.
     */
    public final void destroy() {
        if (this.isDebug()) {
            Log.w(this.getLogTag(), this.getLogTag() + ' ' + this.getClassName() + " destroy needToInit = " + this.needToInit);
        }

        Iterator<ShaderProgram> iterator = this.filters.iterator();

        while(iterator.hasNext()) {
            ShaderProgram filter = iterator.next();
            filter.delete();
        }

        // Clearing after the delete loop drops the references to deleted programs, and clearing
        // the table stops stale ids from being looked up.
        this.filters.clear();
        this.filterMap.clear();
        this.needToInit = true;
    }

    /**
     * Starts with empty collections, needToInit true and debug false, so nothing is compiled until
     * init is called.
     */
    public FilterManager() {
        String simpleName = FilterManager.class.getSimpleName();
        Preconditions2.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        this.className = simpleName;
        this.logTag = "jdoe";
        this.needToInit = true;
        this.filterMap = new Hashtable<>();
        this.filters = new ArrayList<>();
    }
}
