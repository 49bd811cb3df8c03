/*
 * Base holder for a GLSL program: subclasses supply sources through the getters, compile() links
 * them through ShaderProgramUtils and stores the id, and delete() releases it. Java fields are
 * hidden rather than overridden, so these getters return this class's own values, label "none" and
 * empty sources, unless a subclass overrides them.
 */
package app.filter.shader;

import android.util.Log;
import app.render.gl.geometry.gles.ShaderProgramUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ShaderProgram {


    public final String logTag = "jdoe";

    public String getName() {
        return label;
    }

    // compile() sets this only after a positive id and delete() clears it, so a failed compile
    // leaves it as it was.
    public boolean ready;
    public boolean debug;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getLogTag() {
        return logTag;
    }

    public final String className = getClass().getSimpleName();

    public String getClassName() {
        return className;
    }

    // -2 while no program is linked
    public int programId = -2;
    public final String label = "none";
    public final String vertexShader = "";
    public final String fragmentShader = "";

    public int getProgramId() {
        return programId;
    }

    public String getVertexShader() {
        return vertexShader;
    }

    public String getFragmentShader() {
        return fragmentShader;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public boolean isReady() {
        return ready;
    }

    // After the release the id returns to the -2 marker and ready is cleared, so isReady() stays
    // false until the next successful compile().
    public void delete() {
        ShaderProgramUtils.INSTANCE.deleteProgram(getProgramId());
        setProgramId(-2);
        setReady(false);
    }

    public void compile() {
        setProgramId(ShaderProgramUtils.INSTANCE.createProgram(getVertexShader(), getFragmentShader()));
        // Any id above zero counts as success, and the log line is written only when debug is set.
        String msg = getProgramId() > 0 ? "ok" : "not ok";

        if (debug) {
            Log.w(getLogTag(), "jdoe " + getClassName() + " shader program: " + getProgramId() + ", " + msg);
        }
        if ((getProgramId() > 0)) {
            setReady(true);
        }
    }
}
