/*
 * Draws a horizontal jitter on one texture: rows inside two thin bands, whose vertical positions
 * follow uOffset, are shifted sideways by a cosine-shaped amount measured in texels of uWidth.
 * Alpha always comes from the unshifted pixel, so the shape's coverage does not move.
 */
package app.filter.shader;

public final class GlitchFilter extends OneInputFilter {
    public final String className = GlitchFilter.class.getSimpleName();
    public final String name = "GlitchB";
    /**
     * Each band reaches 0.01 above and below its centre. Band one is centred at 0.1*uOffset and
     * band two at 0.1 + 0.9*uOffset, so a uOffset of 0.5 gives bands from 0.04 to 0.06 and from
     * 0.54 to 0.56. The outer test limits work to rows between the bottom of band one and the top
     * of band two, and the inner tests pick which band, if any, the row is in. The shift peaks at
     * four texels at a band centre, where the cosine is 1.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uWidth;\n" +
            "            uniform mediump float uOffset;\n" +
            "\n" +
            "            vec4 shake( vec2 tc)\n" +
            "            {\n" +
            "                float pos = 0.0 + uOffset*0.1;\n" +
            "                float bandW = 0.01;    //band width\n" +
            "                vec3 bounds1 = vec3(pos-bandW, pos+bandW, pos);     // band1\n" +
            "                pos = 0.1 + uOffset*0.9;\n" +
            "                vec3 bounds2 = vec3(pos-bandW, pos+bandW, pos);     // band2\n" +
            "\n" +
            "                float texelSize = 1.0/uWidth;\n" +
            "                if (tc.y > bounds1.x && tc.y < bounds2.y)\n" +
            "                {\n" +
            "                    if (tc.y < bounds1.y)\n" +
            "                    {\n" +
            "                        tc.x += texelSize * (cos(abs(tc.y - bounds1.z) * 157.08)) * 4.0;\n" +
            "                    }\n" +
            "                    else if (tc.y > bounds2.x)\n" +
            "                    {\n" +
            "                        tc.x += texelSize * (cos(abs(tc.y - bounds2.z) * 157.08)) * 4.0;\n" +
            "                    }\n" +
            "                }\n" +
            "                vec4 resultColor = texture2D(uTexture0, tc);\n" +
            "    \n" +
            "                resultColor.a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "                return resultColor;\n" +
            "            }\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_FragColor = shake(vTextureCoord0);\n" +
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
    public String getFragmentShader() {
        return fragmentShader;
    }
}
