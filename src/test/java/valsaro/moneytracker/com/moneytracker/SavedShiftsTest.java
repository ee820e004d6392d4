/*
 * Tests SavedShifts by first saving shifts through the save button of ShiftStatistics, so the
 * preference files are filled the way that screen fills them, and then building SavedShifts and
 * reading its views. Helpers for building a finished shift, opening a preference file, reading
 * shown text and formatting today's date come from ShiftStatisticsTest. The tests cover how saved
 * money and dates fill the rows and which rows are hidden, clearing every slot, the done button
 * and the settings menu item.
 */
package valsaro.moneytracker.com.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valsaro.moneytracker.com.moneytracker.ShiftStatisticsTest.finishedShift;
import static valsaro.moneytracker.com.moneytracker.ShiftStatisticsTest.prefs;
import static valsaro.moneytracker.com.moneytracker.ShiftStatisticsTest.shownText;
import static valsaro.moneytracker.com.moneytracker.ShiftStatisticsTest.today;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SavedShiftsTest {

    // Rows 2 to 10: the five views that are hidden together when the row has nothing saved.
    private static final int[][] ROWS = {
            {R.id.moneyTextView2, R.id.dateTextView2, R.id.textView6, R.id.textView8, R.id.progressBar2},
            {R.id.moneyTextView3, R.id.dateTextView3, R.id.textView, R.id.textView9, R.id.progressBar3},
            {R.id.moneyTextView4, R.id.dateTextView4, R.id.textView2, R.id.textView33, R.id.progressBar4},
            {R.id.moneyTextView5, R.id.dateTextView5, R.id.textView26, R.id.textView34, R.id.progressBar5},
            {R.id.moneyTextView6, R.id.dateTextView6, R.id.textView66, R.id.textView666, R.id.progressBar6},
            {R.id.moneyTextView7, R.id.dateTextView7, R.id.textView77, R.id.textView777, R.id.progressBar7},
            {R.id.moneyTextView8, R.id.dateTextView8, R.id.textView88, R.id.textView888, R.id.progressBar8},
            {R.id.moneyTextView9, R.id.dateTextView9, R.id.textView99, R.id.textView999, R.id.progressBar9},
            {R.id.moneyTextView10, R.id.dateTextView10, R.id.textView10, R.id.textView100, R.id.progressBar10},
    };

    /**
     * Each call builds a separate ShiftStatistics with chronometer value "100" and presses save,
     * which writes the next free slot and advances the counter in saveSlot_file.
     */
    private static void save(String money) {
        finishedShift(money, "100").findViewById(R.id.saveButton).performClick();
    }

    private static SavedShifts open() {
        return Robolectric.buildActivity(SavedShifts.class).setup().get();
    }

    /**
     * Rows are numbered 2 to 10, so ROWS[row - 2] maps row 2 to the first entry. Row 1 has no
     * entry because, with nothing saved, its money view shows the no-saved-shifts text instead.
     */
    private static void assertHiddenFromRow(SavedShifts activity, int firstHiddenRow) {
        for (int row = firstHiddenRow; row <= 10; row++) {
            for (int id : ROWS[row - 2]) {
                assertEquals("row " + row, View.INVISIBLE, activity.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void listsSavedShiftsAsMoneyAndHidesEmptyRows() {
        // Two saves fill slot 1 (file save_file) and slot 2 (file save_file2).
        save("12.5");
        save("123.45");
        SavedShifts activity = open();

        // Money is shown with two decimals, so a saved "12.5" appears as "12.50" and "123.45" is
        // unchanged. Dates are day, month and year joined by "/".
        assertEquals("12.50", shownText(activity, R.id.moneyTextView1));
        assertEquals(today("/"), shownText(activity, R.id.dateTextView1));
        assertEquals("123.45", shownText(activity, R.id.moneyTextView2));
        assertEquals(today("/"), shownText(activity, R.id.dateTextView2));
        // Row 2 holds the second save, so all five of its views are visible.
        for (int id : ROWS[0]) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Only two slots are used, so rows 3 to 10 stay invisible.
        assertHiddenFromRow(activity, 3);
    }

    @Test
    public void clearAllEmptiesEverySlotSoTheNextSaveIsFirstAgain() {
        // Ten saves fill every slot, so clearing has to empty save_file, save_file2 through
        // save_file10 and the counter file saveSlot_file.
        for (int i = 0; i < 10; i++) {
            save("5");
        }
        open().findViewById(R.id.clearAllButton).performClick();

        assertTrue(prefs("saveSlot_file").getAll().isEmpty());
        assertTrue(prefs("save_file").getAll().isEmpty());
        for (int slot = 2; slot <= 10; slot++) {
            assertTrue(prefs("save_file" + slot).getAll().isEmpty());
        }
        // A freshly built SavedShifts reads the emptied files: row 1 shows the no-saved-shifts
        // string and every other row is hidden.
        SavedShifts cleared = open();
        assertEquals(cleared.getString(R.string.no_saved_shifts), shownText(cleared, R.id.moneyTextView1));
        assertHiddenFromRow(cleared, 2);

        // Because the counter was cleared, the next save goes back to slot 1, using save_file and
        // the unsuffixed key, and sets saveIntegerKey to 1.
        save("7.5");
        assertEquals("7.5", prefs("save_file").getString("moneyMadeString", null));
        assertEquals(1, prefs("saveSlot_file").getInt("saveIntegerKey", 0));
    }

    @Test
    public void doneOpensMainMenu() {
        SavedShifts activity = open();
        activity.findViewById(R.id.doneButton).performClick();
        assertEquals(MainMenu.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsItemIsTaken() {
        SavedShifts activity = open();
        // RoboMenu is an in-memory Menu that onCreateOptionsMenu fills, so the settings item can
        // be looked up and passed to onOptionsItemSelected, which must return true.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
