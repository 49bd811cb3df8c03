/*
 * Owns an ordered list of filter passes and a pool of render targets, and chains the passes by
 * drawing each one into the next target. init registers the passes, initializes them with the
 * shader manager, stores a copy of the combo data and seeds the pool. resize sizes every target
 * and notifies the passes, update forwards the frame delta, and release frees both. render walks a
 * Cursor2 through the pool so that each pass reads the previous pass's texture, and the last
 * pass's texture becomes the output.
 */
package app.editor.filter.adjust;

import java.util.ArrayList;

import app.render.gl.filter.ToggleableOneInputFilter;
import app.filter.RenderFilter;
import app.filter.ToggleOptionBase;
import effect.blend.NormalBlendNode;
import app.filter.shader.FilterManager;
import app.graphics.gl.buffer.RenderTarget;
import app.editor.filter.adjust.model.OriginMask;

public class MultiPassRenderNode extends Node {
    /**
     * Registration order matters only for init, update, resize and release; render names its
     * passes directly.
     */
    public final ArrayList<RenderFilter> passes = new ArrayList<>();
    /**
     * Both stay zero until resize runs, and new targets are allocated at these values.
     */
    public int width, height;
    public boolean isEnabled;
    public OriginMask comboData = new OriginMask(null, null, 3, null);

    /**
     * render draws the i-th pass into target i, and ensureRenderTargets grows the pool as the
     * cursor advances.
     */
    public ArrayList<RenderTarget> renderTargets = new ArrayList<>();

    public ToggleOptionBase getNetworkStatus() {
        return networkStatus;
    }

    public void setWidth(int w) {
        width = w;
    }

    public ToggleOptionBase networkStatus = new ToggleOptionBase();

    public NormalBlendNode blendNode = new NormalBlendNode();

    public int getWidth() {
        return width;
    }

    public ToggleableOneInputFilter actionHandler = new ToggleableOneInputFilter();

    /**
     * Stays -1 until the first render call.
     */
    public int outputTexId = -1;

    public boolean isEnabled() {
        return isEnabled;
    }

    public final int getOutputTexId() {
        return outputTexId;
    }

    public final void setOutputTexId(int texId) {
        outputTexId = texId;
    }

    public ToggleableOneInputFilter getActionHandler() {
        return actionHandler;
    }

    /**
     * Subclasses extend this and call it to keep these three passes. It appends without clearing,
     * so running init twice without release registers every pass twice.
     */
    public void initPasses() {
        getPasses().add(getNetworkStatus());
        getPasses().add(getBlendNode());
        getPasses().add(getActionHandler());
    }

    public void render(int[] texID, int outWidth, int outHeight) {

        if (isEnabled() == false) {
            setOutputTexId(texID[0]);
            return;
        }

        // Existing targets are cleared, not reallocated; an empty pool gets one target allocated
        // at the current size.
        int i = 0;

        for (int last = getRenderTargets().size() - 1; i <= last; i++) {
            getRenderTargets().get(i).clear();
        }

        if (getRenderTargets().isEmpty()) {
            RenderTarget renderTarget = new RenderTarget();
            renderTarget.allocate(getWidth(), getHeight());
            getRenderTargets().add(renderTarget);
        }

        Cursor2 bufferCursor = new Cursor2(0, -1);
        int[] inputTex = new int[1];

        inputTex[0] = texID[0];
        process$default(this, getNetworkStatus(), inputTex, bufferCursor, false, 8, null);

        inputTex = new int[2];
        inputTex[0] = texID[0];
        inputTex[1] = bufferCursor.getY();
        process$default(this, getBlendNode(), inputTex, bufferCursor, false, 8, null);

        inputTex = new int[1];
        inputTex[0] = bufferCursor.getY();
        // Passing true as the last flag keeps the cursor on target 2, whose texture becomes the
        // output.
        process(getActionHandler(), inputTex, bufferCursor, true);

        this.outputTexId = bufferCursor.getY();
    }

    /**
     * The size is stored before reallocating, so targets added later by render or
     * ensureRenderTargets also get the new size.
     */
    public void resize(int w, int h) {
        setWidth(w);
        setHeight(h);

        int i = 0;
        for (int last = getRenderTargets().size() - 1; i <= last; i++) {
            getRenderTargets().get(i).allocate(w, h);
        }

        for (RenderFilter pass : getPasses()) {
            pass.onSizeChanged(w, h);
        }
    }

    /**
     * Stores the result of comboData.copy() instead of the caller's object. An empty pool gets
     * five targets created without allocate, and resize gives them storage.
     */
    public void init(OriginMask comboData, FilterManager shaderManager) {
        initPasses();

        for (RenderFilter pass : getPasses()) {
            pass.init(shaderManager);
        }

        setComboData(comboData.copy());

        if (getRenderTargets().isEmpty()) {
            int i = 0;
            do {
                i++;
                RenderTarget renderTarget = new RenderTarget();
                getRenderTargets().add(renderTarget);
            } while (i < 5);
        }
    }

    public void update(float delta) {
        for (RenderFilter pass : getPasses()) {
            pass.update(delta);
        }
    }

    /**
     * The passes are dropped as well as released, so init has to run again before the node can
     * render passes; the target pool is emptied.
     */
    public void release() {
        for (RenderFilter pass : getPasses()) {
            pass.onRelease();
        }

        getPasses().clear();

        int i = 0;
        for (int last = getRenderTargets().size() - 1; i <= last; i++) {
            getRenderTargets().get(i).release();
        }
        getRenderTargets().clear();
    }

    public OriginMask getComboData() {
        return comboData;
    }

    public void setComboData(OriginMask comboData) {
        this.comboData = comboData;
    }

    public NormalBlendNode getBlendNode() {
        return blendNode;
    }

    public ArrayList<RenderTarget> getRenderTargets() {
        return renderTargets;
    }

    public ArrayList<RenderFilter> getPasses() {
        return passes;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int newHeight) {
        height = newHeight;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Always draws; the fourth argument becomes runPass's last flag, so false advances the cursor
     * after drawing and true keeps it on the target just drawn.
     */
    public final void process(RenderFilter renderFilter, int[] inputTexID, Cursor2 bufferCursor, boolean modify) {
        runPass(true, renderFilter, inputTexID, bufferCursor, modify);
    }

    // Keeps a few spare render targets ahead of the current index.
    public final void ensureRenderTargets(int currentIndex) {
        // Adds five allocated targets when fewer than four remain from currentIndex onward: with
        // five targets, index 1 adds none, while index 2 (5 < 6) brings the pool to ten.
        if (getRenderTargets().size() < currentIndex + 4) {
            int i = 0;
            do {
                RenderTarget renderTarget = new RenderTarget();
                renderTarget.allocate(getWidth(), getHeight());

                getRenderTargets().add(renderTarget);
                i++;
            } while (i < 5);
        }
    }

    /**
     * When modify is false, nothing is drawn and the cursor does not move.
     */
    public final void runPass(boolean modify, RenderFilter renderFilter, int[] inputTexID, Cursor2 bufferCursor, boolean last) {
        if (modify) {
            RenderFilter.draw$default(renderFilter, inputTexID, getRenderTargets().get(bufferCursor.getX()).getFramebufferId(), 0, 4, null);

            // y now holds the texture that the next pass reads as its input.
            bufferCursor.setY(getRenderTargets().get(bufferCursor.getX()).getTextureId());

            if (last) {
                return;
            }

            // Advancing and then topping up the pool ensures that target x exists for the next
            // pass.
            bufferCursor.setX(bufferCursor.getX() + 1);
            ensureRenderTargets(bufferCursor.getX());
        }
    }

    /**
     * x is the index of the target the next pass draws into, and y is the texture from the latest
     * pass (-1 before any pass runs).
     */
    public final static class Cursor2 {
        public int x;
        public int y;

        public Cursor2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public final void setY(int y) {
            this.y = y;
        }

        public final void setX(int x) {
            this.x = x;
        }

        public final int getX() {
            return this.x;
        }

        public final int getY() {
            return this.y;
        }
    }

    /**
     * A non-null obj throws, and bit 8 of mask replaces modify with false, so render's calls draw
     * and then advance.
     */
    public static void process$default(MultiPassRenderNode multiPassRenderNode, RenderFilter renderFilter, int[] inputTexID, Cursor2 bufferCursor, boolean modify, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: process");
        }
        if ((mask & 8) != 0) {
            modify = false;
        }
        multiPassRenderNode.process(renderFilter, inputTexID, bufferCursor, modify);
    }

    /**
     * Bit 1 of mask replaces delta with 0, and a non-null obj throws.
     */
    public static void update$default(MultiPassRenderNode multiPassRenderNode, float delta, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
        }
        if ((mask & 1) != 0) {
            delta = 0.0f;
        }
        multiPassRenderNode.update(delta);
    }

    /**
     * Bits 1, 2 and 4 of mask replace texID, outWidth and outHeight with {-1}, -1 and -1, and a
     * non-null obj throws.
     */
    public static void render$default(MultiPassRenderNode multiPassRenderNode, int[] texID, int outWidth, int outHeight, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
        }
        if ((mask & 1) != 0) {
            texID = new int[]{-1};
        }
        if ((mask & 2) != 0) {
            outWidth = -1;
        }
        if ((mask & 4) != 0) {
            outHeight = -1;
        }
        multiPassRenderNode.render(texID, outWidth, outHeight);
    }
}
