/*
 * Robolectric tests that the manifest's launch intent resolves to MainActivity, that the launched
 * screen hides its word controls and builds an options menu, and that each menu item either starts
 * the matching screen or shows a toast. The static launch helper is also called by WordListTest,
 * so every test in both classes starts from a freshly created MainActivity reached the way the
 * launcher reaches it.
 */
package com.renterio.latinfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: the app starts at the manifest's launcher, and its options menu opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity. */
    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Using the package manager's launch intent rather than building an Intent by hand makes
        // the test fail when the manifest's launcher filter is missing or names another activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so the layout and
        // action bar exist before callers inspect them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void startShowsTheSharedLayoutWithTheWordControlsHiddenAndTheMenu() {
        MainActivity main = launch();

        // Each of these six views must start INVISIBLE, while wlatin, checked below, is the one
        // text view left showing.
        for (int id : new int[]{R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.textview1, R.id.showID}) {
            assertEquals(View.INVISIBLE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.wlatin).getVisibility());
        assertNotNull("no action bar for the menu", main.getActionBar());
        // RoboMenu is a standalone menu, so onCreateOptionsMenu is called directly to fill it; 14
        // is the 13 screen entries of the next test plus About.
        Menu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        assertEquals(14, menu.size());
        assertEquals("About", menu.findItem(R.id.menu_About).getTitle().toString());
    }

    @Test
    public void eachListEntryOpensItsDeclaredScreen() {
        // LinkedHashMap keeps insertion order, so the items are clicked in a fixed order and a
        // failure points at a predictable entry.
        Map<Integer, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put(R.id.menu_Main, MainActivity.class);
        screens.put(R.id.menu_A, AActivity.class);
        screens.put(R.id.menu_BC, BCActivity.class);
        screens.put(R.id.menu_DE, DEActivity.class);
        screens.put(R.id.menu_FH, FHActivity.class);
        screens.put(R.id.menu_IK, IKActivity.class);
        screens.put(R.id.menu_LM, LMActivity.class);
        screens.put(R.id.menu_NO, NOActivity.class);
        screens.put(R.id.menu_P, PActivity.class);
        screens.put(R.id.menu_QR, QRActivity.class);
        screens.put(R.id.menu_S, SActivity.class);
        screens.put(R.id.menu_TZ, TZActivity.class);
        screens.put(R.id.menu_All, AllActivity.class);
        MainActivity main = launch();

        for (Map.Entry<Integer, Class<? extends Activity>> screen : screens.entrySet()) {
            assertTrue(shadowOf(main).clickMenuItem(screen.getKey()));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), started.getComponent().getClassName());
            // resolveActivity gives null for a component not declared in the manifest, so an
            // unregistered screen fails here.
            assertNotNull("not in the manifest: " + screen.getValue().getSimpleName(),
                    main.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void aboutShowsTheAboutToast() {
        MainActivity main = launch();

        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_About));

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Latin Flashcard version 1.0"));
        // A null next activity shows About stays on the main screen instead of opening another.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
