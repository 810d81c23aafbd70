package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every field of the hand-kept R classes (the app's and the AI module's) names a resource of that
 * type and name at that number in the compiled table (public.xml pins them). A plain Application
 * loads the table, so the check does not depend on the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void handKeptRClassesMatchResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> rClass : new Class<?>[] {R.class, com.selviro.ai.R.class}) {
            for (Class<?> type : rClass.getDeclaredClasses()) {
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    if (f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    String name = type.getSimpleName() + "/" + f.getName();
                    String actual;
                    try {
                        actual = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_');
                    } catch (Resources.NotFoundException e) {
                        actual = "missing 0x" + Integer.toHexString(id);
                    }
                    assertEquals(rClass.getName() + "." + name, name, actual);
                    checked++;
                }
            }
        }
        assertTrue(checked > 1500);
    }
}
