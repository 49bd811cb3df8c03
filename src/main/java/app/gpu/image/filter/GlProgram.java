/*
 * Wraps one GLES 2.0 shader program. Construction compiles a vertex shader and a fragment shader,
 * creates the program and attaches both; after that, attribute locations are requested, link is
 * called, and use binds the program. Attribute indices follow the order in which names are first
 * requested, and GL applies bound locations only at link time, so they must be requested before
 * link. A shader that fails to compile leaves its handle at 0, which hasError reports.
 */
package app.gpu.image.filter;

import android.opengl.GLES20;
import android.util.Log;

import java.util.ArrayList;

import app.gpu.image.GlDebug;
import kotlin.jvm.internal.Intrinsics;

public final class GlProgram {

    public int vertexShader;
    public int fragmentShader;

    public int program;

    public boolean linked;

    public ArrayList<String> attributes = new ArrayList<String>();

    public GlProgram(String vShaderString, String fShaderString) {
        Intrinsics.checkNotNullParameter(vShaderString, "vShaderString");
        Intrinsics.checkNotNullParameter(fShaderString, "fShaderString");
        initShaders(vShaderString, fShaderString);
    }

    /**
     * Returns the compiled shader handle, or 0 on failure. A failed shader is deleted before
     * returning, and its compile log is written only in debug mode.
     */
    public final int loadShader(String strSource, int iType) {
        Intrinsics.checkNotNullParameter(strSource, "strSource");
        int[] compiled = new int[1];
        int iShader = GLES20.glCreateShader(iType);
        GLES20.glShaderSource(iShader, strSource);
        GLES20.glCompileShader(iShader);
        GLES20.glGetShaderiv(iShader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            if (GlDebug.Companion.isDebug()) {
                Log.d("test", Intrinsics.stringPlus("Compilation\n", GLES20.glGetShaderInfoLog(iShader)));
            }
            GLES20.glDeleteShader(iShader);
            return 0;
        }
        return iShader;
    }

    /**
     * Shaders are deleted after a successful link. The program stays attached to them, so GL
     * keeps them until the program goes away. A failed link deletes the shaders and the program.
     */
    public final boolean link() {
        int[] linkStatus = new int[1];
        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // GL reports a failed link as 0; zeroing program afterwards makes use() a no-op.
        if (linkStatus[0] <= 0) {
            if (GlDebug.Companion.isDebug()) {
                Log.d("test", "Linking Failed");
            }
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            GLES20.glDeleteProgram(program);
            program = 0;
            return false;
        }
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // linked is set only here, so a failed link leaves it false.
        linked = true;
        return true;
    }

    public final void use() {
        int i = program;
        if (i != 0) {
            GLES20.glUseProgram(i);
        }
    }

    /**
     * Both shaders are loaded even when the first one fails, and the program is created either
     * way, so callers check hasError before link.
     */
    public final void initShaders(String strVSource, String strFSource) {
        Intrinsics.checkNotNullParameter(strVSource, "strVSource");
        Intrinsics.checkNotNullParameter(strFSource, "strFSource");
        vertexShader = loadShader(strVSource, GLES20.GL_VERTEX_SHADER);
        if (vertexShader == 0) {
            if (GlDebug.Companion.isDebug()) {
                Log.d("test", "Vertex Shader Failed");
            }
        } else if (GlDebug.Companion.isDebug()) {
            Log.d("test", "Vertex Shader Success");
        }

        fragmentShader = loadShader(strFSource, GLES20.GL_FRAGMENT_SHADER);
        if (fragmentShader == 0) {
            if (GlDebug.Companion.isDebug()) {
                Log.d("test", "Fragment Shader Failed");
            }
        } else if (GlDebug.Companion.isDebug()) {
            Log.d("test", "Fragment Shader Success");
        }

        program = GLES20.glCreateProgram();

        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
    }


    public final int getUniformLocation(String uniformName) {
        Intrinsics.checkNotNullParameter(uniformName, "uniformName");
        // GL returns -1 when the linked program has no active uniform by that name.
        return GLES20.glGetUniformLocation(program, uniformName);
    }

    public final int getAttribLocation(String attributeName) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        // A new name gets the next list index and is bound to it; a repeated name returns its
        // earlier index without rebinding, e.g. requesting position, texCoord, position yields 0,
        // 1, 0.
        if (!attributes.contains(attributeName)) {
            attributes.add(attributeName);
            int index = attributes.indexOf(attributeName);
            GLES20.glBindAttribLocation(program, index, attributeName);
            return index;
        } else {
            return attributes.indexOf(attributeName);
        }
    }

    /**
     * True when either shader failed to compile, so the program cannot link.
     */
    public final boolean hasError() {
        return vertexShader == 0 || fragmentShader == 0;
    }

    public final boolean isLinked() {
        return linked;
    }

}
