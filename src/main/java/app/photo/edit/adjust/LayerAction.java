package app.photo.edit.adjust;

/**
 * Action attached to a layer config; None is the value a new LayerConfig starts with.
 */
public enum LayerAction {
    Add,
    Modify,
    Switch,

    Remove,
    RemoveAllCommon,
    ExportAllLayers,
    ExportAllLayersWithoutWatermark,
    ExportOneLayer,
    ExportOneLayerWithoutWatermark,

    None,
}
