/*
 * Checks that the three collection annotations on a stub method can be read at runtime by
 * reflection and report the names and files set on them, plus the default of ignoredProperties.
 */
package com.github.prinorex.framework.test.mongodb.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

public class AnnotationTest {

	@ClearCollection(name = "a")
	@InitCollection(name = "b", file = "b.json")
	@ExpectedCollection(name = "c", file = "c.json")
	public void annotated() {
	}

	@Test
	public void readsAnnotations() throws Exception {
		// getMethod finds only public methods, so annotated must stay public for this lookup to
		// work.
		Method method = getClass().getMethod("annotated");
		InitCollection init = method.getAnnotation(InitCollection.class);
		ExpectedCollection expected = method.getAnnotation(ExpectedCollection.class);
		assertEquals("a", method.getAnnotation(ClearCollection.class).name());
		assertEquals("b", init.name());
		assertEquals("b.json", init.file());
		assertEquals("c", expected.name());
		assertEquals("c.json", expected.file());
		// ignoredProperties is not set above, so this pins its default to a single "_id" entry.
		assertArrayEquals(new String[] {"_id"}, expected.ignoredProperties());
	}
}
