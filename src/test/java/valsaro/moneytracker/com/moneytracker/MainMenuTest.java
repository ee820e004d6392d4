package valsaro.moneytracker.com.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
    public void launcherOpensMainMenuWhoseButtonOpensSavedShifts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());

        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        menu.findViewById(R.id.savedShiftsButton).performClick();

        assertEquals(SavedShifts.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
