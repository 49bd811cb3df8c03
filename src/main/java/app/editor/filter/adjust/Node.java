/*
 * Empty base type with only a no-argument constructor, extended by MultiPassRenderNode.
 */
package app.editor.filter.adjust;

public class Node {
    public Node() {
    }
}
