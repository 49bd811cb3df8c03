// Stand-in for the GL scene-graph filter engine the filters are written against (multi-input filters and
// filter groups wired by slot; neither the tree nor a served library holds it): keeps the graph wiring only, draws nothing.
// The engine's shader text: the stand-in compiles no shader, so it holds none.
package text;

public final class TextProvider {
    private TextProvider() {
    }

    public static String getText() {
        return "";
    }
}
