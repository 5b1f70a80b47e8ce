package universal.arustu.tech;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceNew {
    private static final PreferenceNew ourInstance = new PreferenceNew();
    private static SharedPreferences sharedPreferences;
    public static PreferenceNew getInstance(Context context) {
        sharedPreferences = context.getSharedPreferences("id", Context.MODE_PRIVATE);
        return ourInstance;
    }
    private PreferenceNew() {
    }
    public void setApplication(String email) {
        sharedPreferences.edit().putString("id", email).apply();
    }

    public void setCourseId(String email) {
        sharedPreferences.edit().putString("course", email).apply();
    }

    public void setGender(String email) {
        sharedPreferences.edit().putString("gender", email).apply();
    }
    public void setName(String email) {
        sharedPreferences.edit().putString("name", email).apply();
    }
    public void setPhoto(String email) {
        sharedPreferences.edit().putString("phot", email).apply();
    }
    public void setDob(String email) {
        sharedPreferences.edit().putString("dobb",email).apply();
    }
    public void setContact(String email) {
        sharedPreferences.edit().putString("conn", email).apply();
    }
    public void setLogged(boolean email) {
        sharedPreferences.edit().putBoolean("loggedin", email).apply();
    }
    public void setCustName(String email) {
        sharedPreferences.edit().putString("email", email).apply();
    }
    public void setClearData(){
        sharedPreferences.edit().remove("id").apply();
        sharedPreferences.edit().clear().apply();
        sharedPreferences.edit().remove("loggedin").apply();
    }
    // get


    public String getApplication() {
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
        return sharedPreferences.getBoolean("loggedin", false);
    }

    public String getCustName() {
        return sharedPreferences.getString("email", null);
    }

}
