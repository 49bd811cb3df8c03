package app.editor.filter.adjust;

/**
 * Base of a render pass that draws one quad; it keeps no state of its own.
 */
public class QuadPass {
    public QuadPass() {
    }
}
