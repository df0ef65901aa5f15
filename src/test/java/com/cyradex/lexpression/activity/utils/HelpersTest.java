/*
 * Checks that Helpers.isTablet is true exactly when the large layouts resolve. Without the large
 * qualifier it is false and layout_menu_item2 cannot be found; after adding the qualifier, both
 * change.
 */
package com.cyradex.lexpression.activity.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.cyradex.lexpression.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void tabletAgreesWithTheLargeLayouts() {
        // layout_menu_item2 exists only in layout-large.
        assertFalse(Helpers.manager().isTablet());
        assertThrows(Resources.NotFoundException.class,
                () -> RuntimeEnvironment.getApplication().getResources().getLayout(R.layout.layout_menu_item2));

        // "+large" adds the qualifier to the current configuration instead of replacing it.
        RuntimeEnvironment.setQualifiers("+large");
        assertTrue(Helpers.manager().isTablet());
        assertNotNull(RuntimeEnvironment.getApplication().getResources().getLayout(R.layout.layout_menu_item2));
    }
}
