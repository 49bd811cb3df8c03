/*
 * Draws points in solid opaque cyan at positions given in pixel coordinates, with the point size
 * and an optional vertical flip set by uniforms. Unlike the other filters, it extends
 * ShaderProgram directly, supplies both shaders and reads no texture.
 */
package app.filter.shader;

public class PointFilter extends ShaderProgram {
    public final String className = PointFilter.class.getSimpleName();
    public final String name = "PointV0";
    /**
     * Maps pixels to clip space as 2*xy/size - 1, so with uWidth 720, x 0 lands at -1, 360 at 0
     * and 720 at 1. When uUpDownFlip is above 0, y is first replaced by uHeight - y. Depth is
     * fixed at 0 with w 1.
     */
    public final String vertexShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            attribute vec4 aPosition;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uPointSize;\n" +
            "            uniform int uUpDownFlip;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec2 originXY = aPosition.xy;\n" +
            "                if (uUpDownFlip > 0) originXY.y = uHeight - originXY.y;\n" +
            "                vec2 xy = 2.0*originXY/vec2(uWidth, uHeight)-vec2(1.0);\n" +
            "                gl_Position.xy = xy;\n" +
            "                gl_Position.zw = vec2(0.0, 1.0);\n" +
            "                gl_PointSize = uPointSize;\n" +
            "            }\n" +
            "        ";
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "            }\n" +
            "        ";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
