/*
 * Maps a material's first classification code to a type label. Code 900000 is split further by the
 * second code, and unknown first codes give an empty string.
 */
package app.feed.ad.material;

import app.content.material.MaterialBean;

public final class MaterialTypeMapper {
    public static final MaterialTypeMapper INSTANCE = new MaterialTypeMapper();


    public final String getType(MaterialBean materialBean) {
        long classifyOne = materialBean.getClassifyOne();
        String type;
        if (classifyOne == 800000L) {
            type = "cutout";
        } else if (classifyOne == 900000L) {
            // Only second code 9007 yields status_text; any other second code under 900000 maps to
            // sticker.
            if (materialBean.getClassifyTwo() == 9007L) {
                type = "status_text";
            } else {
                type = "sticker";
            }
        } else if (classifyOne == 1000000L) {
            type = "status_bg";
        } else if (classifyOne == 1100000L) {
            type = "faceswap";
        } else {
            type = "";
        }

        return type;
    }
}
