/*
 * Draws a fixed background checkerboard without any texture or uniform. The vertex shader passes
 * aPosition straight through, so positions must already be in clip space. The fragment shader
 * picks a tone from gl_FragCoord, the window pixel position, alternating gray 248/255 and darker
 * gray 218/255 in 36-pixel squares.
 */
package app.filter.shader;

@SuppressWarnings({"WeakerAccess", "unused"})
public class GroundTileProgram extends ShaderProgram {

    public final String className = GroundTileProgram.class.getSimpleName();

    public final String label = "GroundTile";


    public final String vertexShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            attribute vec4 aPosition;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_Position = aPosition;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    // The pattern repeats every 72 pixels. A fragment at (10.5, 50.5) has rx 10.5 and ry 50.5,
    // matching neither test, so it gets the darker tone. One at (40.5, 50.5) has both at least 36
    // and gets the lighter one. The red start value is always replaced.
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec2 xy = gl_FragCoord.xy;\n" +
            "                vec4 finalColor = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "                vec4 color0 = vec4(vec3(248.0/255.0), 1.0);\n" +
            "                vec4 color1 = vec4(vec3(218.0/255.0), 1.0);\n" +
            "                float rx = mod(xy.x, 72.0);\n" +
            "                float ry = mod(xy.y, 72.0);\n" +
            "                if ((rx<=36.0 && ry<=36.0) || (rx>=36.0&& ry>=36.0)) {\n" +
            "                    finalColor = color0;\n" +
            "                } else {\n" +
            "                    finalColor = color1;\n" +
            "                }\n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getName() {
        return label;
    }
}
