/*
 * Checks under Robolectric that the package's launch intent names MainMenu. It then builds that
 * activity from the intent, clicks its saved-shifts button and reads the next started activity
 * from the activity's shadow to confirm that it targets SavedShifts.
 */
package valsaro.moneytracker.com.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void launcherOpensMainMenuWhoseButtonOpensSavedShifts() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());

        MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
        // The click runs the layout's handler; the shadow records the started intent so the test
        // can read it back.
        menu.findViewById(R.id.savedShiftsButton).performClick();

        assertEquals(SavedShifts.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
