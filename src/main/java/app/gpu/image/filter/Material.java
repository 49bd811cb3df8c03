package app.gpu.image.filter;

/**
 * Something drawn through a shader program, whose uniforms can be set by name.
 */
public interface Material {
    ShaderProgram getShader();
}
