/*
 * Shows the result of a finished shift and lets the user store it in one of ten numbered
 * preference files. The result is the earned amount and the elapsed time passed in through the
 * launching intent, plus today's date. onCreate reads the intent extras, turns the elapsed-time
 * string into a minutes:seconds style and fills three text views. saveButtonOnClick later reads
 * the amount back from its text view rather than from the extras, so what gets saved is exactly
 * what onCreate displayed. A counter in the "saveSlot_file" preferences picks the next slot and
 * advances only after that slot's write commits; both a successful save and a confirmed delete end
 * by starting MainMenu.
 */
package valsaro.moneytracker.com.moneytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

/**
 * Activity whose layout must provide adView3, moneyMadeTextView, timeTextView and dateTextView;
 * the two public click handlers take a single View, the signature Android requires for handlers
 * named in a layout's onClick attribute.
 */
public class ShiftStatistics extends Activity {
    /**
     * Preferences file holding the next-slot counter under "saveIntegerKey"; a missing key reads
     * as 0, so a fresh install starts at the first slot.
     */
    private SharedPreferences saveSlotprefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_statistics);

        //setting up ad request
        AdView adView = (AdView) this.findViewById(R.id.adView3);
        // Requests from the emulator and from the one listed device are marked as test devices, so
        // those devices receive test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("FDEC820757CEC29B54CA5B82E1BD35A6")
                .build();
        adView.loadAd(adRequest);
        saveSlotprefs = getSharedPreferences("saveSlot_file", MODE_PRIVATE);
        saveSlotprefs.getInt("saveIntegerKey", 0);

        // Precondition: the launching intent must carry extras with "moneyMadeValue" and
        // "chronometerfinishValueString". Without an extras bundle, getExtras returns null and the
        // next line throws; a missing time string makes the length() call below throw.
        Intent intentBundleFinish = getIntent() ;
        Bundle bundleFinish = intentBundleFinish.getExtras();

        String moneyMadeString = bundleFinish.getString("moneyMadeValue");
        String chronoValue = bundleFinish.getString("chronometerfinishValueString");

        // Puts a colon before the last two characters, treating them as seconds; each while loop
        // runs exactly once because i starts at 1. Traces: "7" becomes "0:07", "42" becomes
        // "0:42", "123" becomes "1:23", "1234" becomes "12:34", "12345" becomes "123:45". An empty
        // string, or one of six or more characters, falls to default and is shown as received.
        int length = chronoValue.length();
        int i = 1;
        StringBuffer s = new StringBuffer(chronoValue);
        switch(length){
            case 1: while(i < 2) {
                s.insert(0, "0:0");
                i++;
            }
                break;
            case 2: while(i < 2) {
                s.insert(0, "0:");
                i++;
            }
                break;
            case 3:
                s.insert(1, ":");
                break;
            case 4:
                s.insert(2, ":");
                break;
            case 5:
                s.insert(3, ":");
                break;
            default:
                //no match, whatever was before stays the same
        }

        // The amount string is displayed exactly as received, with no parsing or number
        // formatting.
        TextView textView = (TextView) this.findViewById(R.id.moneyMadeTextView);
        textView.setText(moneyMadeString);
        //moneyMadeString will be stored in memory unless saved to prefs

        TextView timeTextView = (TextView) this.findViewById(R.id.timeTextView);
        // StringBuffer implements CharSequence, so the buffer can be passed to setText without
        // converting it to a String.
        timeTextView.setText(s);

        TextView dateTextView = (TextView) this.findViewById(R.id.dateTextView);
        // Calendar.MONTH counts from zero, hence the +1 on the next lines. Day and month are not
        // zero-padded, and this on-screen date uses colons while the saved date built in
        // saveButtonOnClick uses slashes.
        Calendar cal = Calendar.getInstance();
        int dd = cal.get(Calendar.DATE);
        int mm = cal.get(Calendar.MONTH) + 1;
        int yy = cal.get(Calendar.YEAR);
        String currentDateString = "" + dd + ":" + mm + ":" + yy;
        dateTextView.setText(currentDateString);
    }

    /**
     * Writes the displayed amount and today's date into the slot chosen by the counter. Counter 0
     * writes "save_file" with unsuffixed keys; counter n from 1 to 9 writes "save_file" followed
     * by n+1, with keys carrying the same suffix. For example, counter 3 writes "save_file4" with
     * keys "moneyMadeString4" and "currentDateString4". Every branch repeats the same write,
     * advance, log and navigate steps.
     */
    public void saveButtonOnClick(View view) {
        // The counter is read fresh on every click, so each successful save lands in the slot
        // after the previous one.
        saveSlotprefs = getSharedPreferences("saveSlot_file", MODE_PRIVATE);
        int saveIntegerStatus = saveSlotprefs.getInt("saveIntegerKey", 0);

        TextView textView = (TextView) this.findViewById(R.id.moneyMadeTextView);
        // The amount comes from the view, so it matches whatever onCreate put on screen.
        String moneyMadeString = textView.getText().toString();

        Calendar cal = Calendar.getInstance();
        int dd = cal.get(Calendar.DATE);
        int mm = cal.get(Calendar.MONTH) + 1;
        int yy = cal.get(Calendar.YEAR);
        // Saved date is day/month/year, with the same unpadded fields and +1 month as the
        // displayed date.
        String currentDateStringSave = "" + dd + "/" + mm + "/" + yy;

        // commit() writes synchronously and returns false on failure. Only on success is the
        // counter advanced, so a failed write leaves both the counter and the user on this screen,
        // and the next click retries the same slot. This first slot opens in MODE_PRIVATE; the
        // other slots use MODE_MULTI_PROCESS.
        if (saveIntegerStatus == 0) {
            SharedPreferences prefs = getSharedPreferences("save_file", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("moneyMadeString", moneyMadeString);
            editor.putString("currentDateString", currentDateStringSave);
            boolean successfullySaved = editor.commit();
            if (successfullySaved) {
                // The counter goes up by one and is committed to saveSlot_file before navigating.
                // For example, 0 becomes 1, so the next shift saved goes to "save_file2".
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                // Logs the new counter value under the tag "testLog".
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 1) {
            SharedPreferences prefs2 = getSharedPreferences("save_file2", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor2 = prefs2.edit();
            editor2.putString("moneyMadeString2", moneyMadeString);
            editor2.putString("currentDateString2", currentDateStringSave);
            boolean successfullySaved = editor2.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else  if (saveIntegerStatus == 2) {
            SharedPreferences prefs3 = getSharedPreferences("save_file3", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor3 = prefs3.edit();
            editor3.putString("moneyMadeString3", moneyMadeString);
            editor3.putString("currentDateString3", currentDateStringSave);
            boolean successfullySaved = editor3.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 3) {
            SharedPreferences prefs4 = getSharedPreferences("save_file4", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor4 = prefs4.edit();
            editor4.putString("moneyMadeString4", moneyMadeString);
            editor4.putString("currentDateString4", currentDateStringSave);
            boolean successfullySaved = editor4.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 4) {
            SharedPreferences prefs5 = getSharedPreferences("save_file5", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor5 = prefs5.edit();
            editor5.putString("moneyMadeString5", moneyMadeString);
            editor5.putString("currentDateString5", currentDateStringSave);
            boolean successfullySaved = editor5.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 5) {
            SharedPreferences prefs6 = getSharedPreferences("save_file6", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor6 = prefs6.edit();
            editor6.putString("moneyMadeString6", moneyMadeString);
            editor6.putString("currentDateString6", currentDateStringSave);
            boolean successfullySaved = editor6.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 6) {
            SharedPreferences prefs7 = getSharedPreferences("save_file7", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor7 = prefs7.edit();
            editor7.putString("moneyMadeString7", moneyMadeString);
            editor7.putString("currentDateString7", currentDateStringSave);
            boolean successfullySaved = editor7.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 7) {
            SharedPreferences prefs8 = getSharedPreferences("save_file8", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor8 = prefs8.edit();
            editor8.putString("moneyMadeString8", moneyMadeString);
            editor8.putString("currentDateString8", currentDateStringSave);
            boolean successfullySaved = editor8.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 8) {
            SharedPreferences prefs9 = getSharedPreferences("save_file9", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor9 = prefs9.edit();
            editor9.putString("moneyMadeString9", moneyMadeString);
            editor9.putString("currentDateString9", currentDateStringSave);
            boolean successfullySaved = editor9.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
        else if (saveIntegerStatus == 9) {
            SharedPreferences prefs10 = getSharedPreferences("save_file10", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor10 = prefs10.edit();
            editor10.putString("moneyMadeString10", moneyMadeString);
            editor10.putString("currentDateString10", currentDateStringSave);
            boolean successfullySaved = editor10.commit();
            if (successfullySaved) {
                saveIntegerStatus++;
                SharedPreferences.Editor editorSaveSlot = saveSlotprefs.edit();
                editorSaveSlot.putInt("saveIntegerKey", saveIntegerStatus);
                editorSaveSlot.commit();
                String saveIntegerStatusString = String.valueOf(saveIntegerStatus);
                Log.d("testLog", saveIntegerStatusString);
                Intent intent = new Intent(this, MainMenu.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Asks for confirmation before leaving. "Yes" only starts MainMenu and writes to no
     * preferences file, so the shown shift is dropped simply by not saving it. "Cancel" closes the
     * dialog and keeps the user on this screen.
     */
    public void deleteButtonOnClick(View view) {
        // Declared final so the Cancel listener's anonymous class can refer to it.
        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Are You Sure");
        alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ShiftStatistics.this is needed because inside the listener, plain this refers to
                // the anonymous listener rather than the activity.
                Intent intent = new Intent(ShiftStatistics.this, MainMenu.class);
                startActivity(intent);
            }
        });
        alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shift_statistics, menu);
        return true;
    }

    /**
     * The settings item is consumed by returning true, but nothing else happens; any other item
     * goes to the default Activity handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
