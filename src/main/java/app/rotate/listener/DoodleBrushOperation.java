package app.rotate.listener;

import app.main.core.feature.graffiti.GraffitiView;

/**
 * What the doodle brush panel drives: its start, the brush width (the slider), the colour, the
 * pen (hand or eraser), the slider drag and closing or confirming the doodle.
 */
public interface DoodleBrushOperation {

    void start();

    void close();

    void confirm();

    /** The brush width in pixels. */
    void setAngle(int width);

    void startDrag();

    void stopDrag();

    /** The brush colour. */
    void setSize(int color);

    /** The pen the canvas draws with. */
    void setPresenter(GraffitiView.Pen pen);
}
