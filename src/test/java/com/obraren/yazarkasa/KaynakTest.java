package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Every resource of the committed R that the linked table holds by name sits at R's id. */
@RunWith(RobolectricTestRunner.class)
public class KaynakTest {

    @Test
    public void committedRMatchesLinkedResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int bulunan = 0;
        for (Class<?> tur : R.class.getDeclaredClasses()) {
            for (Field f : tur.getDeclaredFields()) {
                if (f.getType() != int.class) continue;
                String ad = tur == R.style.class ? f.getName().replace('_', '.') : f.getName();
                int id = res.getIdentifier(ad, tur.getSimpleName(), "com.obraren.yazarkasa");
                if (id == 0) continue; // not every field of R has a resource in this build
                assertEquals(tur.getSimpleName() + "/" + ad, f.getInt(null), id);
                bulunan++;
            }
        }
        assertTrue(bulunan > 200);
    }
}
