/*
 * Checks that drawer row 9 puts the About fragment in the content container on both phone and
 * tablet, and that the fragment's view shows the about text. Each test builds its activity and
 * opens the row through ContactFormTest.openMenuRow. It then inspects whatever fragment the
 * container holds.
 */
package com.cyradex.lexpression.activity.contact;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.phone.fragments.FragmentAboutUS;
import com.cyradex.lexpression.activity.tab.activities.MainPageTabActivity;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabAboutUS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

// About, from the drawer menu on phone and tablet.
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Searches the view tree depth first and returns at the first match. isShown also needs every
     * ancestor to be visible, so text in a hidden branch does not count. contentEquals compares
     * characters, so a styled CharSequence in the view still matches a plain String.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void phoneDrawerOpensAbout() throws Exception {
        MainPage activity = Robolectric.buildActivity(MainPage.class).setup().get();
        // Row 9 is where the About entry is expected in the phone drawer list.
        ContactFormTest.openMenuRow(activity, R.id.recyclerView, 9);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
        assertTrue(shown instanceof FragmentAboutUS);
        assertTrue(showsText(shown.getView(), activity.getString(R.string.about_text)));
    }

    /**
     * The large qualifier runs this test under a large screen configuration, which is where the
     * tablet activity is exercised.
     */
    @Test
    @Config(qualifiers = "large")
    public void tabletDrawerOpensAbout() throws Exception {
        MainPageTabActivity activity = Robolectric.buildActivity(MainPageTabActivity.class).setup().get();
        ContactFormTest.openMenuRow(activity, R.id.recyclerView, 9);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
        assertTrue(shown instanceof FragmentTabAboutUS);
        assertTrue(showsText(shown.getView(), activity.getString(R.string.about_text)));
    }
}
