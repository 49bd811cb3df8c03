package app.photo.core.ui.cutout.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.common.util.editor.layer.item.Layer;
import app.view.ad.item.overlay.render.RenderSpec;
import material.model.StickerMaterial;
import norvenix.StickerEditor;

/**
 * The template applied to a cutout, as committed by the template panel: the template, the cut's
 * render spec, the background record and a record of every canvas layer at that moment.
 */
public class CutoutResult {
    public StickerMaterial template;
    public RenderSpec spec;
    public LayerRecord background;
    public final List<LayerRecord> layers = new ArrayList<>();
    public String templatePath;

    public static CutoutResult create(CutoutTemplate cutoutTemplate, Context context, StickerEditor editor,
                                      StickerMaterial template, RenderSpec spec, CutoutStickerManager stickers) {
        CutoutResult result = new CutoutResult();
        result.template = template;
        result.spec = spec;
        result.background = cutoutTemplate.layer;
        result.templatePath = template != null ? template.getFilePath() : null;
        if (editor != null) {
            for (Layer layer : editor.getLayersList()) {
                result.layers.add(LayerRecord.create(layer, layer.getId()));
            }
        }
        stickers.getItems().clear();
        stickers.getItems().addAll(result.layers);
        return result;
    }
}
