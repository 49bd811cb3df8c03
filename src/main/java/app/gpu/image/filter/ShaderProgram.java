package app.gpu.image.filter;

import app.graphics.curve.geom.Matrix2D;

/**
 * A linked GL program with the inputs every filter shader takes: the input texture, its alpha,
 * the position and texture transforms, and named extra uniforms. apply() makes it current and
 * uploads them.
 */
public interface ShaderProgram extends Attributed {
    void setTextureId(int textureId);

    void setAlpha(float alpha);

    void setPositionTransform(Matrix2D matrix);

    void setTextureTransform(Matrix2D matrix);

    void setAttributeValue(Object value, String key);

    int getPositionLoc();

    int getTexCoordLoc();

    void apply();
}
