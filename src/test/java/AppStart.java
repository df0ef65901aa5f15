/*
 * Drives the app end to end under Robolectric: main starts a local HTTP server on port 8089 over
 * the sample site folder, runs this class through JUnitCore and stops the server in finally. Each
 * test marks Play services as installed, launches the manifest's launcher activity, then keeps
 * waiting for the activity that screen starts and launches that one, for at most six hops. Every
 * screen is printed as its visible texts and any showing dialog, and saved as a PNG of its decor
 * view; the last screen gets its first list row tapped and back pressed.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a user does: the site stand-in with the sample files, then the launcher
 * activity from the manifest under Robolectric, as a tablet and then as a phone, driven from
 * screen to screen. Prints what each screen shows and writes a screenshot of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * shot numbers the pictures within one test; JUnit makes a fresh instance per test method, and
     * the device prefix keeps the two runs' files apart.
     */
    private static final File SCREENS = new File("target/screens");
    private int shot;

    public static void main(String[] args) throws Exception {
        SiteServer site = SiteServer.start(8089, new File("stubs/site/www"));
        Result result;
        try {
            result = new JUnitCore().run(AppStart.class);
        } finally {
            site.stop();
        }
        result.getFailures().forEach(f -> System.out.println("FAILED " + f.getTestHeader() + ": " + f.getTrace()));
        // The exit code is 0 only when every test passed, so a script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void phone() throws Exception {
        run("phone");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "large")
    public void tablet() throws Exception {
        run("tablet");
    }

    private void run(String device) throws Exception {
        System.out.println("\n===== " + device + " =====");
        Application app = RuntimeEnvironment.getApplication();
        // A package with this name makes the Play services check pass; StartFlowTest shows the
        // splash finishing when it is removed.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent, device);
        // A null next intent (a dialog showing, or nothing started in time) ends the walk early.
        for (int step = 0; step < 6 && activity != null; step++) {
            Intent next = waitForNext(activity);
            if (next == null) {
                break;
            }
            activity = launch(next, device);
        }
        if (activity != null) {
            openFirstRow(activity, device);
        }
    }

    private Activity launch(Intent intent, String device) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
        Activity activity = controller.get();
        settle(1500);
        show(activity, device);
        return activity;
    }

    /** Lets the screen work (background tasks, delays, a swipe through a pager) until it opens another. */
    private Intent waitForNext(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Up to 200 rounds of 100 ms fake time, then null.
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only intents with a component can be launched by class; others, such as a link
            // opened in a browser, are consumed and skipped.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // A showing dialog waits on the user, so the walk stops there instead of spinning.
            if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
                return null;
            }
            // Each round moves the first pager found one page on, which walks a tutorial to its
            // end and then presses its done button.
            swipePager(activity.getWindow().getDecorView());
            settle(100);
        }
        return null;
    }

    /**
     * Depth-first search that returns true at the first ViewPager, so only one pager is touched
     * per call; on its last page, or with no adapter, it clicks btnTutorialDone if the layout has
     * one.
     */
    private boolean swipePager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view;
            if (pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                View button = pager.getRootView().findViewById(com.cyradex.lexpression.activity.R.id.btnTutorialDone);
                if (button != null) {
                    button.performClick();
                }
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (swipePager(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openFirstRow(Activity activity, String device) throws Exception {
        AdapterView<?> list = findList(activity.getWindow().getDecorView());
        if (list == null || list.getCount() == 0) {
            return;
        }
        View row = list.getChildAt(0);
        // performItemClick fires the list's item listener as a tap would, with the row, position 0
        // and that row's id.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        settle(1500);
        System.out.println("-- tapped the first article");
        show(activity, device);
        activity.onBackPressed();
        settle(1500);
        System.out.println("-- back");
        show(activity, device);
    }

    private AdapterView<?> findList(View view) {
        // Hidden subtrees are skipped, so only a list the user could see is chosen.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Views without an id are skipped before getResourceEntryName, which needs a real resource
        // id; the list is matched by the entry name listView.
        if (view instanceof AdapterView && view.getId() != View.NO_ID
                && "listView".equals(view.getResources().getResourceEntryName(view.getId()))) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdapterView<?> found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void settle(long millis) throws InterruptedException {
        // 1500 ms gives 15 steps; each advances the main looper 100 ms of fake time and sleeps 30
        // ms of real time so AsyncTask threads can progress.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    private void show(Activity activity, String device) throws Exception {
        System.out.println("-- screen: " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor, new StringBuilder());
        android.app.Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + shadowOf((android.app.AlertDialog) dialog).getTitle()
                    + " / " + shadowOf((android.app.AlertDialog) dialog).getMessage());
        }
        // A view not yet laid out has zero size, which createBitmap rejects, so such a screen gets
        // no picture.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            SCREENS.mkdirs();
            File file = new File(SCREENS, device + "-" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file);
        }
    }

    private void printTexts(View view, StringBuilder indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Newlines become spaces and texts over 90 characters are cut to 90 plus an ellipsis, so
        // each prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            System.out.println("   " + indent + (text.length() > 90 ? text.substring(0, 90) + "…" : text));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // One shared builder tracks depth: a space per level, trimmed back after the children.
            indent.append(' ');
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
            indent.setLength(indent.length() - 1);
        }
    }
}
