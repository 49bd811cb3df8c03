/*
 * Base for filters that need two texture coordinate sets: its vertex shader passes the position
 * through unchanged and forwards the xy of two texture coordinate attributes to the fragment
 * stage.
 */
package app.filter.shader;

import app.core.util.Preconditions2;

public class BaseVertexFilter extends OneInputFilter
{
    /**
     * The simple name is checked but not stored, and subclasses keep their own copy.
     */
    public BaseVertexFilter() {
        Preconditions2.checkNotNullExpressionValue(this.getClass().getSimpleName(), "javaClass.simpleName");
    }
    public final String vertexShader = "\n            precision mediump float;\n            \n            attribute vec4 aPosition;\n            \n            attribute vec4 aTextureCoord0;\n            attribute vec4 aTextureCoord1;\n            \n            varying vec2 vTextureCoord0;\n            varying vec2 vTextureCoord1;\n            \n            void main()\n            {\n                gl_Position = aPosition;\n                \n                vTextureCoord0 = aTextureCoord0.xy;\n                vTextureCoord1 = aTextureCoord1.xy;\n            }\n        ";
    @Override
    public String getVertexShader() {
        return vertexShader;
    }
}
