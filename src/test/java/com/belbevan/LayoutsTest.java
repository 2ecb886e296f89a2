/*
 * Inflates every layout file under Robolectric with the app theme. Layouts unknown to the
 * data-binding mapper are inflated plainly; the others go through DataBindingUtil and must give
 * the generated class named after the file, with every public view field set and the binding
 * attached to its root. The number of bound layouts is fixed, so adding or removing a binding
 * layout changes it.
 */
package com.belbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

/**
 * Every layout of the app inflates; each one the mapper lists yields its own *BindingImpl with
 * every view field bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBindsItsViews() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The path is relative to the working directory, which must be the module folder;
        // listFiles returns null when the folder is absent, and the next line catches that.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        int bound = 0;
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            // The R.layout constant is read by reflection, so a file without a matching field
            // fails here with NoSuchFieldException.
            int id = R.layout.class.getField(name).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            // A result of 0 means the mapper has no binding for this layout.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                // A merge root can only be inflated when it is attached to a parent, so
                // attachToRoot is true for those files only.
                boolean merge = new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("<merge");
                assertNotNull(name, inflater.inflate(id, parent, merge));
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            StringBuilder camel = new StringBuilder();
            // Builds the expected class name: activity_main becomes ActivityMainBindingImpl.
            for (String part : name.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, camel + "BindingImpl", binding.getClass().getSimpleName());
            // The public view fields are declared on the generated superclass, not on the Impl, so
            // that class's fields are the ones checked.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // Identity check: the root must carry this same binding instance.
            assertTrue(name, DataBindingUtil.getBinding(binding.getRoot()) == binding);
            bound++;
        }
        // 61 is the number of layouts expected to take the binding path.
        assertEquals(61, bound);
    }
}
