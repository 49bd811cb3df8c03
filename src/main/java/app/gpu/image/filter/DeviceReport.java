package app.gpu.image.filter;

/**
 * Size and format of a target, plus a flush step.
 */
public interface DeviceReport {
    int getFormat();

    int getHeight();

    int getWidth();

    void flush();
}
