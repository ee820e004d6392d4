/*
 * Tests ShiftStatistics, the screen opened with a finished shift's money and chronometer value as
 * intent extras, and supplies the static helpers that SavedShiftsTest reuses. Each test builds the
 * activity through finishedShift and clicks its buttons. It then checks the shown text, the
 * preference files written by save, and the next activity recorded by the shadow. Covered are
 * where the time string gets its colon, the ten save slots filling in order, the confirmation
 * dialog on delete, and the settings menu item.
 */
package valsaro.moneytracker.com.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ShiftStatisticsTest {

    /**
     * Both extras are passed as strings under the keys moneyMadeValue and
     * chronometerfinishValueString. setup() drives the activity through create, start and resume,
     * so its views are filled before the caller reads them.
     */
    static ShiftStatistics finishedShift(String money, String chrono) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiftStatistics.class)
                .putExtra("moneyMadeValue", money)
                .putExtra("chronometerfinishValueString", chrono);
        return Robolectric.buildActivity(ShiftStatistics.class, intent).setup().get();
    }

    /**
     * Day, month and year are not zero-padded and are joined by the given separator.
     * Calendar.MONTH counts from 0, which is why 1 is added.
     */
    static String today(String separator) {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DATE) + separator + (cal.get(Calendar.MONTH) + 1) + separator
                + cal.get(Calendar.YEAR);
    }

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    static String shownText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the named preference file in the test application, where the activities under test
     * store their slots.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void showsMoneyTimeWithItsColonAndToday() {
        // Each pair is a chronometer input and its expected text. For up to five digits a colon
        // goes before the last two digits, with a leading "0:" for one or two digits, so "7" gives
        // "0:07" and "12345" gives "123:45". A six-digit value is shown unchanged.
        String[][] times = {{"7", "0:07"}, {"42", "0:42"}, {"123", "1:23"}, {"1234", "12:34"},
                {"12345", "123:45"}, {"123456", "123456"}};
        for (String[] time : times) {
            ShiftStatistics activity = finishedShift("12.5", time[0]);
            assertEquals("12.5", shownText(activity, R.id.moneyMadeTextView));
            assertEquals(time[1], shownText(activity, R.id.timeTextView));
            assertEquals(today(":"), shownText(activity, R.id.dateTextView));
        }
    }

    @Test
    public void saveFillsTheTenSlotsInTurnThenDoesNothing() {
        // Slot 1 writes save_file with unsuffixed keys; slots 2 to 10 add the slot number to the
        // file and key names, so slot 3 uses save_file3 and moneyMadeString3. saveIntegerKey holds
        // the last slot filled.
        for (int slot = 1; slot <= 10; slot++) {
            ShiftStatistics activity = finishedShift(String.valueOf(slot), "100");
            activity.findViewById(R.id.saveButton).performClick();

            String suffix = slot == 1 ? "" : String.valueOf(slot);
            SharedPreferences saved = prefs("save_file" + suffix);
            assertEquals(String.valueOf(slot), saved.getString("moneyMadeString" + suffix, null));
            assertEquals(today("/"), saved.getString("currentDateString" + suffix, null));
            assertEquals(slot, prefs("saveSlot_file").getInt("saveIntegerKey", 0));
            // Every successful save returns to MainMenu.
            assertEquals(MainMenu.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // With all ten slots taken, an eleventh save starts nothing, leaves the counter at 10 and
        // leaves slot 1's money "1" untouched.
        ShiftStatistics eleventh = finishedShift("99", "100");
        eleventh.findViewById(R.id.saveButton).performClick();
        assertNull(shadowOf(eleventh).getNextStartedActivity());
        assertEquals(10, prefs("saveSlot_file").getInt("saveIntegerKey", 0));
        assertEquals("1", prefs("save_file").getString("moneyMadeString", null));
    }

    @Test
    public void deleteAsksFirstThenYesOpensMainMenuAndCancelKeepsTheShift() {
        ShiftStatistics activity = finishedShift("12.5", "100");
        activity.findViewById(R.id.deleteButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure", shadowOf(dialog).getTitle().toString());

        // Cancel dismisses the dialog. Idling the main looper lets the messages posted by the
        // click run before the dialog is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty saveSlot_file shows that cancelling saved nothing.
        assertTrue(prefs("saveSlot_file").getAll().isEmpty());
        assertEquals("12.5", shownText(activity, R.id.moneyMadeTextView));

        activity.findViewById(R.id.deleteButton).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with the positive button leaves the shift for MainMenu.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainMenu.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsItemIsTaken() {
        ShiftStatistics activity = finishedShift("12.5", "100");
        // As in SavedShiftsTest, the settings item must be handled and return true.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
