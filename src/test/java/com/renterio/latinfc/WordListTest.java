/*
 * Robolectric tests of the word list screens, each reached by clicking its menu item on a freshly
 * launched MainActivity and building the started activity from that intent. Words come from the
 * shipped table through MyDBHandler, four per section and 44 in all; button5, button3, button4 and
 * button6 act as Next, Previous, Flip and Known, textview1 resets, wlatin shows the card, showID
 * its position and count1 the unmarked words. Marks set with Known are stored in the database and
 * outlive the screen that set them, so several tests reopen a section or the All list to read them
 * back.
 */
package com.renterio.latinfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4-10: the word list screens, opened from the main screen's menu, over the shipped words. */
@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    /**
     * Text wlatin shows before the first Next; the escaped character has to match the screen's
     * prompt exactly.
     */
    private static final String PROMPT = "Press \u300b button to start";

    /** Opens a word list the way a user does: from the launcher screen's options menu. */
    @SuppressWarnings("unchecked")
    private static Activity open(int menuId) throws Exception {
        // Each call launches a new MainActivity, so opening a screen twice gives two separate
        // activities that share only the stored words.
        MainActivity main = AppStartTest.launch();
        shadowOf(main).clickMenuItem(menuId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started component name is turned back into a class so the test builds exactly the
        // screen the menu chose, using the menu's own intent.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void press(Activity screen, int viewId) {
        // performClick runs the view's click listener at once, so text and counts can be read
        // right after.
        screen.findViewById(viewId).performClick();
    }

    private static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    private static int background(Activity screen) {
        // The cast requires the layout background to be a plain ColorDrawable, which is what
        // Flip's CYAN and WHITE colours are compared against.
        return ((ColorDrawable) screen.findViewById(R.id.LinearLayout1).getBackground()).getColor();
    }

    @Test
    public void openShowsTheCountOfTheListsWordsInPlayAndTheStartPrompt() throws Exception {
        int[] menuIds = {R.id.menu_A, R.id.menu_BC, R.id.menu_DE, R.id.menu_FH, R.id.menu_IK,
                R.id.menu_LM, R.id.menu_NO, R.id.menu_P, R.id.menu_QR, R.id.menu_S, R.id.menu_TZ};
        // Eleven sections of four words each account for all 44, so each section opens at 4 and
        // the All screen at 44.
        for (int menuId : menuIds) {
            Activity screen = open(menuId);
            // The activity's class name is the failure message, naming which section went wrong.
            assertEquals(screen.getLocalClassName(), "4", text(screen, R.id.count1));
            assertEquals(screen.getLocalClassName(), PROMPT, text(screen, R.id.wlatin));
        }
        Activity all = open(R.id.menu_All);
        assertEquals("44", text(all, R.id.count1));
        assertEquals(PROMPT, text(all, R.id.wlatin));
    }

    @Test
    public void nextStepsThroughTheSectionInIdOrderAndStopsAtItsOwnEnd() throws Exception {
        Activity bc = open(R.id.menu_BC);
        String[] words = {"bellum", "bonus", "canis", "corpus"};
        // As bellum, bonus, canis and corpus come up in turn, showID reads 1 through 4.
        for (int i = 0; i < words.length; i++) {
            press(bc, R.id.button5);
            assertEquals(words[i], text(bc, R.id.wlatin));
            assertEquals(String.valueOf(i + 1), text(bc, R.id.showID));
        }

        press(bc, R.id.button5);

        // DE's first word, deus, follows in the table but not in this list.
        assertEquals("End of the list", text(bc, R.id.wlatin));
    }

    @Test
    public void previousGoesBackAWordAndStopsBeforeTheTablesFirst() throws Exception {
        Activity a = open(R.id.menu_A);
        press(a, R.id.button5);
        press(a, R.id.button5);

        // Two Nexts reach the second word; Previous returns to amo and showID reads 1 again.
        press(a, R.id.button3);
        assertEquals("amo", text(a, R.id.wlatin));
        assertEquals("1", text(a, R.id.showID));

        // Previous from the section's first word gives the begin message rather than a word from
        // before it.
        press(a, R.id.button3);
        assertEquals("Begin of the list", text(a, R.id.wlatin));
    }

    @Test
    public void flipTurnsTheCardToTheDefinitionOnCyanAndBackOnWhite() throws Exception {
        Activity a = open(R.id.menu_A);
        press(a, R.id.button5);

        press(a, R.id.button4);
        assertEquals("to love", text(a, R.id.wlatin));
        assertEquals(Color.CYAN, background(a));

        press(a, R.id.button4);
        assertEquals("amo", text(a, R.id.wlatin));
        assertEquals(Color.WHITE, background(a));
    }

    @Test
    public void flipWithNoCardKeepsThePromptOrEndMessage() throws Exception {
        Activity a = open(R.id.menu_A);
        press(a, R.id.button4);
        assertEquals(PROMPT, text(a, R.id.wlatin));

        // Four words plus one more Next reach the end message; Flip leaves it unchanged, and the
        // following Next starts over at amo.
        for (int i = 0; i < 5; i++) {
            press(a, R.id.button5);
        }
        assertEquals("End of the list", text(a, R.id.wlatin));
        press(a, R.id.button4);
        assertEquals("End of the list", text(a, R.id.wlatin));

        press(a, R.id.button5);
        assertEquals("amo", text(a, R.id.wlatin));
    }

    @Test
    public void knownMarksTheWordSoCountsAndNextSkipItAfterReopening() throws Exception {
        Activity a = open(R.id.menu_A);
        press(a, R.id.button5);

        // Known on amo drops count1 from 4 to 3 at once; after reopening, the count stays 3, Next
        // skips amo to aqua and the All total falls from 44 to 43.
        press(a, R.id.button6);
        assertEquals("3", text(a, R.id.count1));

        Activity again = open(R.id.menu_A);
        assertEquals("3", text(again, R.id.count1));
        press(again, R.id.button5);
        assertEquals("aqua", text(again, R.id.wlatin));
        assertEquals("43", text(open(R.id.menu_All), R.id.count1));
    }

    @Test
    public void knownAtThePromptOrOnAMarkedWordLeavesTheCount() throws Exception {
        // For two sections, Known before any word is shown changes nothing, and pressing it twice
        // on one word lowers the count only once, from 4 to 3.
        for (int menuId : new int[]{R.id.menu_TZ, R.id.menu_NO}) {
            Activity screen = open(menuId);
            press(screen, R.id.button6);
            assertEquals(screen.getLocalClassName(), "4", text(screen, R.id.count1));

            press(screen, R.id.button5);
            press(screen, R.id.button6);
            press(screen, R.id.button6);
            assertEquals(screen.getLocalClassName(), "3", text(screen, R.id.count1));
        }
    }

    @Test
    public void resetClearsEveryMark() throws Exception {
        Activity a = open(R.id.menu_A);
        press(a, R.id.button5);
        press(a, R.id.button6);
        Activity s = open(R.id.menu_S);
        press(s, R.id.button5);
        press(s, R.id.button6);

        // One press of textview1 on S clears the marks made on both A and S, so counts return to 4
        // and 44.
        press(s, R.id.textview1);

        Activity again = open(R.id.menu_A);
        assertEquals("4", text(again, R.id.count1));
        press(again, R.id.button5);
        assertEquals("amo", text(again, R.id.wlatin));
        assertEquals("44", text(open(R.id.menu_All), R.id.count1));
    }

    @Test
    public void wordStoreIsCreatedAndFilledOnFirstUseAndRefilledOnUpgrade() {
        // The handler is used without any screen; getRowCount counts unmarked words, so marking id
        // 1 with updateWmark lowers it from 44 to 43.
        MyDBHandler handler = new MyDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);
        assertEquals(44, handler.getRowCount());
        Word first = handler.flWord("1");
        assertEquals("amo", first.getwlatin());
        assertEquals("to love", first.getwdef());
        assertEquals("zephyrus", handler.flWord("3295").getwlatin());
        handler.updateWmark("1", "1");
        assertEquals(43, handler.getRowCount());

        SQLiteDatabase db = handler.getWritableDatabase();
        // Calling onUpgrade directly refills the table, so the earlier mark is gone: 44 unmarked
        // again, 4 of them in section A.
        handler.onUpgrade(db, 1, 2);
        db.close();

        assertEquals(44, handler.getRowCount());
        assertEquals(4, handler.getCountA());
    }

    @Test
    public void markedWordsAreSkippedByNextAndPreviousOnTheSameScreen() throws Exception {
        Activity a = open(R.id.menu_A);
        press(a, R.id.button5);
        press(a, R.id.button5);
        // With the second word marked, Previous goes back to amo and Next from amo skips the
        // marked word to ager, without reopening the screen.
        press(a, R.id.button6);

        press(a, R.id.button3);
        assertEquals("amo", text(a, R.id.wlatin));
        press(a, R.id.button5);
        assertEquals("ager", text(a, R.id.wlatin));
        press(a, R.id.button3);
        assertEquals("amo", text(a, R.id.wlatin));
    }

    @Test
    public void nextQueriesKeepToTheirSectionAndAllCrossesSections() {
        MyDBHandler handler = new MyDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);
        // fnextWordA past id 4 gives null because section A ends there, while the section-free
        // fnextWord and fprevWord return deus after id 346 and corpus before id 784, the words on
        // either side of the BC to DE boundary.
        assertNull(handler.fnextWordA("4"));
        // After "End of the list" a screen's id is "0": its Next starts its own section again.
        assertEquals("terra", handler.fnextWordTZ("0").getwlatin());
        assertEquals("deus", handler.fnextWord("346").getwlatin());
        assertEquals("corpus", handler.fprevWord("784").getwlatin());
    }
}
