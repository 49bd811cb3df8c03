/*
 * Exposes the ShaderProgram held by any implementing object.
 */
package app.gpu.image.filter;

public interface ShaderProgramOwner {
    ShaderProgram getProgram();
}
