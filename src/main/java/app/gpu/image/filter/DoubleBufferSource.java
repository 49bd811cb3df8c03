/*
 * Supplies a DoubleBuffer through a single getter.
 */
package app.gpu.image.filter;

public interface DoubleBufferSource {
    DoubleBuffer getBuffer();
}
