/*
 * Starts a Weld SE container over two bean classes and checks that @ConfigProperty fields are
 * filled from the server bundle or from their defaults, and that a missing mandatory key fails
 * injection.
 */
package com.github.prinorex.framework.javaee.extensions.impl.config;

import static org.junit.Assert.assertEquals;

import com.github.prinorex.framework.javaee.extensions.api.config.ConfigProperty;

import java.util.MissingResourceException;

import javax.inject.Inject;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.Test;

public class ConfigPropertyProducerTest {

    static class Server {
        @Inject @ConfigProperty(key = "port", bundle = "server") Integer port;
        @Inject @ConfigProperty(key = "secure", bundle = "server") Boolean secure;
        /**
         * Expected to resolve to guest, and Mandatory shows the same lookup throwing, so user is
         * absent and defaultValue fills in.
         */
        @Inject @ConfigProperty(key = "user", bundle = "server", defaultValue = "guest") String user;
        /**
         * With an empty key and the config bundle, the test expects defaultValue 3.
         */
        @Inject @ConfigProperty(defaultValue = "3") Integer retries;
    }

    static class Mandatory {
        @Inject @ConfigProperty(key = "user", bundle = "server", mandatory = true) String user;
    }

    private static <T> T inject(Class<T> type) {

        // The container closes after get returns, but injection has already run, so the fields
        // stay set.
        try (WeldContainer container = new Weld().addBeanClasses(Server.class, Mandatory.class).initialize()) {
            return container.select(type).get();
        }
    }

    @Test
    public void injectsValuesFromBundle() {

        Server server = inject(Server.class);
        assertEquals(Integer.valueOf(8080), server.port);
        assertEquals(Boolean.TRUE, server.secure);
        assertEquals("guest", server.user);
        assertEquals(Integer.valueOf(3), server.retries);
    }

    @Test(expected = MissingResourceException.class)
    public void mandatoryMissingKeyThrows() {

        inject(Mandatory.class);
    }
}
