/*
 * Drives a four-pass chain whose geometry comes from the erase show and touch rectangles in the
 * combo data. update turns the show rectangle into output positions and the touch rectangle into
 * 0..1 vertices, shares those positions with inputFilter, and sets the flip and blend settings.
 * render then runs the network-status pass, inputFilter, the blend over the original input and the
 * action-handler pass, in that order.
 */
package app.editor.filter.adjust;

import app.render.gl.geometry.gles.Quad;
import app.render.gl.geometry.gles.Vector2;
import app.filter.OneInputFilter;
import app.graphics.gl.buffer.RenderTarget;

public class MagnifierLayer extends MultiPassRenderNode {
    public OneInputFilter inputFilter = new OneInputFilter();

    public final OneInputFilter getInputFilter() {
        return inputFilter;
    }

    public MagnifierLayer() {
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // With the show rectangle disabled, render passes the input texture straight through.
        setEnabled(getComboData().getOrigin().getErase().getShowRect().isEnabled());

        int iX = getComboData().getOrigin().getErase().getShowRect().getLeft();
        int rectY = getComboData().getOrigin().getErase().getShowRect().getTop();

        int rectW = getComboData().getOrigin().getErase().getShowRect().getWidth();
        int rectH = getComboData().getOrigin().getErase().getShowRect().getHeight();

        // Left and top are the centre, and the half sizes use integer division, so a width of 101
        // spans x - 50 to x + 50.
        float left = iX - rectW / 2;
        float right = iX + rectW / 2;
        float top = rectY + rectH / 2;
        float bottom =  rectY - rectH / 2;

        Quad quad = new Quad(new Vector2(left, bottom), new Vector2(right, bottom),
                new Vector2(left, top), new Vector2(right, top));

        getNetworkStatus().setPositionValues(quad.getRect(getWidth(), getHeight()));

        int offSetX = getComboData().getOrigin().getErase().getTouchRect().getLeft();
        int offsetY = getComboData().getOrigin().getErase().getTouchRect().getTop();

        int offsetW = getComboData().getOrigin().getErase().getTouchRect().getWidth();
        int offsetH = getComboData().getOrigin().getErase().getTouchRect().getHeight();

        // The touch rectangle is centred the same way and scaled to 0..1 with y flipped: in a
        // 1000x1000 layer, a touch at (500, 300) sized 200x200 gives left 0.4, right 0.6, top 0.8
        // and bottom 0.6.
        float offsetLeft = (float) (offSetX - offsetW / 2) / getWidth();
        float offsetRight = (float) (offSetX + offsetW / 2) / getWidth();

        float offsetTop = 1 - (float) (offsetY - offsetH / 2) / getHeight();
        float offsetBottom = 1 - (float) (offsetY + offsetH / 2) / getHeight();

        getNetworkStatus().setVertices(
                new float[]{
                        offsetLeft, offsetBottom,
                        offsetRight, offsetBottom,
                        offsetLeft, offsetTop,
                        offsetRight, offsetTop,
                });

        getInputFilter().setPositionValues(getNetworkStatus().getPositionValues());

        // A positive right value turns on the horizontal flip, and a positive bottom value turns
        // on the vertical flip.
        getInputFilter().setLeftRightFlip(getComboData().getOrigin().getErase().getShowRect().getRight() > 0);
        getInputFilter().setUpDownFlip(getComboData().getOrigin().getErase().getShowRect().getBottom() > 0);

        getBlendNode().setMode(getComboData().getOrigin().getBlend().getBlendMode());
        getBlendNode().setStrength(getComboData().getOrigin().getBlend().getStrength());
    }

    @Override
    public void render(int[] texID, int outWidth, int outHeight) {
        if (isEnabled() == false) {
            setOutputTexId(texID[0]);
            return;
        }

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
        // Mask 8 makes each pass draw into target x, store its texture in y and advance, so the
        // first three passes fill targets 0, 1 and 2.
        process$default(this, getNetworkStatus(), inputTex, bufferCursor, false, 8, null);

        inputTex = new int[1];
        inputTex[0] = bufferCursor.getY();
        process$default(this, inputFilter, inputTex, bufferCursor, false, 8, null);

        inputTex = new int[2];
        inputTex[0] = texID[0];
        inputTex[1] = bufferCursor.getY();
        process$default(this, getBlendNode(), inputTex, bufferCursor, false, 8, null);

        inputTex = new int[1];
        inputTex[0] = bufferCursor.getY();
        // The last pass stays on target 3, and that texture becomes the output.
        process(getActionHandler(), inputTex, bufferCursor, true);

        setOutputTexId(bufferCursor.getY());
    }

    @Override
    public void initPasses() {
        // Appended after the base passes so that init, update, resize and release reach it; the
        // draw order comes from render, not from this list.
        super.initPasses();
        getPasses().add(inputFilter);
    }
}
