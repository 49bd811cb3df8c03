/*
 * Static helpers that reach a DoubleBufferSource's ping-pong buffer and return one of its
 * offscreen targets.
 */
package app.gpu.image.filter;

public final class MeshKt {
    /**
     * Extension-style accessors to the targets of the node's ping-pong buffer; each rejects a null node.
     */
    public static final app.gpu.image.filter.OffscreenTarget getCanvas(app.gpu.image.filter.DoubleBufferSource renderNode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderNode, "<this>");
        return renderNode.getBuffer().getActiveTarget();
    }

    public static final app.gpu.image.filter.OffscreenTarget getOffscreen(app.gpu.image.filter.DoubleBufferSource renderNode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderNode, "<this>");
        return renderNode.getBuffer().getPlainTarget();
    }

    public static final app.gpu.image.filter.OffscreenTarget getShape(app.gpu.image.filter.DoubleBufferSource renderNode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderNode, "<this>");
        // Unlike the other two, this returns the result of flip(), so each call invokes the
        // buffer's flip instead of only reading a target.
        return renderNode.getBuffer().flip();
    }
}
