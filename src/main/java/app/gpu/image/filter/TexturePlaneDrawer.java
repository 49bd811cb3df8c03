package app.gpu.image.filter;

/**
 * 封装一个{@link Plane}并为其设置默认配置
 */
public final class TexturePlaneDrawer implements ShaderProgramOwner {
    /**
     * 被封装的平面对象
     */
    public Plane plane;

    /**
     * 创建一个{@code Plane}并为其设置默认的{@code GlShaderFilter}
     */
    public TexturePlaneDrawer() {
        plane = new Plane();
        // Replaces the config set by the Plane constructor with a fresh default one built the same
        // way.
        plane.setShader(new GlShaderFilter(null, null, null, 7, null));
    }

    /**
     * 设置平面的索引
     * @param index 新的索引
     */
    public final void setIndex(int index) {
        plane.getShader().setTextureId(index);
    }

    @Override
    public ShaderProgram getProgram() {
        return plane.getShader();
    }

    /**
     * Draws the texture over the whole current target, fully opaque.
     */
    public final void draw(int texture) {
        setIndex(texture);
        plane.draw(1);
    }
}
