/*
 * Chooses the result panel for a function type: "magic_age" gets the age view, the only one given
 * the tag and gender; "magic_fusion" gets the list view; every other type gets the picture view.
 */
package app.magic.ui;

import android.content.Context;

public final class MagicItemFactory {

    public static final MagicBaseLayout create(Context context, String funcType, String s_Tag, String gender) {
        String str = funcType;
        // Needed because switching on a null String throws NullPointerException.
        if(str == null){
            return new ResultPicView(context,funcType);
        }
        switch (str) {
            case "magic_face_value":
            case "magic_face":
                return  new ResultPicView(context, funcType);
            case "magic_age":
                return new MagicAgeView(context, funcType, s_Tag, gender);
            case "magic_gender":
                return new ResultPicView(context, funcType);
            case "magic_fusion":
                return new ResultListView(context,funcType);
            default:
                return new ResultPicView(context,funcType);
        }
    }
}
