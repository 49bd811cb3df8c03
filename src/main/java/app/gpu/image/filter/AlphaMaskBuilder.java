/*
 * Declares the setters a mask builder accepts on top of Attributed: alpha, size, offset and
 * transform matrices, and keyed values.
 */
package app.gpu.image.filter;

import app.graphics.curve.geom.Matrix2D;

public interface AlphaMaskBuilder extends Attributed {
    void setValue(Object value, String key);

    void setAlpha(float alpha);

    void setOffset(Matrix2D offset);

    void setSize(int size);

    void setTransform(Matrix2D transform);
}
