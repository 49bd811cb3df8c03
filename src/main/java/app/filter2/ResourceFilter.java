/*
 * Applies the 3D texture described by a FilterInfo to the input image, using GLSL ES 3.00 shaders.
 * When no bytes are present, the constructor starts a background read of onLineFilterPath into
 * filterInfo.textureBytes. The GL thread checks for those bytes on each draw, so frames drawn
 * before the read completes get uLoadFinished -1. Each draw creates the texture if needed, uploads
 * the bytes once, binds the texture to unit 3 and sends the load and status flags; onDestroy
 * deletes the texture and re-arms the upload.
 */
package app.filter2;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import bolts.Task;

import java.io.File;

import app.util.LutTextureLoader;
import app.filter2.base.BaseGlFilter;

public class ResourceFilter extends BaseGlFilter {

    public int textureId = -1;
    public boolean needsUpload = true;
    public FilterInfo filterInfo;
    public int inputImageTextureLocation;
    public float percent = 0.7f;
    public int percentLocation;

    public int loadFinished = -1;
    public int loadFinishedLocation = -1;

    public int status = 0;
    public int statusLocation = -1;


    public ResourceFilter(Context context, FilterInfo filterInfo) {
        super(filterInfo.name, getVertexShader(),
                ShaderSources.INSTANCE.getFragmentShaderEs());
        this.filterInfo = filterInfo;
        if (filterInfo.textureBytes == null) {
            bolts.Task.callInBackground(() -> {
                // Runs off the GL thread and only writes the shared FilterInfo; the GL upload
                // happens later, in onDrawArraysPre.
                filterInfo.textureBytes = FileBytesLoader.load(new File(filterInfo.onLineFilterPath)).data;
                return null;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After deletion textureId is -1, so the next draw generates a fresh texture. needsUpload
        // is set again, so the bytes are uploaded into it.
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = -1;
        needsUpload = true;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setPercent(percent);
        GLES20.glUniform1i(statusLocation, status);
    }

    @Override
    public void onInit() {
        super.onInit();
        inputImageTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTextureC");
        percentLocation = GLES20.glGetUniformLocation(getProgram(), "percent");
        loadFinishedLocation = GLES20.glGetUniformLocation(getProgram(), "uLoadFinished");
        statusLocation = GLES20.glGetUniformLocation(getProgram(), "uStatus");
    }

    @Override
    public void onDrawArraysPre() {
        // The check covers both the initial -1 and the value onDestroy leaves.
        if (textureId <= 0) {
            textureId = LutTextureLoader.generateTexture();
        }
        // Unit 3 is made active before loading and binding, so the texture lands on the unit whose
        // index, 3, is given to inputImageTextureC below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        // The upload happens once per texture: needsUpload is cleared after the first successful
        // load and set again when destroy deletes the texture. Later changes to textureBytes are
        // not re-uploaded.
        if (needsUpload && filterInfo.textureBytes != null) {
            LutTextureLoader.loadTexture(textureId, filterInfo.textureBytes);
            needsUpload = false;
            loadFinished = 1;
        }
        GLES30.glBindTexture(GLES30.GL_TEXTURE_3D, textureId);
        GLES20.glUniform1i(inputImageTextureLocation, 3);
        GLES20.glUniform1i(loadFinishedLocation, loadFinished);
        GLES20.glUniform1i(statusLocation, status);
    }

    /**
     * 设置滤镜浓度
     *
     * @param percent [0.0,1.0]
     */
    @Override
    public void setPercent(float percent) {
        // Clamps to 0..1, so 1.5 is stored and sent as 1.
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        this.percent = percent;
        setFloat(percentLocation, percent);
    }

    public static final String getVertexShader() {
        // Uses GLSL ES 3.00 in/out syntax; position passes through unchanged, and only the xy of
        // the texture coordinate is forwarded.
        return "#version 300 es\n"
                + "in vec4 position;\n"
                + "in vec4 inputTextureCoordinate;\n"
                + " \n"
                + "out vec2 textureCoordinate;\n"
                + " \n"
                + "void main()\n"
                + "{\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "}";
    }


}
