package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Registers a screen or a {@link unnamed.Router} class under one or more path templates. Segments
 * are literal or {name} / {name:regex}. The router reads this at run time (see unnamed.RouteTables).
 * A smaller priority is preferred when several templates match; the default, Integer.MAX_VALUE,
 * is the weakest.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();

    int priority() default Integer.MAX_VALUE;
}
