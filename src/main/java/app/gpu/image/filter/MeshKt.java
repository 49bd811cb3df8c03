package app.gpu.image.filter;

public final class MeshKt {
    /**
     * Extension-style accessors forwarding to the node's drawable; each rejects a null node.
     */
    public static final app.gpu.image.filter.GLCanvas getCanvas(app.gpu.image.filter.RenderNode renderNode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderNode, "<this>");
        return renderNode.getDrawable().getCanvas();
    }

    public static final app.gpu.image.filter.GLCanvas getOffscreen(app.gpu.image.filter.RenderNode renderNode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderNode, "<this>");
        return renderNode.getDrawable().getOffscreen();
    }

    public static final app.gpu.image.filter.GLCanvas getShape(app.gpu.image.filter.RenderNode renderNode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderNode, "<this>");
        return renderNode.getDrawable().getShape();
    }
}
