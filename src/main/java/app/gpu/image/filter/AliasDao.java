package app.gpu.image.filter;

/**
 * Source of a DoubleBuffer.
 */
public interface AliasDao {
    DoubleBuffer getBuffer();
}
