/*
 * Checks that every static int field in R's nested classes has top byte 0x7f, that each second
 * byte belongs to only one class, and that no value repeats.
 */
package com.renrania.books104071;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndTypeBytes() throws Exception {
        Map<Integer, Class<?>> types = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            for (Field f : c.getDeclaredFields()) {
                int v = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, v >>> 24);
                // For 0x7f020001 the second byte is 0x02; the first class to reach a byte claims
                // it, and later fields with that byte must come from the same class.
                assertEquals(name, c, types.computeIfAbsent(v >> 16 & 0xff, t -> c));
                assertTrue(name, ids.add(v));
            }
        }
        // The number of distinct second bytes must equal the number of nested classes; a class
        // with no fields adds no byte to this count.
        assertEquals(R.class.getDeclaredClasses().length, types.size());
    }
}
