/*
 * Shows up to ten saved shifts, each an amount and a date read from its own SharedPreferences
 * file, and offers buttons to clear them all or return to MainMenu. onCreate reads the files one
 * after another and fills or hides the matching group of views. Amounts are stored as strings and
 * parsed with Double.valueOf before formatting. clearAllOnClick empties every file onCreate reads,
 * plus saveSlot_file, then calls recreate so onCreate runs again against the empty files. No state
 * is kept between calls; each pass through onCreate reads the files afresh.
 */
package valsaro.moneytracker.com.moneytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Declares no fields: every view reference and stored value is a local in onCreate, so nothing
 * survives between passes except what the preference files hold.
 */
public class SavedShifts extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById below, since findViewById searches the
        // view hierarchy that this call inflates and would return null without it.
        setContentView(R.layout.activity_saved_shifts);

        // Shifts 2 to 10 each use five views (amount, date, two more text views and a progress
        // bar) so the whole group can be hidden together. Shift 1 looks up only its amount and
        // date, so nothing for slot 1 is ever hidden.
        final TextView moneyTextView1 = (TextView)findViewById(R.id.moneyTextView1);
        final TextView dateTextView1 = (TextView)findViewById(R.id.dateTextView1);
        final TextView moneyTextView2 = (TextView)findViewById(R.id.moneyTextView2);
        final TextView dateTextView2 = (TextView)findViewById(R.id.dateTextView2);
        final TextView textView6 = (TextView)findViewById(R.id.textView6);
        final TextView textView8 = (TextView)findViewById(R.id.textView8);
        final ProgressBar progressBar2 = (ProgressBar)findViewById(R.id.progressBar2);
        final TextView moneyTextView3 = (TextView)findViewById(R.id.moneyTextView3);
        final TextView dateTextView3 = (TextView)findViewById(R.id.dateTextView3);
        final TextView textView = (TextView)findViewById(R.id.textView);
        final TextView textView9 = (TextView)findViewById(R.id.textView9);
        final ProgressBar progressBar3 = (ProgressBar)findViewById(R.id.progressBar3);
        final TextView moneyTextView4 = (TextView)findViewById(R.id.moneyTextView4);
        final TextView dateTextView4 = (TextView)findViewById(R.id.dateTextView4);
        final TextView textView2 = (TextView)findViewById(R.id.textView2);
        final TextView textView33 = (TextView)findViewById(R.id.textView33);
        final ProgressBar progressBar4 = (ProgressBar)findViewById(R.id.progressBar4);
        final TextView moneyTextView5 = (TextView)findViewById(R.id.moneyTextView5);
        final TextView dateTextView5 = (TextView)findViewById(R.id.dateTextView5);
        final TextView textView26 = (TextView)findViewById(R.id.textView26);
        final TextView textView34 = (TextView)findViewById(R.id.textView34);
        final ProgressBar progressBar5 = (ProgressBar)findViewById(R.id.progressBar5);
        final TextView moneyTextView6 = (TextView)findViewById(R.id.moneyTextView6);
        final TextView dateTextView6 = (TextView)findViewById(R.id.dateTextView6);
        final TextView textView66 = (TextView)findViewById(R.id.textView66);
        final TextView textView666 = (TextView)findViewById(R.id.textView666);
        final ProgressBar progressBar6 = (ProgressBar)findViewById(R.id.progressBar6);
        final TextView moneyTextView7 = (TextView)findViewById(R.id.moneyTextView7);
        final TextView dateTextView7 = (TextView)findViewById(R.id.dateTextView7);
        final TextView textView77 = (TextView)findViewById(R.id.textView77);
        final TextView textView777 = (TextView)findViewById(R.id.textView777);
        final ProgressBar progressBar7 = (ProgressBar)findViewById(R.id.progressBar7);
        final TextView moneyTextView8 = (TextView)findViewById(R.id.moneyTextView8);
        final TextView dateTextView8 = (TextView)findViewById(R.id.dateTextView8);
        final TextView textView88 = (TextView)findViewById(R.id.textView88);
        final TextView textView888 = (TextView)findViewById(R.id.textView888);
        final ProgressBar progressBar8 = (ProgressBar)findViewById(R.id.progressBar8);
        final TextView moneyTextView9 = (TextView)findViewById(R.id.moneyTextView9);
        final TextView dateTextView9 = (TextView)findViewById(R.id.dateTextView9);
        final TextView textView99 = (TextView)findViewById(R.id.textView99);
        final TextView textView999 = (TextView)findViewById(R.id.textView999);
        final ProgressBar progressBar9 = (ProgressBar)findViewById(R.id.progressBar9);
        final TextView moneyTextView10 = (TextView)findViewById(R.id.moneyTextView10);
        final TextView dateTextView10 = (TextView)findViewById(R.id.dateTextView10);
        final TextView textView10 = (TextView)findViewById(R.id.textView10);
        final TextView textView100 = (TextView)findViewById(R.id.textView100);
        final ProgressBar progressBar10 = (ProgressBar)findViewById(R.id.progressBar10);


// SHIFT 1
        SharedPreferences sharedPref1 = this.getSharedPreferences("save_file", Context.MODE_MULTI_PROCESS);
        // Each shift n reads its own file, "save_fileN", with keys ending in N. Shift 1 is the
        // exception: its file is "save_file" and its keys have no suffix.
        // MODE_MULTI_PROCESS makes getSharedPreferences re-check the file, so values written by
        // another process are picked up.
        String moneyMadeString = sharedPref1.getString("moneyMadeString", null);
        // The date is read separately and is not checked; only the amount decides how a slot is
        // shown. If the amount exists but the date does not, setText receives null, which TextView
        // shows as empty text.
        String currentDateString = sharedPref1.getString("currentDateString", null);

        // Shift 1 has no else branch: when no amount is saved, its views keep the text given in
        // the layout and stay visible, unlike shifts 2 to 10.
        if (moneyMadeString != null){
        // Double.valueOf throws NumberFormatException if the stored string is not a number, such
        // as "abc" or "". Nothing here catches it, so onCreate would stop at that point.
        Double moneyMadeDouble = Double.valueOf(moneyMadeString);
        // "%.2f" shows the amount rounded to two decimals: 12.5 shows "12.50", 123.45 "123.45".
        String moneyMadeStringBeauty = String.format("%.2f",moneyMadeDouble);
        // String.format without a Locale uses the device's default format locale, so 12.5 may show
        // as "12,50" where a comma is the decimal separator.
        moneyTextView1.setText(moneyMadeStringBeauty);
        dateTextView1.setText(currentDateString);   }


// SHIFT 2
        SharedPreferences sharedPref2 = this.getSharedPreferences("save_file2", Context.MODE_MULTI_PROCESS);
        // The same read as shift 1, but the file name and both keys carry the suffix 2, and the
        // two keys must match the names the writer of this file used.
        String moneyMadeString2 = sharedPref2.getString("moneyMadeString2", null);
        String currentDateString2 = sharedPref2.getString("currentDateString2", null);

        // A missing amount hides the whole slot. INVISIBLE keeps each view's space in the layout,
        // so an empty slot leaves a blank gap instead of letting later slots move up.
        if (moneyMadeString2 == null){
            moneyTextView2.setVisibility(View.INVISIBLE);
            dateTextView2.setVisibility(View.INVISIBLE);
            textView6.setVisibility(View.INVISIBLE);
            textView8.setVisibility(View.INVISIBLE);
            progressBar2.setVisibility(View.INVISIBLE);}
        else {

            // Reached only when an amount string exists, so Double.valueOf is never given null
            // here. It still throws on text that is not a number.
            Double moneyMadeDouble2 = Double.valueOf(moneyMadeString2);
            String moneyMadeStringBeauty2 = String.format("%.2f", moneyMadeDouble2);
            moneyTextView2.setText(moneyMadeStringBeauty2);
            dateTextView2.setText(currentDateString2);
        }

// SHIFT 3
        SharedPreferences sharedPref3 = this.getSharedPreferences("save_file3", Context.MODE_MULTI_PROCESS);
        // Shift 3 repeats the shift 2 pattern with suffix 3. Its extra views are textView and
        // textView9, so hiding the right group depends on pairing these ids with the correct slot.
        String moneyMadeString3 = sharedPref3.getString("moneyMadeString3", null);
        String currentDateString3 = sharedPref3.getString("currentDateString3", null);

        if (moneyMadeString3 == null){
            moneyTextView3.setVisibility(View.INVISIBLE);
            dateTextView3.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            textView9.setVisibility(View.INVISIBLE);
            progressBar3.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble3 = Double.valueOf(moneyMadeString3);
            String moneyMadeStringBeauty3 = String.format("%.2f", moneyMadeDouble3);
            moneyTextView3.setText(moneyMadeStringBeauty3);
            dateTextView3.setText(currentDateString3);}

// SHIFT 4
        SharedPreferences sharedPref4 = this.getSharedPreferences("save_file4", Context.MODE_MULTI_PROCESS);
        // Shift 4 follows the same pattern with suffix 4; its extra views are textView2 and
        // textView33.
        String moneyMadeString4 = sharedPref4.getString("moneyMadeString4", null);
        String currentDateString4 = sharedPref4.getString("currentDateString4", null);

        if (moneyMadeString4 == null){
            moneyTextView4.setVisibility(View.INVISIBLE);
            dateTextView4.setVisibility(View.INVISIBLE);
            textView2.setVisibility(View.INVISIBLE);
            textView33.setVisibility(View.INVISIBLE);
            progressBar4.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble4 = Double.valueOf(moneyMadeString4);
            String moneyMadeStringBeauty4 = String.format("%.2f", moneyMadeDouble4);
            moneyTextView4.setText(moneyMadeStringBeauty4);
            dateTextView4.setText(currentDateString4);}

// SHIFT 5
        SharedPreferences sharedPref5 = this.getSharedPreferences("save_file5", Context.MODE_MULTI_PROCESS);
        // Shift 5 follows the same pattern with suffix 5; its extra views are textView26 and
        // textView34.
        String moneyMadeString5 = sharedPref5.getString("moneyMadeString5", null);
        String currentDateString5 = sharedPref5.getString("currentDateString5", null);

        if (moneyMadeString5 == null){
            moneyTextView5.setVisibility(View.INVISIBLE);
            dateTextView5.setVisibility(View.INVISIBLE);
            textView26.setVisibility(View.INVISIBLE);
            textView34.setVisibility(View.INVISIBLE);
            progressBar5.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble5 = Double.valueOf(moneyMadeString5);
            String moneyMadeStringBeauty5 = String.format("%.2f", moneyMadeDouble5);
            moneyTextView5.setText(moneyMadeStringBeauty5);
            dateTextView5.setText(currentDateString5);}

// SHIFT 6
        SharedPreferences sharedPref6 = this.getSharedPreferences("save_file6", Context.MODE_MULTI_PROCESS);
        // Shift 6 follows the same pattern with suffix 6; its extra views are textView66 and
        // textView666.
        String moneyMadeString6 = sharedPref6.getString("moneyMadeString6", null);
        String currentDateString6 = sharedPref6.getString("currentDateString6", null);

        if (moneyMadeString6 == null){
            moneyTextView6.setVisibility(View.INVISIBLE);
            dateTextView6.setVisibility(View.INVISIBLE);
            textView66.setVisibility(View.INVISIBLE);
            textView666.setVisibility(View.INVISIBLE);
            progressBar6.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble6 = Double.valueOf(moneyMadeString6);
            String moneyMadeStringBeauty6 = String.format("%.2f", moneyMadeDouble6);
            moneyTextView6.setText(moneyMadeStringBeauty6);
            dateTextView6.setText(currentDateString6);}

// SHIFT 7
        SharedPreferences sharedPref7 = this.getSharedPreferences("save_file7", Context.MODE_MULTI_PROCESS);
        // Shift 7 follows the same pattern with suffix 7; its extra views are textView77 and
        // textView777.
        String moneyMadeString7 = sharedPref7.getString("moneyMadeString7", null);
        String currentDateString7 = sharedPref7.getString("currentDateString7", null);

        if (moneyMadeString7 == null){
            moneyTextView7.setVisibility(View.INVISIBLE);
            dateTextView7.setVisibility(View.INVISIBLE);
            textView77.setVisibility(View.INVISIBLE);
            textView777.setVisibility(View.INVISIBLE);
            progressBar7.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble7 = Double.valueOf(moneyMadeString7);
            String moneyMadeStringBeauty7 = String.format("%.2f", moneyMadeDouble7);
            moneyTextView7.setText(moneyMadeStringBeauty7);
            dateTextView7.setText(currentDateString7);}

// SHIFT 8
        SharedPreferences sharedPref8 = this.getSharedPreferences("save_file8", Context.MODE_MULTI_PROCESS);
        // Shift 8 follows the same pattern with suffix 8; its extra views are textView88 and
        // textView888.
        String moneyMadeString8 = sharedPref8.getString("moneyMadeString8", null);
        String currentDateString8 = sharedPref8.getString("currentDateString8", null);

        if (moneyMadeString8 == null){
            moneyTextView8.setVisibility(View.INVISIBLE);
            dateTextView8.setVisibility(View.INVISIBLE);
            textView88.setVisibility(View.INVISIBLE);
            textView888.setVisibility(View.INVISIBLE);
            progressBar8.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble8 = Double.valueOf(moneyMadeString8);
            String moneyMadeStringBeauty8 = String.format("%.2f", moneyMadeDouble8);
            moneyTextView8.setText(moneyMadeStringBeauty8);
            dateTextView8.setText(currentDateString8);}

// SHIFT 9
        SharedPreferences sharedPref9 = this.getSharedPreferences("save_file9", Context.MODE_MULTI_PROCESS);
        // Shift 9 follows the same pattern with suffix 9; its extra views are textView99 and
        // textView999.
        String moneyMadeString9 = sharedPref9.getString("moneyMadeString9", null);
        String currentDateString9 = sharedPref9.getString("currentDateString9", null);

        if (moneyMadeString9 == null){
            moneyTextView9.setVisibility(View.INVISIBLE);
            dateTextView9.setVisibility(View.INVISIBLE);
            textView99.setVisibility(View.INVISIBLE);
            textView999.setVisibility(View.INVISIBLE);
            progressBar9.setVisibility(View.INVISIBLE);}
        else {

            Double moneyMadeDouble9 = Double.valueOf(moneyMadeString9);
            String moneyMadeStringBeauty9 = String.format("%.2f", moneyMadeDouble9);
            moneyTextView9.setText(moneyMadeStringBeauty9);
            dateTextView9.setText(currentDateString9);}

// SHIFT 10
        SharedPreferences sharedPref10 = this.getSharedPreferences("save_file10", Context.MODE_MULTI_PROCESS);
        // Shift 10 follows the same pattern. Its suffix has two digits, so the file is
        // "save_file10" and the keys are "moneyMadeString10" and "currentDateString10".
        String moneyMadeString10 = sharedPref10.getString("moneyMadeString10", null);
        String currentDateString10 = sharedPref10.getString("currentDateString10", null);

        if (moneyMadeString10 == null){
            moneyTextView10.setVisibility(View.INVISIBLE);
            dateTextView10.setVisibility(View.INVISIBLE);
            textView10.setVisibility(View.INVISIBLE);
            textView100.setVisibility(View.INVISIBLE);
            progressBar10.setVisibility(View.INVISIBLE);}
        else {
            // Formatting rounds to two decimals, for example 7.456 becomes "7.46".
            Double moneyMadeDouble10 = Double.valueOf(moneyMadeString10);
            String moneyMadeStringBeauty10 = String.format("%.2f", moneyMadeDouble10);
            moneyTextView10.setText(moneyMadeStringBeauty10);
            dateTextView10.setText(currentDateString10);}




    }



    /**
     * Public, void and taking a single View: this is the signature Android needs for a method
     * named in a layout's android:onClick. It builds an explicit Intent for MainMenu and starts
     * it. This activity does not call finish here.
     */
    public void doneOnClick(View view){


        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);

    }

    /**
     * Empties all ten shift files and saveSlot_file, then recreates the screen so that onCreate
     * shows the cleared state.
     */
    public void clearAllOnClick(View view) {
        // commit writes synchronously and returns only after the file is written; its boolean
        // result is ignored. Because each commit finishes before the next line runs, all eleven
        // files are already empty when recreate calls onCreate.
        SharedPreferences pref = getSharedPreferences("save_file", Context.MODE_MULTI_PROCESS);
        // clear removes every key in the file, including any keys onCreate does not read.
        pref.edit().clear().commit();
        SharedPreferences pref2 = getSharedPreferences("save_file2", Context.MODE_MULTI_PROCESS);
        pref2.edit().clear().commit();
        SharedPreferences pref3 = getSharedPreferences("save_file3", Context.MODE_MULTI_PROCESS);
        pref3.edit().clear().commit();
        SharedPreferences pref4 = getSharedPreferences("save_file4", Context.MODE_MULTI_PROCESS);
        pref4.edit().clear().commit();
        SharedPreferences pref5 = getSharedPreferences("save_file5", Context.MODE_MULTI_PROCESS);
        pref5.edit().clear().commit();
        SharedPreferences pref6 = getSharedPreferences("save_file6", Context.MODE_MULTI_PROCESS);
        pref6.edit().clear().commit();
        SharedPreferences pref7 = getSharedPreferences("save_file7", Context.MODE_MULTI_PROCESS);
        pref7.edit().clear().commit();
        SharedPreferences pref8 = getSharedPreferences("save_file8", Context.MODE_MULTI_PROCESS);
        pref8.edit().clear().commit();
        SharedPreferences pref9 = getSharedPreferences("save_file9", Context.MODE_MULTI_PROCESS);
        pref9.edit().clear().commit();
        SharedPreferences pref10 = getSharedPreferences("save_file10", Context.MODE_MULTI_PROCESS);
        pref10.edit().clear().commit();

        // saveSlot_file is not read anywhere in this class; it is emptied here along with the
        // shift files.
        SharedPreferences pref11 = getSharedPreferences("saveSlot_file", Context.MODE_MULTI_PROCESS);
        pref11.edit().clear().commit();
        // recreate destroys and rebuilds the activity, so onCreate runs again. It now finds null
        // amounts and hides slots 2 to 10, while slot 1 shows its layout text.
        recreate();
    }


    /**
     * Inflating menu_saved_shifts fills the options menu, and returning true tells Android to
     * display it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_saved_shifts, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, although no action is taken for
            // it.
            return true;
        }

        // Any other item, including Home/Up, goes to the Activity default, which returns false
        // when it does not handle the item.
        return super.onOptionsItemSelected(item);
    }
}
