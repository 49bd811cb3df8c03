/*
 * Pairs a replaceable shader program with vertex buffers uploaded from a geometry at construction.
 * draw sets alpha on the shader, applies it and hands it to the buffers, which issue the draw
 * call.
 */
package app.gpu.image.filter;

public class ShaderMesh {
    public app.gpu.image.filter.ShaderProgram shader;
    public final app.gpu.image.filter.VertexBuffers buffers;

    public ShaderMesh(java.lang.String name, app.gpu.image.filter.ShaderProgram shader, app.gpu.image.filter.ShapeGeometry geometry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shader, "shader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.shader = shader;
        // VertexBuffers generates and fills GL buffers in its constructor, so building a mesh
        // performs GL calls.
        this.buffers = new app.gpu.image.filter.VertexBuffers(geometry);
    }

    /**
     * A new shader affects later draws only; the buffers stay, as they depend on the geometry
     * alone.
     */
    public final void setShader(app.gpu.image.filter.ShaderProgram dataStreamInput) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataStreamInput, "<set-?>");
        this.shader = dataStreamInput;
    }

    public final app.gpu.image.filter.ShaderProgram getShader() {
        return this.shader;
    }

    public final app.gpu.image.filter.ShapeGeometry getGeometry() {
        return this.buffers.getGeometry();
    }

    public final void draw(int i) {
        // The int goes to setAlpha unchanged; buffers.draw applies the shader a second time.
        this.shader.setAlpha(i);
        this.shader.apply();
        this.buffers.draw(this.shader);
    }
}
