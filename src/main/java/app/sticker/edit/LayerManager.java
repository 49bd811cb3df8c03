/*
 * Keeps the sticker editor's layers and the panel list in step: each method builds or updates a
 * layer, hands it to the editor, and records it in layerMap against a panel whose item id comes
 * from findFreeIndex. Stickers loaded from a template pass through computeStickerMatrix, which
 * maps template coordinates onto the editor's background image, and then through applyDataToLayer,
 * which copies their style data and adds them to the editor. prepareTempData snapshots PromoItems
 * into tempData before an edit, and saveModeData/putTempData collect values in pendingData.
 * buildLayerData turns the selected layer and its stack position into enabled or disabled menu
 * entries. The editor must be set before most methods run; the history tracker and picker may stay
 * null.
 */
package app.sticker.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import norvenix.StickerEditor;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.registry.PanelItem;
import app.promo.ui.tab.model.PromoItem;
import app.ui.cutout.picker.CutoutTypePanel;
import app.guide.cutout.TemplateWrapper;
import app.crop.ui.ImageItem;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.view.ad.item.overlay.render.RenderItem;
import app.sticker.model.Sticker;
import app.sticker.model.EditLayer;
import material.model.StickerMaterial;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.BrushLayer;
import app.common.util.editor.layer.item.CutoutSticker;

/**
 * 图层管理类 - 统一管理图层的添加、删除等操作
 */
public class LayerManager {
    // ==================== 核心属性 ====================
    public StickerEditor editor;
    /**
     * Filled only by prepareTempData and storeLayerData, so storeLayerData needs prepareTempData
     * to have run first; clearTempData sets it back to null, after which getTempItem returns null.
     */
    public Map<Layer, PromoItem> tempData;  // 临时存储图层数据（用于编辑操作）
    /**
     * Created lazily by putTempData and dropped whole by clearPendingData; getPendingItem returns
     * null while it is unset.
     */
    public Map<Layer, PromoItem> pendingData;  // 待应用的图层数据
    /**
     * Maps each layer to its panel; placeLayer and createEmptyLayerPanel remove a layer already
     * holding the same panel item id before adding, and findFreeIndex reads the panel ids stored
     * here.
     */
    public Map<Layer, BasePanel> layerMap = new HashMap<>();
    /**
     * Set only when prepareTempData runs for panel id 21100 or 21101, and reset to null at the
     * start of every prepareTempData call.
     */
    public PromoItem backgroundLayerData = null;
    public CutoutTypePanel pickerFragment;
    public StickerHistoryTracker historyTracker;
    public EditPanelRegistry appConfig;  // 应用配置（样式、菜单等）

    /**
     * 构造器注入 EditPanelRegistry
     * @param appConfig 应用配置对象
     */
    public LayerManager(EditPanelRegistry appConfig) {
        // Only the registry is required here; the editor, history tracker and picker are attached
        // later through the setters.
        this.appConfig = appConfig;
    }

    // ==================== 初始化配置 ====================
    /**
     * 设置关联的贴纸编辑器
     */
    public void setStickerView(StickerEditor editor) {
        this.editor = editor;
    }

    /**
     * 设置贴纸历史跟踪器
     */
    public void setHistoryTracker(StickerHistoryTracker historyTracker) {
        this.historyTracker = historyTracker;
    }

    /**
     * 设置裁剪选择器Fragment
     */
    public void setListener(CutoutTypePanel listener) {
        this.pickerFragment = listener;
    }

    // ==================== 核心方法：图层添加 ====================

    /**
     * 创建图层（简化版本）
     */
    public CutoutSticker createLayer(StickerEditor editor, int type, Bitmap bitmap) {
        // Passes no material, no matrix, target index -1 and mirror mode off, so placement follows
        // the selected-layer rule in createLayerFromInfo.
        return createLayerFromInfo(null, null, editor, type, -1, false, bitmap, false);
    }

    /**
     * 创建图片图层（CropImage类型）
     */
    public CutoutSticker createImageLayer(ImageItem crop) {
        // No layer, panel or editor change happens when the crop carries no bitmap; the caller
        // gets null.
        if (crop.bitmap == null) {
            return null;
        }

        PromoItem promoItem = new PromoItem();
        promoItem.type = 1;
        promoItem.badge = crop;
        CutoutSticker layer = new CutoutSticker(promoItem, crop.bitmap);
        layer.initLayer();
        layer.setLayerType(1);

        // 找到合适的图层位置
        int parentType = promoItem.type;
        // With type 1, findFreeIndex starts from 21150, so the first image layer gets 21150 and
        // the next 21151.
        int index = findFreeIndex(parentType);

        // 添加到编辑器并放置到UI
        editor.addLayer(layer);

        // Placement happens after the editor already holds the layer, and placeLayerNow also
        // refreshes the picker list.
        placeLayerNow(layer, index);

        return layer;
    }

    /**
     * 从 StickerInfo 创建图层
     */
    public CutoutSticker createLayerFromInfo(StickerMaterial stickerInfo, Matrix matrix,
                                                       StickerEditor editor, int targetType,
                                                       int targetIndex, boolean applyTransform,
                                                       Bitmap bitmap, boolean isMirrorMode) {

        // 创建 PromoItem
        PromoItem promoItem = new PromoItem();
        // The same type drives three things below: the layer type switch, the panel id from
        // findFreeIndex and the comparison with the selected layer.
        promoItem.type = targetType;
        if (stickerInfo != null) {
            promoItem.subtitle = stickerInfo.getFilePath();
            promoItem.materialId = stickerInfo.getId();
        }

        // 创建 CutoutSticker
        CutoutSticker layer = new CutoutSticker(promoItem, bitmap);
        layer.initLayer();

        // 设置图层类型（类型 0 不设置）
        switch (targetType) {
            case 0:
                break;
            case 3:
                layer.setLayerType(2);
                break;
            case 6:
                layer.setLayerType(3);
                break;
            default:
                layer.setLayerType(1);
                break;
        }

        // 找到合适的图层索引
        int panelType = findFreeIndex(targetType);

        // 应用变换
        if (matrix != null) {
            // With an explicit matrix, the layer goes straight to targetIndex through
            // setLayerIndex instead of addLayer.
            layer.setTransform(matrix);
            editor.setLayerIndex(layer, targetIndex);

        } else {
            // 当前选中图层同类型时，在其位置偏移后放置
            Layer pointerLayer = editor.getHandingLayer();
            if (pointerLayer != null) {
                PromoItem pointerPromoItem = pointerLayer.getItem();
                if (pointerPromoItem != null && pointerPromoItem.type == promoItem.type) {
                    // A same-type selection makes the new layer a copy of its transform shifted 20
                    // units right and down, so it appears beside the selected one and is handed to
                    // setCutout.
                    Matrix pointerFixMatrix = new Matrix(pointerLayer.getMatrix());
                    pointerFixMatrix.postTranslate(20, 20);
                    layer.setTransform(pointerFixMatrix);
                    editor.setCutout(layer);
                } else {
                    editor.addLayer(layer);
                }
            } else {
                editor.addLayer(layer);
            }
        }

        // 添加到 UI
        BasePanel panel = placeLayerNow(layer, panelType);

        // 添加到更新器
        if (isMirrorMode && panel != null) {
            // The request is pushed only in mirror mode; it pairs the new layer with its panel
            // item and operation code 1.
            EditRequestBuilder builder = EditRequestBuilder.create(
                    appConfig.getUpdater(), layer, panel.getItem(), 1);
            appConfig.getUpdater().push(builder);
        }

        return layer;
    }

    // ==================== 核心方法：UI位置放置 ====================

    /**
     * 立即放置图层到UI位置
     *
     * @param layer 要放置的图层
     * @param type  UI类型
     *
     */
    public BasePanel placeLayerNow(Layer layer, int type) {
        return placeLayer(layer, type, true);
    }

    /**
     * 放置图层到UI列表中，替换同类型的旧面板
     *
     * @param layer           要放置的图层
     * @param type            UI类型
     * @param adjustPosition  是否刷新UI列表
     */
    public BasePanel placeLayer(Layer layer, int type, boolean adjustPosition) {
        DefaultPanel panel;

        // 创建 PanelItem
        PanelItem panelItem = new PanelItem(type);
        // Panel id 21102 takes its item from the registry instead of the fresh PanelItem, so it
        // gets no title from the range table below.
        if (type == 21102) {
            panelItem = appConfig.getListItem();
        } else {
            // 设置标题（多语言）
            if (type == 21500) {
                panelItem.titleRes = R.string.s4;
            } else if (type >= 21450) {
                panelItem.titleRes = R.string.a1z;
            } else if (type >= 21400) {
                panelItem.titleRes = R.string.a1c;
            } else if (type >= 21350) {
                panelItem.titleRes = R.string.an7;
            } else if (type >= 21300) {
                panelItem.titleRes = R.string.amo;
            } else if (type >= 21250) {
                panelItem.titleRes = R.string.amq;
            } else if (type >= 21200) {
                panelItem.titleRes = R.string.s2;
            } else {
                panelItem.titleRes = R.string.abh;
            }
        }
        // The panel's pinned flag mirrors the layer's lock state at placement time; buildLayerData
        // refreshes it later.
        panelItem.pinned = layer.isLocked();  // 锁定状态

        panel = new DefaultPanel(panelItem);

        // 删除旧的面板条目
        Layer oldLayer = findLayerForItem(panelItem);
        if (oldLayer != null) {
            layerMap.remove(oldLayer);
        }

        // 新键值
        layerMap.put(layer, panel);

        // 记录历史
        if (historyTracker != null) {
            historyTracker.registerPanel(panel);
        }

        // 刷新UI列表
        if (adjustPosition && pickerFragment != null) {
            pickerFragment.refreshItems();
        }

        return panel;
    }

    /**
     * 移除图层的UI面板
     */
    public void removePanel(BasePanel panel) {
        if (panel == null) {
            return;
        }

        // When no layer matches, the key is null and HashMap.remove(null) changes nothing.
        Layer layerKey = findLayerForItem(panel.getItem());

        layerMap.remove(layerKey);
    }

    /**
     * 为图层创建当前选中项的面板
     */
    public BasePanel createEmptyLayerPanel(CutoutSticker layer) {
        // Takes the registry's S4 item; any layer already holding that panel id is unmapped first,
        // and unlike placeLayer this neither registers history nor refreshes the list.
        PanelItem panelItem = appConfig.getS4Item();
        Layer placeholder = findLayerForItem(panelItem);

        if (placeholder != null) {
            layerMap.remove(placeholder);
        }

        DefaultPanel panel = new DefaultPanel(panelItem);
        layerMap.put(layer, panel);
        return panel;
    }

    /**
     * 从文件添加贴纸图层
     */
    public void addStickerLayer(Sticker sticker, Map<String, StickerMaterial> allInfo,
                                StickerEditor editor, TemplateWrapper model) {
        // A sticker without a file path is skipped entirely and nothing is recorded in allInfo.
        if (TextUtils.isEmpty(sticker.info.getFilePath())) {
            return;
        }

        collectInfo(sticker, allInfo);

        if (TextUtils.isEmpty(sticker.promo.subtitle)) {
            sticker.promo.subtitle = sticker.info.getFilePath();
        }

        // 首先创建背景蒙版
        BitmapSticker maskLayer = createBackgroundMask(sticker, model, editor);
        if (maskLayer == null) {
            return;
        }

        // 应用效果
        maskLayer.setMode(sticker.maskMode);

        // 应用数据
        applyDataToLayer(maskLayer, sticker);
    }

    /**
     * 创建背景蒙版图层
     */
    public BitmapSticker createBackgroundMask(Sticker sticker, TemplateWrapper model,
                                             StickerEditor editor) {
        // A failed decode returns null before anything is placed, so addStickerLayer stops too.
        Bitmap bitmap = Layer.decodeBitmap(sticker.info.getFilePath());
        if (bitmap == null) {
            return null;
        }
        // The bitmap is parked on the sticker so computeStickerMatrix can correct its scale by the
        // decoded width, and it is cleared again once the layer owns it.
        sticker.bitmap = bitmap;

        PromoItem promoItem = sticker.promo.copy();

        // 创建笔刷层作为背景
        BrushLayer brush = new BrushLayer(new PromoItem(), editor.getBackgroundBitmap());
        brush.setTransform(editor.getImageMatrix());

        // 创建 BitmapSticker
        Matrix matrix = computeStickerMatrix(sticker, editor, model);
        BitmapSticker layer = new BitmapSticker(brush, promoItem, bitmap);
        layer.setTransform(matrix);

        // Placed without refreshing the list; the fixed id 21102 replaces whichever layer held
        // that panel before.
        placeLayer(layer, 21102, false);

        // 设置为背景
        editor.getStickerLayout().getStickerView().setBackgroundLayerMask(layer);

        sticker.bitmap = null;
        return layer;
    }

    /**
     * 从 Sticker 创建裁剪图层
     */
    public CutoutSticker createCutoutLayer(Sticker sticker,
                                                    Matrix matrix, StickerEditor editor) {
        // The layer takes over the sticker's bitmap and the field is cleared at once; addSticker
        // has already computed the matrix as an argument, while the bitmap was still set.
        Bitmap bitmap = sticker.bitmap;
        sticker.bitmap = null;

        if (bitmap == null) {
            // Falls back to decoding the file when the sticker carried no preloaded bitmap.
            bitmap = Layer.decodeBitmap(sticker.info.getFilePath());
        }

        if (bitmap == null) {
            return null;
        }

        PromoItem promoItem = sticker.promo.copy();
        CutoutSticker layer = new CutoutSticker(promoItem, bitmap);
        // Same type mapping as createLayerFromInfo, except that type 6 also marks the item
        // flipped.
        switch (promoItem.type) {
            case 0:
                break;
            case 3:
                layer.setLayerType(2);
                break;
            case 6:
                layer.setLayerType(3);
                layer.getItem().flipped = true;
                break;
            default:
                layer.setLayerType(1);
                break;
        }

        int type = findFreeIndex(promoItem.type);

        // The layer is moved to index -1 only when a matrix is given; in every case
        // applyDataToLayer adds the layer to the editor later.
        if (matrix != null) {
            layer.setTransform(matrix);
            editor.setLayerIndex(layer, -1);
        }

        placeLayer(layer, type, false);
        return layer;
    }

    /**
     * 添加贴纸（从 Sticker 对象）
     */
    public void addSticker(Sticker sticker, Map<String, StickerMaterial> allInfo,
                           StickerEditor editor, TemplateWrapper model) {
        // Proceeds when either a bitmap is preloaded or a file path exists.
        if (sticker.bitmap == null && TextUtils.isEmpty(sticker.info.getFilePath())) {
            return;
        }

        collectInfo(sticker, allInfo);

        CutoutSticker layer = createCutoutLayer(sticker,
                computeStickerMatrix(sticker, editor, model), editor);

        if (layer == null) {
            return;
        }

        // 添加第一个子图层
        if (sticker.masks != null) {
            addChild(layer, sticker.masks.get(0), editor, model, allInfo);
        }

        applyDataToLayer(layer, sticker);
    }

    /**
     * 添加子图层
     */
    public void addChild(CutoutSticker parent,
                         Sticker sticker, StickerEditor editor,
                         TemplateWrapper model, Map<String, StickerMaterial> allInfo) {
        if (TextUtils.isEmpty(sticker.info.getFilePath())) {
            return;
        }

        collectInfo(sticker, allInfo);

        // The decoded bitmap is stored on the sticker so computeStickerMatrix below can use its
        // width, and it is cleared only after applyDataToLayer.
        Bitmap bitmap = sticker.bitmap;
        if (bitmap == null) {
            bitmap = Layer.decodeBitmap(sticker.info.getFilePath());
            sticker.bitmap = bitmap;
        }

        if (bitmap == null) {
            return;
        }

        PromoItem promoItem = sticker.promo.copy();

        // Reuses the parent's mask if there is one, otherwise creates it, so a cutout carries at
        // most one mask.
        BitmapSticker layer = parent.getOrCreateMask(bitmap);
        layer.paint();
        layer.setTransform(computeStickerMatrix(sticker, editor, model));
        layer.setItem(sticker.promo.copy());
        layer.setMode(sticker.maskMode);

        // The panel id comes from the child's own promo type, not the parent's.
        int type = findFreeIndex(promoItem.type);

        placeLayer(layer, type, false);

        applyDataToLayer(layer, sticker);
        sticker.bitmap = null;
    }

    /**
     * 将 Sticker 中的样式数据复制到图层并刷新
     */
    public void applyDataToLayer(Layer layer, Sticker sticker) {
        // Each non-null style object is copied into the layer's item through copy(); null fields
        // in the sticker leave the layer's values unchanged, while blend is always overwritten.
        if (sticker.promo.badge != null) {
            layer.getItem().badge = sticker.promo.badge.copy();
        }
        if (sticker.promo.shape != null) {
            layer.getItem().shape = sticker.promo.shape.copy();
        }
        if (sticker.promo.ctaConfig != null) {
            layer.getItem().ctaConfig = sticker.promo.ctaConfig.copy();
        }
        layer.getItem().blend = sticker.promo.blend;
        if (sticker.promo.adjustItem != null) {
            layer.getItem().adjustItem = sticker.promo.adjustItem.copy();
            // 颜色调整变化后需要重建图层位图
            if (layer instanceof BitmapSticker) {
                ((BitmapSticker) layer).updateColorFilter();
            } else if (layer instanceof CutoutSticker) {
                ((CutoutSticker) layer).updateBrush();
            }
        }
        // Every layer passed in is handed to the editor here, which is why the creation methods
        // above do not always add it themselves.
        editor.addLayer(layer);
    }

    /**
     * 根据模板尺寸与背景图计算贴纸在画布上的矩阵
     */
    public final Matrix computeStickerMatrix(Sticker sticker, StickerEditor editor, TemplateWrapper model) {
        // Requires the editor's background bitmap and model.layer to be set; scaleX maps template
        // width to background width, for example 1080 / 540 = 2.
        Matrix imageMatrix = editor.getImageMatrix();
        Bitmap backgroundBitmap = editor.getBackgroundBitmap();
        float scaleX = backgroundBitmap.getWidth() * 1.0F / model.layer.width;
        Matrix matrix = new Matrix(sticker.matrix);
        if (model.layer.flag == 1) {
            float bgHeight = backgroundBitmap.getHeight() * 1.0F;
            EditLayer size = model.layer;
            int templateHeight = size.height;
            float scaleY = bgHeight / templateHeight;
            // 模板宽高比与背景不一致
            if (Math.abs(size.width * 1.0F / templateHeight
                    - backgroundBitmap.getWidth() * 1.0F / backgroundBitmap.getHeight()) > 0.01) {
                float[] src = new float[2];
                float[] dst = new float[2];
                float scale = (scaleX + scaleY) / 2.0F;
                if (sticker.promo.type == 6) {
                    // 铺满背景并居中
                    float max = Math.max(backgroundBitmap.getWidth() * 1.0F / sticker.width,
                            backgroundBitmap.getHeight() * 1.0F / sticker.height);
                    matrix.reset();
                    matrix.postTranslate((backgroundBitmap.getWidth() - sticker.width) / 2.0F,
                            (backgroundBitmap.getHeight() - sticker.height) / 2.0F);
                    matrix.postScale(max, max, backgroundBitmap.getWidth() / 2.0F, backgroundBitmap.getHeight() / 2.0F);
                    matrix.postConcat(imageMatrix);
                    return matrix;
                }
                // Maps the sticker's centre through its template matrix so scaling by the mean of
                // scaleX and scaleY happens about that point.
                src[0] = sticker.width / 2.0F;
                src[1] = sticker.height / 2.0F;
                matrix.mapPoints(dst, src);
                matrix.postScale(scale, scale, dst[0], dst[1]);
                // Shifts the centre as if it were scaled from the origin on each axis separately;
                // with centre 100, 50, scaleX 2 and scaleY 1.5 it moves by 100, 25 to end at 200,
                // 75.
                matrix.postTranslate(dst[0] * (scaleX - 1.0F), dst[1] * (scaleY - 1.0F));
            } else {
                Bitmap bitmap = sticker.bitmap;
                if (bitmap != null) {
                    // Corrects for a decoded bitmap whose width differs from the sticker's
                    // declared width; with width 400 and a 200-pixel bitmap the scale doubles.
                    scaleX *= sticker.width * 1.0F / bitmap.getWidth();
                }
                matrix.postScale(scaleX, scaleX);
            }
        } else {
            Bitmap bitmap = sticker.bitmap;
            if (bitmap != null) {
                scaleX *= sticker.width * 1.0F / bitmap.getWidth();
            }
            matrix.postScale(scaleX, scaleX);
        }
        // Both the template-to-background mapping and the background-to-view mapping end up in the
        // returned matrix.
        matrix.postConcat(imageMatrix);
        return matrix;
    }

    // ==================== 核心方法：图层调整 ====================

    /**
     * 将源图层移动到目标图层的位置，并移除其蒙版
     *
     * @param src    源图层
     * @param target 目标图层
     * @param editor 贴纸编辑器
     */
    public void swapLayer(CutoutSticker src, CutoutSticker target, StickerEditor editor) {
        // Takes the next free type 1 panel id before src is placed, moves src to target's stack
        // position, then detaches src's mask.
        int panelType = findFreeIndex(1);
        editor.setLayerIndex(src, editor.getLayerIndex(target));
        placeLayer(src, panelType, false);

        if (src.getMask() != null) {
            src.setMask(null);
        }
    }

    /**
     * 用新的背景图替换图层位图，并按尺寸比例调整矩阵
     *
     * @param src       源图片
     * @param bgBitmap  背景图片
     */
    public void fitLayerToBitmap(CutoutSticker src, Bitmap bgBitmap) {
        if (src == null || bgBitmap == null) return;

        int bw = 0, bh = 0;
        if (bgBitmap != null) {
            bw = bgBitmap.getWidth();
            bh = bgBitmap.getHeight();
        }

        // When the layer reports width 0, its size is read by decoding the file named in its
        // item's subtitle.
        int sw = src.getWidth();
        int sh = src.getHeight();
        if (sw == 0) {
            Bitmap bitmap = Layer.decodeBitmap(src.getItem().subtitle);
            if (bitmap != null) {
                sw = bitmap.getWidth();
                sh = bitmap.getHeight();
            }
        }

        // A zero-width background or source leaves the layer untouched.
        if (bw <= 0 || sw <= 0) {
            return;
        }

        // dstRatio and dstRatio2 are the source-to-background ratios for width and height; the
        // smaller one is used to scale the background uniformly.
        float dstRatio = sw * 1.0f / bw;
        float dstRatio2 = sh * 1.0f / bh;

        // The mask, if present, gets the same bitmap so it stays aligned with the layer.
        src.setBitmap(bgBitmap);
        BitmapSticker mask = src.getMask();
        if (mask != null) {
            mask.setBitmap(bgBitmap);
            editor.addLayer(mask);
        }

        Matrix matrix = new Matrix();
        matrix.setScale(dstRatio2, dstRatio2);

        // For a 400x200 source and a 100x100 background, dstRatio is 4 and dstRatio2 is 2, so the
        // background is scaled by 2 to 200x200 and moved 100 right to centre it horizontally.
        if (dstRatio > dstRatio2) {
            // 宽度适应
            matrix.postTranslate((sw - bw * dstRatio2) / 2, 0);
        } else {
            // 高度适应
            float s = dstRatio;
            matrix.setScale(s, s);
            matrix.postTranslate(0, (sh - bh * s) / 2);
        }

        Matrix m = src.getMatrix();
        // Pre-concatenation applies the fit inside the layer's local space, so the existing
        // position, rotation and scale stay in effect.
        m.preConcat(matrix);
        editor.addLayer(src);
    }

    // ==================== 辅助方法：获取和查询 ====================

    /**
     * 获取PromoItem类型对应的UI面板位置索引
     * 每个类型都有固定的起始位置，相同类型的图层会按 +1 递增
     *
     * @param type PromoItem类型
     * @return UI面板索引
     */
    public int findFreeIndex(int type) {
        // 确定基础位置
        int base = 21150;
        // Each type owns a base id; type 6 always returns 21500, so several type 6 layers share
        // one panel id, and unknown types use the 21150 base and count against type 1 layers.
        switch (type) {
            case 0:
                base = 21250;
                break;
            case 1:
                break;
            case 2:
                base = 21300;
                break;
            case 3:
                base = 21200;
                break;
            case 4:
                base = 21400;
                break;
            case 5:
                base = 21350;
                break;
            case 6:
                return 21500;
            case 7:
                base = 21450;
                break;
            default:
                // 未知类型按类型 1 处理
                type = 1;
                break;
        }

        // 查找该类型下的最大子面板索引
        int index = base;
        // The result is the larger of base and the highest matching panel id plus one, whatever
        // the map's iteration order; for type 3 with ids 21200 and 21201 it returns 21202.
        for (Layer layer : layerMap.keySet()) {
            PromoItem item = layer.getItem();
            if (item == null || item.type != type) {
                continue;
            }
            int key = layerMap.get(layer).getItem().id;
            if (key < index) {
                continue;
            }
            index = key + 1;
        }
        return index;
    }

    // ==================== 辅助方法：数据收集 ====================

    /**
     * 收集贴纸中的资源信息
     */
    public void collectInfo(Sticker root, Map<String, StickerMaterial> info) {
        // Materials are keyed by id, so a later sticker with the same id replaces the earlier
        // entry; empty ids are not recorded.
        if (!TextUtils.isEmpty(root.info.getId())) {
            info.put(root.info.getId(), root.info);
        }
        if (TextUtils.isEmpty(root.promo.subtitle)) {
            root.promo.subtitle = root.info.getFilePath();
        }
    }

    /**
     * 临时数据存储 - 用于编辑前保存图层状态
     */
    public void prepareTempData(PanelItem item) {
        if (tempData == null) {
            tempData = new HashMap<Layer, PromoItem>();
        }
        tempData.clear();
        backgroundLayerData = null;
        // Panel ids 21100 and 21101 snapshot the background element, the background mask, every
        // layer and each cutout's mask; any other id snapshots only the selected layer.
        switch (item.id) {
            case 21100:
            case 21101:
                backgroundLayerData = editor.getStickerView().getBackgroundLayerElement().copy();
                storeLayerData(editor.getStickerView().getBackgroundLayerMask());
                List<Layer> layers = editor.getLayersList();
                for (Layer layer : layers) {
                    storeLayerData(layer);

                    if (layer instanceof CutoutSticker) {
                        storeLayerData(((CutoutSticker) layer).getMask());
                    }
                }
                break;
            default:
                Layer layer = editor.getHandingLayer();
                storeLayerData(layer);
                break;
        }
    }

    /**
     * 保存模式特定的数据
     */
    public void saveModeData(Layer layer, int itemType) {
        // Only item type 7 saves anything, and it goes into pendingData rather than tempData.
        switch (itemType) {
            case 7:
                if (layer != null) {
                    PromoItem promoItem = layer.getItem().copy();
                    putTempData(layer, promoItem);
                }
                break;
        }
    }

    /**
     * 存储单个图层数据
     */
    public final void storeLayerData(Layer layer) {
        // A null layer is ignored, which lets callers pass a missing mask or an empty selection
        // directly.
        if (layer == null) {
            return;
        }
        PromoItem item = layer.getItem().copy();
        tempData.put(layer, item);
    }

    public void putTempData(Layer layer, PromoItem promoItem) {
        if (pendingData == null) {
            pendingData = new HashMap<Layer, PromoItem>();
        }
        pendingData.put(layer, promoItem);
    }

    public PromoItem getTempItem(Layer layer) {
        if (tempData != null) {
            return tempData.get(layer);
        }
        return null;
    }

    public PromoItem getPendingItem(Layer layer) {
        if (pendingData == null) { return null; }

        return pendingData.get(layer);
    }

    public void clearTempData() {
        if (tempData != null) {
            tempData.clear();
            tempData = null;
        }
    }

    public void clearPendingData() {
        pendingData = null;
    }

    public PromoItem getBackgroundLayerData() {
        return backgroundLayerData;
    }

    // ==================== 辅助方法：菜单数据 ====================

    /**
     * 构建当前选中图层的菜单数据
     *
     * 根据当前选中图层及其在编辑器中的位置，
     * 更新菜单项的可用状态（enabled/disabled）
     *
     * @param editor       贴纸编辑器
     * @param isAutoEdit   是否为自动编辑模式
     * @return PanelItem   生成的面板项
     */
    public PanelItem buildLayerData(StickerEditor editor, boolean isAutoEdit) {
        // When nothing is selected, getLayerPanel returns null and the default menu branch below
        // is used.
        Layer handingLayer = editor.getHandingLayer();
        BasePanel panel = getLayerPanel(handingLayer);
        int index = editor.getStickerView().indexOfLayer(handingLayer);
        int count = editor.getStickerView().getStickerCount();
        PanelItem item;
        if (panel != null) {
            item = panel.getItem();
            item.pinned = handingLayer.isLocked();
            PromoItem promoItem = handingLayer.getItem();

            // Type 1 layers rebuild their children each time: the full set when both the
            // background element and the layer have state 1, otherwise the feature items for this
            // panel id.
            if (promoItem.type == 1) {
                PromoItem promoRoot = editor.createBackgroundElement("");
                item.children.clear();

                if (promoRoot.state == 1
                    && promoItem.state == 1) {
                    appConfig.addFullItems(item.children);
                } else {
                    // 为该类型应用模板
                    appConfig.addFeatureItems(item.children, item.id);
                }
            }

            // 根据图层位置更新菜单项可用状态
            List<PanelItem> children = item.children;
            if (children != null) {
                // With count 3, index 2 enables 22012 and disables 22011, while index 0 does the
                // opposite.
                if (isAutoEdit) {
                    for (PanelItem sub : children) {
                        switch (sub.id) {
                            case 22012:
                                sub.disabled = !(index == count - 1);
                                break;
                            case 22011:
                                sub.disabled = !(index == 0);
                                break;
                        }
                    }
                } else {
                    for (PanelItem sub : children) {
                        switch (sub.id) {
                            case 22012:
                                sub.disabled = !(index == count - 1);
                                break;
                            case 22011:
                                sub.disabled = !(index == 0);
                                break;
                        }
                    }
                }

                // 贴纸层：根据目标索引更新菜单项可用状态
                if (handingLayer instanceof BitmapSticker) {
                    BitmapSticker sticker = (BitmapSticker) handingLayer;
                    for (PanelItem sub : item.children) {
                        // Entry 22021 is enabled only while the sticker's mode is 0.
                        if (sub.id == 22021) {
                            sub.disabled = !(sticker.getMode() == 0);
                        }
                    }
                }
            }
        } else {
            if (editor.isCutoutSelectMode()) {
                item = appConfig.getBfItem();
            } else {
                // 默认菜单项
                item = appConfig.getSubItem();
                for (PanelItem sub : item.children) {
                    if (sub.id == 22007) {
                        // Entry 22007 is enabled only when the editor holds no stickers and the
                        // call is not in auto edit mode.
                        sub.disabled = !((count == 0) && !isAutoEdit);
                    }
                }
            }
        }
        return item;
    }

    public BasePanel getLayerPanel(Layer layer) {
        if (layer == null) {
            return null;
        }
        return layerMap.get(layer);
    }

    public Map<Layer, BasePanel> getLayerMap() {
        return this.layerMap;
    }

    /**
     * 获取未锁定且类型为 1 的图层列表
     */
    public List<Layer> getSelectableLayers() {
        // Keeps the editor's order and returns only unlocked layers whose item type is 1.
        List<Layer> layers = editor.getLayersList();
        List<Layer> result = new ArrayList<Layer>();
        for (Layer layer : layers) {
            if (layer.isLocked()) {
                continue;
            }
            if (layer.getItem().type != 1) {
                continue;
            }
            result.add(layer);
        }
        return result;
    }

    public Layer findLayerById(int id) {
        // Searches only layers that have a panel in layerMap, so a layer the editor holds without
        // a panel is not found.
        for (Layer layer : layerMap.keySet()) {
            if (layer.getId() == id) { return layer; }
        }
        return null;
    }
    /**
     * 查找面板项类型与给定 PanelItem 相同的图层
     */
    public Layer findLayerForItem(PanelItem panelItem) {
        if (panelItem == null) {
            return null;
        }

        // Returns the first layer whose panel item id matches; with several matches the HashMap
        // order decides which.
        for (Layer layer : layerMap.keySet()) {
            BasePanel panel = layerMap.get(layer);
            if (panel == null) {
                continue;
            }

            // 按 PanelItem.type 匹配
            PanelItem item = panel.getItem();
            if (item == null) {
                continue;
            }
            boolean targetMatch = (item.id == panelItem.id);

            if (targetMatch) {
                return layer;
            }
        }
        return null;
    }

    /**
     * Find layer panel for PanelItem (searches by type across layers)
     */
    public BasePanel findLayerForData(PanelItem item) {
        // Same id match as findLayerForItem but returns the panel; item must not be null.
        for (Layer layer : layerMap.keySet()) {
            BasePanel panel = layerMap.get(layer);
            if (panel == null) {
                continue;
            }

            // Check if this is the target type
            PanelItem panelItem = panel.getItem();
            if (panelItem != null && panelItem.id == item.id) {
                return panel;
            }
        }
        return null;
    }

    /**
     * 获取编辑器中的图层总数
     */
    public int getLayerCount() {
        // Returns 0 when the editor is not attached yet or reports no list.
        if (editor != null) {
            List<Layer> layerList = editor.getLayersList();
            if (layerList != null) {
                return layerList.size();
            }
        }
        return 0;
    }

    /**
     * 应用渲染项到图层 - 同步编辑状态
     * 将 RenderItem 中的数据应用到图层上
     *
     * @param layer Layer 图层对象
     * @param item  RenderItem 渲染项数据
     */
    public void applyRenderItem(Layer layer, RenderItem item) {
        // The parent data is applied first, and only to a cutout's mask; since that mask is a
        // BitmapSticker the recursion stops after one level.
        applyDataToSticker(layer, item.parent);
        layer.getInfo().setItem(item.panelItem);
        layer.setTransform(item.matrix);
        layer.setItem(item.source.copy());
        // Unlike the creation paths, type 0 falls to the default here and becomes layer type 1.
        switch (layer.getItem().type) {
            case 3:
                layer.setLayerType(2);
                break;
            case 6:
                layer.setLayerType(3);
                break;
            default:
                layer.setLayerType(1);
                break;
        }
        // 刷新图层位图
        if (layer instanceof CutoutSticker) {
            layer.setBitmap(item.getBitmap());
            ((CutoutSticker) layer).updateBrush();
            editor.addLayer(layer);
        } else if (layer instanceof BitmapSticker) {
            BitmapSticker sticker = (BitmapSticker) layer;
            sticker.setMode(item.operation);
            sticker.setBitmap(item.getBitmap());
            Bitmap bitmap = item.getSourceBitmap();
            // The source bitmap becomes the brush bitmap only when present, and the color filter
            // is rebuilt in both cases.
            if (bitmap != null) {
                sticker.setBrushBitmap(bitmap);
                editor.addLayer(sticker);
            }
            sticker.updateColorFilter();
            editor.addLayer(layer);
        }
    }

    /**
     * A cutout's render item carries its linked sticker as parent; that sticker (the cutout's mask)
     * takes the parent's data. Other layers and items without a parent are left alone.
     */
    public void applyDataToSticker(Layer layer, RenderItem parent) {
        if (parent != null && layer instanceof CutoutSticker && ((CutoutSticker) layer).getMask() != null) {
            applyRenderItem(((CutoutSticker) layer).getMask(), parent);
        }
    }

    /**
     * 异步加载贴纸图片并创建图层，完成后回调
     */
    public void loadLayerAsync(StickerMaterial item, StickerEditor editor, int type, Callback2 callback) {
        // The selected layer is read when loading finishes, not when this method is called; a null
        // bitmap ends the work without calling the callback.
        ThumbnailLoader.loadBitmap(item.getFilePath(), bitmap -> {
            if (bitmap != null) {
                Layer parentLayer = editor.getHandingLayer();

                PromoItem promoItem = new PromoItem();
                promoItem.type = type;
                promoItem.subtitle = item.getFilePath();
                promoItem.materialId = item.getId();
                CutoutSticker layer = new CutoutSticker(promoItem, bitmap);
                layer.initLayer();

                // The layer type is always 1 here, whatever type was requested; type only picks
                // the panel id and the same-type offset rule.
                layer.setLayerType(1);

                // 找到合适的图层位置
                int type1 = findFreeIndex(type);

                // 添加到场景
                if (parentLayer != null) {
                    PromoItem promoItem1 = parentLayer.getItem();
                    if (promoItem1 != null && promoItem1.type == type) {
                        Matrix matrix = new Matrix(parentLayer.getMatrix());
                        matrix.postTranslate(20, 20);
                        layer.setTransform(matrix);
                        editor.setCutout(layer);
                    } else {
                        editor.addLayer(layer);
                    }
                } else {
                    editor.addLayer(layer);
                }
                // 添加到UI列表
                BasePanel panel = placeLayerNow(layer, type1);

                // 添加到更新器
                if (panel != null) {
                    EditRequestBuilder builder = EditRequestBuilder.create(
                            appConfig.getUpdater(), layer, panel.getItem(), 1);
                    appConfig.getUpdater().push(builder);

                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Called once when loadLayerAsync has created, placed and queued the new layer.
     */
    public interface Callback2 {
        void onComplete();
    }
}
