package universal.arustu.tech;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class ShredPrefManager {

    // LogCat tag
    private static String TAG = ShredPrefManager.class.getSimpleName();

    // Shared Preferences reference
    SharedPreferences prefMan;
    // Shared Pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "StudentLogin";
    // Keys

    public static final String KEY_EMAIL = "username";

    private static final String KEY_IS_LOG = "isLoggedIn";

    Context _context;
    SharedPreferences.Editor editor1;

    public ShredPrefManager(Context appcontext) {
        this._context = appcontext;
        prefMan = appcontext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor1 = prefMan.edit();
    }

    /**
     * Create login session
     */

    public void createLoginSession(String email) {

        // Storing login value as TRUE

        editor1.putBoolean(KEY_IS_LOG, true);
        // Storing user name in pref
        editor1.putString(KEY_EMAIL, email);
        // commit changes
        editor1.commit();

    }

    public void setLogin(boolean isLoggedIn) {
        editor1.putBoolean(KEY_IS_LOG, isLoggedIn);
        // commit changes
        editor1.commit();
        Log.d(TAG, "User login session modified!");
    }

    /**
     * Get stored session data
     */

    HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_EMAIL, prefMan.getString(KEY_EMAIL, null));
        // return user
        return user;
    }

    public boolean isLoggedIn() {
        return prefMan.getBoolean(KEY_IS_LOG, false);
    }

}
