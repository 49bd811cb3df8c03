package app.widget.registry;

/**
 * The effect a panel reports through Panel.getParam and an editor receives through
 * EditorHost.setEffect; neither contract reads anything of it.
 */
public class EffectParam {
}
