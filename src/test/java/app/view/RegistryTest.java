/*
 * Covers two registries of named configurations: ConfigRegistry, used through
 * ConfigurableRealizer, and LayoutRegistry, used through ConfigurableElement, each storing
 * class-keyed maps under names. Hooks on anonymous subclasses append to the shared calls list, so
 * the tests can check which callbacks applying a configuration triggers, and how often.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import I.X.Ik;
import I.X.Jr;
import I.X.uA;

public class RegistryTest
{
    private final List calls = new ArrayList();

    private final ConfigurableRealizer realizer = new ConfigurableRealizer() {
        protected void configurationChanged() {
            calls.add("changed");
        }

        public void redraw() {
            calls.add("redraw");
        }
    };

    private final ConfigurableElement element = new ConfigurableElement() {
        protected void configurationChanged() {
            calls.add("changed");
        }
    };

    @Test
    public void realizerConfigurations() {
        ConfigRegistry registry = ConfigurableRealizer.getConfigRegistry();
        // A fresh realizer starts on the registry's default configuration.
        assertSame(registry.getDefaultConfig(), realizer.config);
        Xt xt = new Xt() {};
        Map map = registry.createMap();
        map.put(Xt.class, xt);
        map.put(Xv.class, (Xv) r -> calls.add("initialize"));
        registry.putConfig("box", map);
        assertSame(xt, registry.getConfigFor("box", Xt.class));
        // Lookups give null both for a key absent from the map and for an unknown name.
        assertNull(registry.getConfigFor("box", uo.class));
        assertNull(registry.getConfigFor("none", Xt.class));
        assertTrue(registry.getConfigNames().contains("box"));

        registry.applyConfig(realizer, "box");
        registry.applyConfig(realizer, "box");
        // The first apply runs the lambda stored under Xv.class, then configurationChanged and
        // redraw; applying the same name again adds nothing.
        assertEquals(List.of("initialize", "changed", "redraw"), calls);

        map.put(uo.class, xt);
        try {
            // With xt also stored under uo.class, putConfig throws ClassCastException and
            // registers nothing under the name.
            registry.putConfig("bad", map);
            fail();
        } catch (ClassCastException expected) {
            assertFalse(registry.getConfigNames().contains("bad"));
        }
        registry.removeConfig("box");
        try {
            registry.applyConfig(realizer, "box");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"box\"", expected.getMessage());
        }
        try {
            // The returned set of names is read-only.
            registry.getConfigNames().add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void elementConfigurations() {
        LayoutRegistry registry = ConfigurableElement.getLayoutRegistry();
        assertSame(registry.getDefaultConfig(), ConfigurableElement.getConfiguration(element));
        Map map = registry.defaultProviders();
        // defaultProviders comes back already filled with default instances, and the test adds its
        // own entry to them.
        assertTrue(map.get(uA.class) instanceof DefaultBendHandler);
        assertTrue(map.get(Jr.class) instanceof DefaultPathCalculator);
        map.put(Ik.class, (Ik) e -> calls.add("activate"));
        registry.register("line", map);
        assertSame(map.get(Jr.class), registry.get("line", Jr.class));
        // get returns null for a class that is not a key, even though a stored value is an
        // instance of it.
        assertNull(registry.get("line", DefaultPathCalculator.class));

        registry.activate(element, "line");
        registry.activate(element, "line");
        // As with realizers, activating the same name twice runs the hooks only once.
        assertEquals(List.of("activate", "changed"), calls);

        map.put(I.X.J8.class, "line");
        try {
            registry.register("line", map);
            fail();
        } catch (ClassCastException expected) {
        }
        map.remove(I.X.J8.class);
        map.remove(uA.class);
        try {
            registry.register("line", map);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Need BendHandler instance!", expected.getMessage());
        }
        // The failed registrations leave the earlier "line" entry in place.
        assertTrue(registry.get("line", uA.class) instanceof DefaultBendHandler);
        registry.unregister("line");
        assertFalse(registry.getConfigNames().contains("line"));
        try {
            registry.activate(element, "line");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
