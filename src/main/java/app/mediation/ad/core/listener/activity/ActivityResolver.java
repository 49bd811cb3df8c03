package app.mediation.ad.core.listener.activity;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.alias.AliasActivityCollector;
import org.galmera.mediation.activity.InlandInterActivity;
import org.galmera.mediation.activity.InlandNatActivity;
import org.galmera.mediation.activity.InlandSplActivity;

import app.ui.args.ProfileArgs;
import app.common.util.StringDecoder;

public class ActivityResolver {
    /**
     * 若找不到自定义的 Activity ，则兜底返回库内默认的
     */
    @NonNull
    public static Class<?> getActivity(@NonNull AdFormat adFormat) {
        Class<?> activity;
        switch (adFormat) {
            case NATIVE:
                activity = AliasActivityCollector.subClassOfInlandNatActivity().or(InlandNatActivity.class);
                break;
            case INTERSTITIAL:
                activity = AliasActivityCollector.subClassOfInlandInterActivity().or(InlandInterActivity.class);
                break;
            case SPLASH:
                activity = AliasActivityCollector.subClassOfInlandSplActivity().or(InlandSplActivity.class);
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.decode("") + adFormat);
        }

        ProfileArgs args = new ProfileArgs();
        args.setModule(StringDecoder.decode(""));
        args.setAction(StringDecoder.decode(""));
        args.setSource(adFormat.code);
        args.setClassName(activity.getName());
        args.build().send();
        return activity;
    }
}
