/*
 * Keeps the user's profile fields and a logged-in flag in a private SharedPreferences file,
 * reached through a singleton. getInstance must run before any setter or getter, because it
 * assigns the static preferences reference, and each call assigns it again from the given context.
 * Setters save with apply; getters return null, or false for the login flag, for a key that was
 * never written.
 */
package universal.arustu.tech;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceNew {
    private static final PreferenceNew ourInstance = new PreferenceNew();
    /**
     * This reference is static and reassigned by every getInstance call; until the first call it
     * is null.
     */
    private static SharedPreferences sharedPreferences;
    public static PreferenceNew getInstance(Context context) {
        // The file name and the key used by setApplication are both "id".
        sharedPreferences = context.getSharedPreferences("id", Context.MODE_PRIVATE);
        return ourInstance;
    }
    private PreferenceNew() {
    }
    public void setApplication(String application) {
        // apply saves to disk in the background, and a getter called later in the same process
        // already returns the new value.
        sharedPreferences.edit().putString("id", application).apply();
    }

    public void setCourseId(String courseId) {
        sharedPreferences.edit().putString("course", courseId).apply();
    }

    public void setGender(String gender) {
        sharedPreferences.edit().putString("gender", gender).apply();
    }
    public void setName(String name) {
        sharedPreferences.edit().putString("name", name).apply();
    }
    public void setPhoto(String photo) {
        // Several stored keys differ from the method names: photo is stored under "phot", dob
        // under "dobb" and contact under "conn".
        sharedPreferences.edit().putString("phot", photo).apply();
    }
    public void setDob(String dob) {
        sharedPreferences.edit().putString("dobb",dob).apply();
    }
    public void setContact(String contact) {
        sharedPreferences.edit().putString("conn", contact).apply();
    }
    public void setLogged(boolean loggedIn) {
        sharedPreferences.edit().putBoolean("loggedin", loggedIn).apply();
    }
    public void setCustName(String email) {
        // The value is stored under the key "email".
        sharedPreferences.edit().putString("email", email).apply();
    }
    /**
     * clear removes every key, id and loggedin included, so afterwards every getter returns its
     * default; each of the three edits is applied separately.
     */
    public void setClearData(){
        sharedPreferences.edit().remove("id").apply();
        sharedPreferences.edit().clear().apply();
        sharedPreferences.edit().remove("loggedin").apply();
    }
    // get


    public String getApplication() {
        // Returns null if the value was never set or after setClearData.
        return sharedPreferences.getString("id", null);
    }

    public String getCourseId() {
        return sharedPreferences.getString("course", null);
    }

    public String getGender() {
        return sharedPreferences.getString("gender", null);
    }
    public String getName() {
        return sharedPreferences.getString("name", null);
    }
    public String getPhoto() {
        return sharedPreferences.getString("phot", null);
    }

    public String getDob() {
        return sharedPreferences.getString("dobb",null);
    }
    public String getContact() {
        return sharedPreferences.getString("conn", null);
    }

    public Boolean getLogged() {
        // A missing key yields false, so a fresh install or cleared data reads as logged out.
        return sharedPreferences.getBoolean("loggedin", false);
    }

    public String getCustName() {
        return sharedPreferences.getString("email", null);
    }

}
