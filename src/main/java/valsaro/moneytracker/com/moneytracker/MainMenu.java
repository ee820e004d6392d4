package valsaro.moneytracker.com.moneytracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen. Its one button opens the list of saved shifts.
 */
public class MainMenu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    public void savedShiftsOnClick(View view) {
        Intent intent = new Intent(this, SavedShifts.class);
        startActivity(intent);
    }
}
