package org.lorvaria.mediation.alias;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Random;
import java.util.Set;

import org.galmera.mediation.activity.InlandInterActivity;
import org.galmera.mediation.activity.InlandNatActivity;
import org.galmera.mediation.activity.InlandSplActivity;
import org.galmera.mediation.activity.alias.InterActivityAlias;
import org.galmera.mediation.activity.alias.NatActivityAlias;
import org.galmera.mediation.activity.alias.SplActivityAlias;

import app.ui.args.ProfileArgs;

import app.common.util.StringDecoder;

@Keep
public final class AliasActivityCollector {

    public static final String TAG = StringDecoder.decode("");
    @NonNull
    public static final Set<Class<? extends InlandSplActivity>> subClassesOfInlandSplActivity;


    @NonNull
    public static final Set<Class<? extends InlandNatActivity>> subClassesOfInlandNatActivity;

    @NonNull
    public static final Set<Class<? extends InlandInterActivity>> subClassesOfInlandInterActivity;

    static {
        subClassesOfInlandSplActivity = Sets.newHashSetWithExpectedSize(1);
        subClassesOfInlandNatActivity = Sets.newHashSetWithExpectedSize(1);
        subClassesOfInlandInterActivity = Sets.newHashSetWithExpectedSize(1);
        initializeAliasActivities();
        ProfileArgs args = new ProfileArgs();
        args.setAction(StringDecoder.decode(""));
        args.setCategory(StringDecoder.decode(""));
        args.setSplActivities(Iterables.toString(subClassesOfInlandSplActivity));
        args.setNatActivities(Iterables.toString(subClassesOfInlandNatActivity));
        args.setInterActivities(Iterables.toString(subClassesOfInlandInterActivity));
        args.build().send();
    }

    @Keep
    public static void registerWith(@NonNull Class<?> clazz) {
        if (InlandSplActivity.class.isAssignableFrom(clazz)) {
            subClassesOfInlandSplActivity.add((Class<? extends InlandSplActivity>) clazz);
        } else if (InlandNatActivity.class.isAssignableFrom(clazz)) {
            subClassesOfInlandNatActivity.add((Class<? extends InlandNatActivity>) clazz);
        } else if (InlandInterActivity.class.isAssignableFrom(clazz)) {
            subClassesOfInlandInterActivity.add((Class<? extends InlandInterActivity>) clazz);
        } else {
            throw new IllegalArgumentException(clazz + StringDecoder.decode("") +
                    InlandSplActivity.class + StringDecoder.decode("") +
                    InlandNatActivity.class + StringDecoder.decode("") +
                    InlandInterActivity.class);
        }
    }

    @NonNull
    public static Optional<Class<? extends InlandInterActivity>> subClassOfInlandInterActivity() {
        if (subClassesOfInlandInterActivity.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(Iterables.get(subClassesOfInlandInterActivity, new Random().nextInt(subClassesOfInlandInterActivity.size())));
    }

    @NonNull
    public static Optional<Class<? extends InlandNatActivity>> subClassOfInlandNatActivity() {
        if (subClassesOfInlandNatActivity.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(Iterables.get(subClassesOfInlandNatActivity, new Random().nextInt(subClassesOfInlandNatActivity.size())));
    }

    @NonNull
    public static Optional<Class<? extends InlandSplActivity>> subClassOfInlandSplActivity() {
        if (subClassesOfInlandSplActivity.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(Iterables.get(subClassesOfInlandSplActivity, new Random().nextInt(subClassesOfInlandSplActivity.size())));
    }

    @Keep
    public static void initializeAliasActivities() {
        registerWith(SplActivityAlias.class);
        registerWith(NatActivityAlias.class);
        registerWith(InterActivityAlias.class);
    }
}
