/*
 * Inflates every layout that data binding maps, each in a newly set-up activity, and checks three
 * things: the binding class is the Impl named after the layout, every public view or
 * nested-binding field of the binding is filled, and every plain button has text. Layouts are
 * found by reflection over R.layout and filtered through DataBinderMapperImpl. A fixed count of
 * mapped layouts means that adding or removing a bound layout changes the expected number.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class LayoutsTest extends AppTestBase {

    /**
     * Turns a snake_case layout name into its generated class name, so row_item becomes
     * RowItemBindingImpl; an empty segment, from a leading or doubled underscore, makes charAt(0)
     * throw.
     */
    private static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name + "BindingImpl";
    }

    /** Every plain button under the view shows a word. */
    private static void assertButtonsHaveText(String layout, View view) {
        // CompoundButton subclasses such as checkboxes and switches extend Button but are skipped.
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            assertFalse(layout + " button without text", TextUtils.isEmpty(((Button) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertButtonsHaveText(layout, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Each layout in a fresh parent of a fresh activity, as two of them hold a map fragment of the same id. */
    @Test
    public void everyMappedLayoutInflatesToItsBindingWithEveryViewBoundAndWordedButtons() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layoutField : R.layout.class.getFields()) {
            String layout = layoutField.getName();
            int layoutId = layoutField.getInt(null);
            // The mapper knows a layout by the tag of its bound root, "layout/<name>_0", and
            // returns 0 for layouts without data binding, which are skipped.
            if (mapper.getLayoutId("layout/" + layout + "_0") == 0) {
                continue;
            }
            assertEquals(layout, layoutId, mapper.getLayoutId("layout/" + layout + "_0"));
            mapped++;

            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
            // The theme is set before setup so that themed attributes resolve when the layout
            // inflates.
            controller.get().setTheme(R.style.AppTheme);
            FragmentActivity activity = controller.setup().get();
            FrameLayout parent = new FrameLayout(activity);
            // Attaching to the parent gives the root a real parent, which is checked below.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, parent, true);

            assertEquals(layout, className(layout), binding.getClass().getSimpleName());
            assertSame(layout, parent, binding.getRoot().getParent());
            // Walks up from the Impl class through its generated base class and stops before
            // ViewDataBinding, so that class's own fields are not checked; a null public view
            // field means a view from the layout was not bound.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        assertNotNull(layout + "." + field.getName(), field.get(binding));
                    }
                }
            }
            assertButtonsHaveText(layout, parent);
            // Destroying the activity removes its fragments before the next layout is inflated.
            controller.destroy();
        }
        // The number of layouts with bindings; it changes whenever one is added or removed.
        assertEquals(52, mapped);
    }
}
