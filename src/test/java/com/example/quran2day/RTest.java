/*
 * Reads each field of R's nested classes by reflection and fails unless every id has top byte
 * 0x7f, one type byte per class, and no repeats.
 */
package com.example.quran2day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreInTheAppPackageTypedByClassAndUnique() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Takes bits 16 to 23, so 0x7f0b0003 gives 0x0b.
                int idType = (id >>> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field of each class sets the type byte its other fields must match.
                if (typeByte == null) {
                    typeByte = idType;
                }
                assertEquals(name, (int) typeByte, idType);
                // seen spans all classes, so an id repeated across two classes also fails.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        assertTrue("R holds no ids", !seen.isEmpty());
    }
}
