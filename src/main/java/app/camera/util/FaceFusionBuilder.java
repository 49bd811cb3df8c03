/*
 * Collects options for a photo result or face-effect screen through chained setters, then turns
 * them into one of four screen types. The setters turn null input into "", 0 or false.
 * createFragment is the entry point. Outside album mode it always returns the edit-result screen.
 * In album mode, resolveFusionType first rewrites extraType from the type, version and face count.
 * That resolved type then selects the photo-age screen, a face-fusion screen or a dialog-built
 * screen. Each screen reads a bundle built from the shared fields, so the setters must run before
 * createFragment.
 */
package app.camera.util;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ads.callbacks.CartoonFaceFragment;
import app.ads.callbacks.ExitPromptController;
import app.ads.callbacks.FaceFusionDialogBuilder;
import app.ads.callbacks.FastBlurBitmapEffect;
import app.ads.callbacks.FusionStrategyFactory;
import app.config.remote.RemoteConfigFlags;
import photo.edit.core.ui.edit.result.CameraResultFragment;
import app.face.fusion.ui.FaceFusionFragment;
import app.fusion.base.list.PhotoAgeFragment;

public final class FaceFusionBuilder {

    public String imagePath = "";
    public String noWaterMarkImagePath = "";
    public String keyStr = "";
    public String extraType = "";
    public int filterId;
    public boolean galleryToCamera;
    public boolean isAutoFinish;
    public int editMode;
    public boolean extraFlag1;
    public boolean extraFlag2;
    public String fusionType = "";
    public String extraId = "";
    public boolean hasCategory;
    public boolean exchangeGender;
    /**
     * Defaults to 1, but setFaceCount(null) stores 0, not this default.
     */
    public int faceCount = 1;
    public String formSource = "";
    public String extraTag = "";
    public String version = "0";
    public boolean albumMode;
    /**
     * Stays null unless set; the dialog handler in buildEditRequest checks for null before calling
     * it.
     */
    public Function1<? super Boolean, Unit> callback;

    /**
     * Static accessor used by the anonymous handler in buildEditRequest to read the current
     * callback at the moment the result arrives.
     */
    public static final Function1 getCallback(FaceFusionBuilder builder) {
        return builder.callback;
    }

    public final CameraResultFragment createEditResultFragment() {
        CameraResultFragment fragment = new CameraResultFragment();
        // The bundle keys here must match what CameraResultFragment reads. The mixed styles
        // "EDIT_MODE" and "isAutoFinish" are part of that contract.
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("image_path", imagePath),
                TuplesKt.to("no_water_mark_image_path", noWaterMarkImagePath),
                TuplesKt.to("key_str", keyStr),
                TuplesKt.to("form_source", formSource),
                TuplesKt.to("filter_id", filterId),
                TuplesKt.to("gallery_to_camera", galleryToCamera),
                TuplesKt.to("EDIT_MODE", editMode),
                TuplesKt.to("isAutoFinish", isAutoFinish)
        ));
        return fragment;
    }

    /**
     * Example: albumMode true, extraType "grow_old" and fusionType "2" resolve to "old_fusion".
     * That type gives a FaceFusionFragment only when not domestic; in domestic mode it falls
     * through to buildEditRequest.
     */
    public final Fragment createFragment() {
        if (!albumMode) {
            return createEditResultFragment();
        }
        String result = resolveFusionType();
        // The resolved type is written back, so the fragment or dialog built next sends the
        // resolved type in its arguments, not the raw one.
        extraType = result;
        // Only the exact type "photo_age" reaches this branch; resolveFusionType never produces
        // it, so it must come straight from setExtraType.
        if (Intrinsics.areEqual(result, "photo_age")) {
            return createPhotoAgeFragment();
        }
        if (isFusionType(extraType)) {
            return createFaceFusionFragment();
        }
        // Any type that is neither "photo_age" nor a fusion type for the current region ends up
        // here.
        return buildEditRequest();
    }

    /**
     * This and the other String setters store "" instead of null, so the string fields that feed
     * the bundles are never null.
     */
    public final FaceFusionBuilder setImagePath(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        imagePath = str;
        return this;
    }

    public final FaceFusionBuilder setNoWaterMarkImagePath(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        noWaterMarkImagePath = str;
        return this;
    }

    public final FaceFusionBuilder setKeyStr(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        keyStr = str;
        return this;
    }

    public final FaceFusionBuilder setExtraType(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        extraType = str;
        return this;
    }

    public final FaceFusionBuilder setFilterId(Integer num) {
        filterId = num == null ? 0 : num.intValue();
        return this;
    }

    public final FaceFusionBuilder setGalleryToCamera(Boolean bl) {
        galleryToCamera = bl == null ? false : bl.booleanValue();
        return this;
    }

    public final FaceFusionBuilder setEditMode(Integer num) {
        editMode = num == null ? 0 : num.intValue();
        return this;
    }

    public final FaceFusionBuilder setAutoFinish(Boolean bl) {
        isAutoFinish = bl == null ? false : bl.booleanValue();
        return this;
    }

    public final FaceFusionBuilder setExtraFlag1(Boolean bl) {
        extraFlag1 = bl == null ? false : bl.booleanValue();
        return this;
    }

    public final FaceFusionBuilder setExtraFlag2(Boolean bl) {
        extraFlag2 = bl == null ? false : bl.booleanValue();
        return this;
    }

    public final FaceFusionBuilder setFusionType(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        fusionType = str;
        return this;
    }

    public final FaceFusionBuilder setExtraId(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        extraId = str;
        return this;
    }

    public final FaceFusionBuilder setHasCategory(Boolean bl) {
        hasCategory = bl == null ? false : bl.booleanValue();
        return this;
    }

    public final FaceFusionBuilder setExchangeGender(Boolean bl) {
        exchangeGender = bl == null ? false : bl.booleanValue();
        return this;
    }

    /**
     * Null becomes 0 here, which differs from the field's default of 1.
     */
    public final FaceFusionBuilder setFaceCount(Integer num) {
        faceCount = num == null ? 0 : num.intValue();
        return this;
    }

    public final FaceFusionBuilder setFormSource(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        formSource = str;
        return this;
    }

    public final FaceFusionBuilder setExtraTag(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        extraTag = str;
        return this;
    }

    public final FaceFusionBuilder setVersion(String s) {
        String str = s;
        if (str == null) {
            str = "";
        }
        version = str;
        return this;
    }

    public final FaceFusionBuilder setAlbumMode(Boolean bl) {
        albumMode = bl == null ? false : bl.booleanValue();
        return this;
    }

    public final FaceFusionBuilder setCallback(Function1<? super Boolean, Unit> function1) {
        callback = function1;
        return this;
    }

    /**
     * Builds the dialog-based screen. The effect strategy is chosen from extraType, so
     * createFragment resolves extraType before calling this.
     */
    public final CartoonFaceFragment buildEditRequest() {
        FaceFusionDialogBuilder builder = new FaceFusionDialogBuilder();
        builder.setExtraType(extraType);
        builder.withBitmapEffect(new FastBlurBitmapEffect());
        // The handler lets the base class act first, then passes the same boolean to the callback
        // if one is set.
        builder.withEffectHandler(new ExitPromptController() {
            @Override
            public void setVisible(boolean result) {
                super.setVisible(result);
                // forward the result to the registered callback, if any
                Function1 listener = getCallback(FaceFusionBuilder.this);
                if (listener != null) {
                    listener.invoke(result);
                }
            }
        });
        builder.withEvent(FusionStrategyFactory.create(extraType));
        builder.setFromSource(formSource);
        builder.setExtraFlag1(extraFlag1);
        builder.setKey(keyStr);
        builder.setExtraFlag2(extraFlag2);
        // The flag is true only when noWaterMarkImagePath holds exactly "come_from_album"; the
        // fragment builders pass the same test as "extra_arg3".
        builder.setImagePath(Intrinsics.areEqual("come_from_album", noWaterMarkImagePath), imagePath);
        builder.setHasCategory(hasCategory);
        builder.setExchangeGender(exchangeGender);
        builder.setExtraId(extraId);
        builder.setFaceCount(faceCount);
        builder.setExtraAge(extraTag);
        builder.setExtraIncrease(version);
        return builder.build();
    }

    /**
     * Domestic mode accepts only "face_fusion" and "multi_face_fusion". Otherwise, the four age
     * variants are also accepted. For example, "younger_fusion_v3" returns false in domestic mode
     * and true otherwise.
     */
    public final boolean isFusionType(String type) {
        return RemoteConfigFlags.isDomestic()
                ? (Intrinsics.areEqual(type, "face_fusion") || Intrinsics.areEqual(type, "multi_face_fusion"))
                : (Intrinsics.areEqual(type, "face_fusion")
                || Intrinsics.areEqual(type, "old_fusion")
                || Intrinsics.areEqual(type, "younger_fusion")
                || Intrinsics.areEqual(type, "old_fusion_v3")
                || Intrinsics.areEqual(type, "younger_fusion_v3")
                || Intrinsics.areEqual(type, "multi_face_fusion"));
    }

    // maps the extra type plus fusion version ("2"/"3") to the concrete fusion type
    public final String resolveFusionType() {
        // Example: "younger" with fusionType "3" gives "younger_fusion_v3". "grow_old" with any
        // fusionType other than "2" or "3" comes back unchanged. "face_fusion" with faceCount 2
        // gives "multi_face_fusion".
        String result = extraType;
        if (Intrinsics.areEqual(result, "grow_old")
                && Intrinsics.areEqual("2", fusionType)) {
            result = "old_fusion";
        } else if (Intrinsics.areEqual(result, "grow_old")
                && Intrinsics.areEqual("3", fusionType)) {
            result = "old_fusion_v3";
        } else if (Intrinsics.areEqual(result, "younger")
                && Intrinsics.areEqual("2", fusionType)) {
            result = "younger_fusion";
        } else if (Intrinsics.areEqual(result, "younger")
                && Intrinsics.areEqual("3", fusionType)) {
            result = "younger_fusion_v3";
        } else if (Intrinsics.areEqual(result, "face_fusion") && faceCount == 2) {
            // Only this branch also writes extraType itself; the others return the new value
            // without changing the field.
            extraType = "multi_face_fusion";
            result = extraType;
        }
        return result;
    }

    /**
     * Carries the type, the two flags and the album marker, but not the id, category, gender or
     * face-count fields.
     */
    public final PhotoAgeFragment createPhotoAgeFragment() {
        PhotoAgeFragment fragment = new PhotoAgeFragment();
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("image_path", imagePath),
                TuplesKt.to("key_str", keyStr),
                TuplesKt.to("form_source", formSource),
                TuplesKt.to("extra_type", extraType),
                TuplesKt.to("extra_arg1", extraFlag1),
                TuplesKt.to("extra_arg2", extraFlag2),
                TuplesKt.to("extra_arg3", Intrinsics.areEqual("come_from_album", noWaterMarkImagePath))
        ));
        return fragment;
    }

    /**
     * Passes the full set of face options, including faceCount and the album marker, for the
     * fusion screen.
     */
    public final FaceFusionFragment createFaceFusionFragment() {
        FaceFusionFragment fragment = new FaceFusionFragment();
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("image_path", imagePath),
                TuplesKt.to("key_str", keyStr),
                TuplesKt.to("form_source", formSource),
                TuplesKt.to("extra_type", extraType),
                TuplesKt.to("extra_arg1", extraFlag1),
                TuplesKt.to("extra_arg2", extraFlag2),
                TuplesKt.to("extra_id", extraId),
                TuplesKt.to("hasCate", hasCategory),
                TuplesKt.to("exchange_gender", exchangeGender),
                TuplesKt.to("face_count", faceCount),
                TuplesKt.to("extra_arg3", Intrinsics.areEqual("come_from_album", noWaterMarkImagePath))
        ));
        return fragment;
    }
}
