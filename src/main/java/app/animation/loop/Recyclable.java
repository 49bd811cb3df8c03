package app.animation.loop;

/**
 * Drawing contract for surface renderers.
 */
public interface Recyclable {

    void draw();

    boolean tryDraw();

    void recycle();

    long getInterval();

}
