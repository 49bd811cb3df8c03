/*
 * Fills whatever geometry is drawn with opaque cyan, reading no texture or uniform. The vertex
 * shader copies aPosition to gl_Position unchanged, so vertices must already be in clip space.
 * className comes from getClass(), so a subclass reports its own simple name. The getters override
 * the base versions, which read the base class's hidden fields.
 */
package app.filter.shader;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NoInputProgram extends ShaderProgram {

    public final String className = getClass().getSimpleName();

    @Override
    public String getClassName() {
        return className;
    }

    public final String label = "NoInput";

    @Override
    public String getName() {
        return label;
    }

    public final String vertexShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            attribute vec4 aPosition;\n " +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_Position = aPosition;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    public final String fragmentShader = "\n" +
            "            precision mediump float;\n " +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "            }\n" +
            "        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
