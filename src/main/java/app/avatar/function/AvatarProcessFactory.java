package app.avatar.function;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarProcessFactory {
    /**
     * Maps a function type to its processor; any type not listed below, including unknown ones,
     * gets the generic DefaultImageProcess.
     */
    public static final AbsGeneralImageProcess create(String functionType) {
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        switch (functionType) {
            case "age_set":
                // Only the age and cartoon processors receive the type string; the others fix
                // their own type in their constructors.
                return new AgeFilter(functionType);
            case "grow_old":
                return new GrowOldState();
            case "change_gender":
                return new ChangeGenderFilter();
            case "cartoon_face":
            case "cartoon_face_two_dimensional":
            case "cartoon_face_3d":
                return new CartoonPreviewPage(functionType);
            case "younger":
                return new GrowOldFilter();
        }
        return new DefaultImageProcess(functionType);
    }
}
