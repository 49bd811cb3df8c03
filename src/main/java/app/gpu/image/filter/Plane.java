package app.gpu.image.filter;

/**
 * 名为 "Plane" 的 1×1 网格，使用默认的{@code GlShaderFilter}
 */
public final class Plane extends ShaderMesh {
    public Plane() {
        // The mesh is named "Plane" with dimensions 1 by 1.
        super("Plane", new GlShaderFilter(null, null, null, 7, null), new StringDecoder(1, 1));
    }
}
