package org.lorvaria.mediation.adapters;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.lorvaria.mediation.annotations.Adapter;

import app.ads.core.callback.ResultConsumer;
import app.ads.core.callback.Result;
import app.ads.core.callback.NetworkRegistry;
import app.ads.core.callback.NetworkModule;
import app.ui.args.ProfileArgs;

import app.common.util.StringDecoder;

@Keep
public final class AdapterCollector {

    @Keep
    @NonNull
    public static final Set<String> adapterRegistrants = new HashSet<>();

    @NonNull
    public static Optional<Map<Adapter.ThreadMode, NetworkRegistry>> collect() {
        if (adapterRegistrants.isEmpty()) {
            ProfileArgs args = new ProfileArgs();
            args.setTag(StringDecoder.decode(""));
            args.setMessage(StringDecoder.decode(""));
            args.build().send();
            return Optional.absent();
        }
        // Instantiate every registered adapter class by name, wrapping failures instead of throwing
        Collection<Result<NetworkModule>> transform =
                Collections2.transform(
                        adapterRegistrants,
                        new Function<String, Result<NetworkModule>>() {
                            @Override
                            public Result<NetworkModule> apply(String className) {
                                try {
                                    NetworkModule adapter = (NetworkModule) Class.forName(className).newInstance();
                                    Preconditions.checkNotNull(
                                            adapter, StringDecoder.decode(""));
                                    return Result.success(adapter);
                                } catch (Throwable t) {
                                    return Result.failure(t);
                                }
                            }
                        });
        Map<Adapter.ThreadMode, NetworkRegistry> getDataMap = new HashMap<>();
        for (Result<NetworkModule> result : transform) {
            // Group adapters into one registry per initialization thread
            result.onSuccess(new ResultConsumer<NetworkModule>() {
                @Override
                public void accept(NetworkModule adapter) {
                    Adapter.ThreadMode thread = adapter.initializeThread();
                    NetworkRegistry registry = getDataMap.get(thread);
                    if (registry == null) {
                        registry = NetworkRegistry.create();
                        getDataMap.put(thread, registry);
                    }
                    adapter.registerWith(registry);
                }
            });
            result.ifFailure(new ResultConsumer<Throwable>() {
                @Override
                public void accept(Throwable t) {
                    ProfileArgs args = new ProfileArgs();
                    args.setTag(StringDecoder.decode(""));
                    args.setMessage(StringDecoder.decode(""));
                    args.setDetail(t.getMessage());
                    args.build().send();
                }
            });
        }
        return Optional.of(getDataMap);
    }

    @Keep
    public static void initAdapterRegistrants() {
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
        adapterRegistrants.add(StringDecoder.decode(""));
    }

    static {
        initAdapterRegistrants();
    }
}
