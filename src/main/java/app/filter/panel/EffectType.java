/*
 * Lists the distinct effect kinds as plain constants that carry no data or behavior.
 */
package app.filter.panel;

public enum EffectType {
    SPIRAL,
    EFFECTS,
    MASK,
    MATERIAL,
    MUTIL_MATERIAL,//多素材
    FUSION_YOUNGER,
    FUSION_OLD,
    AGE_SET,//设置年龄
    MATERIAL_MAGIC,//魔术素材
    MUSIC_PICTURE//音律图像
}
