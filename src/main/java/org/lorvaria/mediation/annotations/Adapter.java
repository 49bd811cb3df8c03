package org.lorvaria.mediation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that registers ad networks with the mediation.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Adapter {

    /**
     * The thread on which the networks of an adapter are set up.
     */
    enum ThreadMode {
        MainThread,
        WorkThread
    }
}
