package app.init;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.common.util.StringDecoder;

/**
 * 策略配置的抽象类。
 * 实现类通过反射加载为单例。
 */
public abstract class StrategyConfig {

    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecoder.decode("");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecoder.decode("");

    @Nullable
    public static volatile StrategyConfig sDefaultConfiguration;

    @CheckResult
    @NonNull
    public abstract String getStrategyUrl();

    @NonNull
    public static final Object mLock = new Object();

    @NonNull
    public static StrategyConfig getInstance() {
        if (sDefaultConfiguration == null) {
            synchronized (mLock) {
                if (sDefaultConfiguration == null) {
                    try {
                        final Class<?> clazz = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        final Object object = clazz.newInstance();
                        Preconditions.checkArgument(
                                object instanceof StrategyConfig,
                                StringDecoder.decode("")
                        );

                        sDefaultConfiguration = (StrategyConfig) object;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sDefaultConfiguration;
    }
}
