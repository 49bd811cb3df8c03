/*
 * Collects the options for a face-effect screen and turns them into a fragment whose arguments
 * Bundle carries them. Most setters store a value on this builder and return it, so calls can be
 * chained in any order before build(). The three with* methods are different: they write into the
 * shared FusionConfig.INSTANCE rather than into the builder, so their effect outlives this builder
 * and is not part of the Bundle. build() reads every field once, decides the is_younger flag from
 * the raw extraType, then normalizes extraType and packs all values under fixed string keys.
 */
package app.ads.callbacks;

import androidx.core.os.BundleKt;

import app.config.remote.RemoteConfigFlags;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class FaceFusionDialogBuilder {
    //功能 key
    public String key = "";
    //来源
    public String fromSource;
    /**
     * extraId, imagePath and extraAge start as empty strings, but fromSource and extraType start
     * as null and go into the Bundle as null if never set.
     */
    public String extraId = "";
    //功能类型
    public String extraType;
    //标志位
    public boolean extraFlag1;
    public boolean extraFlag2;
    public boolean extraFlag3;
    public boolean hasCategory;
    //变性
    public boolean exchangeGender;
    //传图
    public String imagePath = "";
    //参数
    public int faceCount = 1;
    public String extraAge = "";
    /**
     * Kept as a string, with "0" as the default sent when the caller never sets it.
     */
    public String extraIncrease = "0";

    public final FaceFusionDialogBuilder setExtraType(String functionType) {
        // checkNotNullParameter throws on a null argument, so every String setter here rejects
        // null rather than storing it.
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        this.extraType = functionType;
        return this;
    }


    public final FaceFusionDialogBuilder setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        return this;
    }


    public final FaceFusionDialogBuilder setExtraIncrease(String i) {
        Intrinsics.checkNotNullParameter(i, "i");
        this.extraIncrease = i;
        return this;
    }

    public final FaceFusionDialogBuilder setExtraId(String mTopicName) {
        Intrinsics.checkNotNullParameter(mTopicName, "mTopicName");
        this.extraId = mTopicName;
        return this;
    }

    public final FaceFusionDialogBuilder setFromSource(String mFromSource) {
        Intrinsics.checkNotNullParameter(mFromSource, "mFromSource");
        this.fromSource = mFromSource;
        return this;
    }

    public final FaceFusionDialogBuilder setHasCategory(boolean mHasCategory) {
        this.hasCategory = mHasCategory;
        return this;
    }

    public final FaceFusionDialogBuilder setExchangeGender(boolean mExchangeGender) {
        this.exchangeGender = mExchangeGender;
        return this;
    }


    public final FaceFusionDialogBuilder setExtraAge(String age) {
        Intrinsics.checkNotNullParameter(age, "age");
        this.extraAge = age;
        return this;
    }

    /**
     * Writes into the shared FusionConfig singleton, so a later builder that never calls this
     * still sees the last value set.
     */
    public final FaceFusionDialogBuilder withEvent(StreamSource appInfoHelper) {
        FusionConfig.INSTANCE.setEffectMode(appInfoHelper);
        return this;
    }

    public final FaceFusionDialogBuilder withEffectHandler(EffectHandler effectHandler) {
        FusionConfig.INSTANCE.setEffectHandler(effectHandler);
        return this;
    }

    public final FaceFusionDialogBuilder withBitmapEffect(BitmapEffect bitmapEffect) {
        FusionConfig.INSTANCE.setBitmapEffect(bitmapEffect);
        return this;
    }

    public final FaceFusionDialogBuilder setExtraFlag2(boolean extraFlag2) {
        this.extraFlag2 = extraFlag2;
        return this;
    }

    public final FaceFusionDialogBuilder setExtraFlag1(boolean extraFlag1) {
        this.extraFlag1 = extraFlag1;
        return this;
    }



    /**
     * The image path and the third flag are always set together, so setting a path also overwrites
     * extraFlag3.
     */
    public final FaceFusionDialogBuilder setImagePath(boolean extraFlag3, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.imagePath = path;
        this.extraFlag3 = extraFlag3;
        return this;
    }

    public final FaceFusionDialogBuilder setFaceCount(int faceCount) {
        this.faceCount = faceCount;
        return this;
    }

    public final CartoonFaceFragment build() {
        // Starts from the remote-config default, then keeps it only for the three younger type
        // strings; for example, "grow_old" always sends false.
        boolean is_younger = RemoteConfigFlags.isYoungerDefault();
        String str = extraType;
        // 只有年轻化类型才保留默认值，其余一律为 false
        if (!(Intrinsics.areEqual(str, "younger_fusion_v3") || Intrinsics.areEqual(str, "younger")
                || Intrinsics.areEqual(str, "younger_fusion"))) {
            is_younger = false;
        }
        // Runs after the younger check so that the check sees the caller's raw type; it also
        // overwrites the field, so a second build() normalizes the already normalized value.
        extraType = AgeSetKt.normalizeAgeSet(extraType);
        PhotoGuideFragment fragment = new PhotoGuideFragment();
        // These keys are the contract with the fragment that reads its arguments, so renaming one
        // here silently drops that value on the reading side.
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("key_str", key),
                TuplesKt.to("form_source", fromSource),
                TuplesKt.to("extra_type", extraType),
                TuplesKt.to("extra_arg1", extraFlag1),
                TuplesKt.to("extra_arg2", extraFlag2),
                TuplesKt.to("extra_arg3", extraFlag3),
                TuplesKt.to("image_path", imagePath),
                TuplesKt.to("hasCate", hasCategory),
                TuplesKt.to("exchange_gender", exchangeGender),
                TuplesKt.to("face_count", faceCount),
                TuplesKt.to("extra_id", extraId),
                TuplesKt.to("is_younger",is_younger),
                TuplesKt.to("extra_age", extraAge),
                TuplesKt.to("extra_increase", extraIncrease)
        ));
        return fragment;
    }



}
