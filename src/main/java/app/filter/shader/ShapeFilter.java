/*
 * Blends a second texture into the first only outside a circle or a band around a line, with a
 * soft edge, and leaves nearly transparent pixels of the first texture alone. Shape, center,
 * radius and angle come from uniforms in pixel units, and uWidth and uHeight turn texture
 * coordinates into pixels.
 */
package app.filter.shader;

import app.core.util.Preconditions2;

public final class ShapeFilter extends BaseVertexFilter
{
    /**
     * Unlike the sibling filters, name holds the class name returned by getClassName, while
     * shapeName holds the lookup name Shape returned by getName.
     */
    public final String name;

    public final String shapeName;

    @Override
    public String getName() {
        return shapeName;
    }

    public ShapeFilter() {
            String name = ShapeFilter.class.getSimpleName();
            Preconditions2.checkNotNullExpressionValue(name, "javaClass.simpleName");
            this.name = name;
            shapeName = "Shape";
    }

    @Override
    public String getClassName() {
        return name;
    }

    /**
     * checkNeed returns 0 near the shape and 1 far from it, using smoothstep over 0.9 to 1.1 times
     * uRadius. For a circle of radius 100, a distance of 90 gives 0, 100 gives 0.5 and 110 gives
     * 1. For a line, (sin, -cos) is a unit normal, so d is the perpendicular distance from the
     * line through the center at uDegree. Other uShape values give 1 everywhere. Where need is
     * under 0.01 the pixel is kept, or painted green when uTest is 1. Otherwise the second
     * texture, rescaled to the first's alpha, is mixed in by need.
     */
    public final String fragmentShader = "\n            precision highp float;\n            \n            varying highp vec2 vTextureCoord0;\n            varying highp vec2 vTextureCoord1;\n            \n            uniform sampler2D uTexture0;\n            uniform sampler2D uTexture1;\n\n            uniform float uWidth;\n            uniform float uHeight;\n            uniform float uCenterX;\n            uniform float uCenterY;\n            uniform float uRadius;\n            uniform float uDegree;\n            uniform int uShape;\n            uniform int uTest;\n\n            float checkNeed() {\n                float need = 1.0;\n                if (1 == uShape) { // circle\n                    vec2 originWH = vec2(uWidth, uHeight);\n                    vec2 originXY = originWH*vTextureCoord0.xy;\n                    vec2 originC = vec2(uCenterX, uCenterY);\n                    float d = distance(originXY, originC);\n                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n                } else if (2 == uShape) { // line\n                    vec2 originWH = vec2(uWidth, uHeight);\n                    vec2 originXY = originWH*vTextureCoord0.xy;\n                    vec2 originC = vec2(uCenterX, uCenterY);\n                    float rad = radians(uDegree);\n                    float s = sin(rad);\n                    float c = cos(rad);\n                    float A = s;\n                    float B = -c;\n                    float C = c*originC.y - s*originC.x;\n                    float d = abs(A*originXY.x + B*originXY.y + C);\n                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n                }\n                return need;\n            }\n            \n            void main()\n            {\n                vec4 color0 = texture2D(uTexture0, vTextureCoord0);\n                if (0.03 > color0.a) {\n                    gl_FragColor = color0;\n                    return;\n                }\n                float need = checkNeed();\n                if (0.01 > need) {\n                    if (1 != uTest) {\n                        gl_FragColor = color0;\n                    } else {\n                        gl_FragColor = vec4(0.0, color0.a, 0.0, color0.a);\n                    }\n                    return;\n                }\n\n                vec4 color1 = texture2D(uTexture1, vTextureCoord1);\n                color1.rgb = color0.a*color1.rgb/color1.a; \n                color1.a = color0.a;\n                vec4 finalColor = mix(color0, color1, need);\n                finalColor = clamp(finalColor, vec4(0.0), vec4(color0.a));    \n                \n                gl_FragColor = finalColor;\n            }\n        ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
