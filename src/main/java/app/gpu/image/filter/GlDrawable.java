/*
 * Declares something with a width, a height and its own draw routine.
 */
package app.gpu.image.filter;

public interface GlDrawable {
    /**
     *  宽度
     */
    int getWidth();

    /**
     * 高度
     */
    int getHeight();

    /**
     * 当前可绘制对象的渲染逻辑实现
     */
    void draw();
}
