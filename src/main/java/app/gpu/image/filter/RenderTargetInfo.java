package app.gpu.image.filter;

/**
 * Size and format of a target, plus a flush step.
 */
public interface RenderTargetInfo {
    int getFormat();

    int getHeight();

    int getWidth();

    void flush();
}
