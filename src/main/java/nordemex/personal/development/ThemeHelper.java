/*
 * Keeps the app's color theme as a number from 0 to 11, saved as a string under "themenumber" in
 * the "MyPrefs1" preferences file. Each activity calls applyTheme in onCreate to read that number
 * and set the matching style. restartWithTheme closes an activity and starts a new instance of its
 * class, so that instance applies the style again. The number is held in a static field shared by
 * both methods.
 */
package nordemex.personal.development;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ThemeHelper extends MainActivity {

    static SharedPreferences prefs;
    private static int currentTheme;
    /**
     * Finishing and then starting the same class sends the new instance through onCreate, where
     * applyTheme reloads the number from preferences, so callers save it there first, as theme
     * does.
     */
    public static void restartWithTheme(Activity activity, int newTheme) {
        // Setting the current theme
        currentTheme = newTheme;

        // Restart the activity so the new theme is applied
        activity.finish();

        Intent intent = new Intent(activity, activity.getClass());
        activity.startActivity(intent);
    }

    /**
     * Must run before setContentView, since a theme set with setTheme only affects views inflated
     * after it.
     */
    public static void applyTheme(Activity activity, Context context) {
        //getting current theme number---------------------
        try {

            prefs =context.getSharedPreferences(
                    "MyPrefs1", MODE_PRIVATE);

            // The number is stored as text, so it is parsed; a non-numeric value throws, is caught
            // below, and leaves currentTheme at whatever it held before.
            currentTheme = Integer.parseInt(prefs.getString("themenumber", "0"));
            System.out.println(" sTheme value =    " + currentTheme);
        } catch (Exception e) {
            System.out.println(" sTheme value =  none  ");
        }

        //setting current theme-------------------------------------
        int theme = R.style.AppTheme;
        // Any number outside 0 to 11 matches no case and keeps the default AppTheme; for example
        // the stored "7" becomes 7 and gives AppTheme_purple.
        switch (currentTheme) {
            case 0:
                theme = R.style.AppTheme;
                break;
            case 1:
                theme = R.style.AppTheme_blue;
                break;
            case 2:
                theme = R.style.AppTheme_red;
                break;
            case 3:
                theme = R.style.AppTheme_black;
                break;
            case 4:
                theme = R.style.AppTheme_grey;
                break;
            case 5:
                theme = R.style.AppTheme_green;
                break;
            case 6:
                theme = R.style.AppTheme_yellow;
                break;
            case 7:
                theme = R.style.AppTheme_purple;
                break;
            case 8:
                theme = R.style.AppTheme_blue_green;
                break;
            case 9:
                theme = R.style.AppTheme_blue_pink;
                break;
            case 10:
                theme = R.style.AppTheme_blue_grey;
                break;
            case 11:
                theme = R.style.AppTheme_brown;
                break;

        }
        activity.setTheme(theme);
    }


}
