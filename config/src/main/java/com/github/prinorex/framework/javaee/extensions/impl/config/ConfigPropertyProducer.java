/*
 * Supplies String, Integer and Boolean values to CDI injection points carrying ConfigProperty.
 * Each producer reads the qualifier through one shared lookup, then converts the text. Dependent
 * scope means each injection point is resolved separately.
 */
package com.github.prinorex.framework.javaee.extensions.impl.config;

import com.github.prinorex.framework.javaee.extensions.api.config.ConfigProperty;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

import org.apache.commons.lang3.StringUtils;

/**
 * Producer for configuration properties annotated with
 * <em>ConfigProperty</em>.
 */
@ApplicationScoped
public class ConfigPropertyProducer {

    @Produces
    @Dependent
    @ConfigProperty
    public String getStringProperty(InjectionPoint injectionPoint) {

        return getPropertyValue(injectionPoint);
    }

    @Produces
    @Dependent
    @ConfigProperty
    public Integer getIntegerProperty(InjectionPoint injectionPoint) {

        String value = getPropertyValue(injectionPoint);

        if (value == null) {
            return null;
        }

        // Text that is not a whole number, such as "12a", throws NumberFormatException to the
        // caller.
        return Integer.parseInt(value);
    }

    @Produces
    @Dependent
    @ConfigProperty
    public Boolean getBooleanProperty(InjectionPoint injectionPoint) {

        String value = getPropertyValue(injectionPoint);

        if (value == null) {
            return null;
        }

        // Only "true", in any case, gives true, so "yes" gives false.
        return Boolean.parseBoolean(value);
    }

    private String getPropertyValue(InjectionPoint injectionPoint) throws MissingResourceException {

        ConfigProperty configProperty = injectionPoint.getAnnotated().getAnnotation(ConfigProperty.class);
        String propertyKey = configProperty.key();
        String propertyBundle = configProperty.bundle();

        // An empty key skips the bundle and returns the default at once.
        if (StringUtils.isEmpty(propertyKey)) {
            return configProperty.defaultValue();
        }

        try {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(propertyBundle);
            return resourceBundle.getString(propertyKey);
        } catch (MissingResourceException e) {
            // A missing bundle or key fails injection only when mandatory; otherwise the default
            // below is used.
            if (configProperty.mandatory()) {
                throw e;
            }
        }

        return configProperty.defaultValue();
    }
}
