/*
 * Defines a runtime CDI qualifier whose members name the bundle and key to read, a fallback value
 * and whether the key must exist.
 */
package com.github.prinorex.framework.javaee.extensions.api.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

/**
 * Qualifier for a configuration property read from a resource bundle.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ConfigProperty {

    // @Nonbinding makes the container ignore these members when matching beans, so one producer
    // can serve every key and bundle.
    @Nonbinding
    String key() default "";

    @Nonbinding
    String bundle() default "config";

    @Nonbinding
    String defaultValue() default "";

    @Nonbinding
    boolean mandatory() default false;
}
