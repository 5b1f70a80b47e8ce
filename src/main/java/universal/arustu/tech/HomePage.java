/*
 * Shows the home menu. onCreate makes this one activity the click listener of every view in MENU,
 * and onClick picks the target from the clicked view's id: seven entries each open a screen, and
 * the eighth signs the student out.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

public class HomePage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each id here must exist in the layout and have a case in onClick; an id missing from the
     * layout makes findViewById return null, so onCreate throws.
     */
    private static final int[] MENU = {R.id.profile, R.id.notification, R.id.notes, R.id.lecture,
            R.id.exam, R.id.fees, R.id.contact, R.id.logout};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        MultiDex.install(this);
        for (int id : MENU) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile:
                startActivity(new Intent(this, Profile.class));
                break;
            case R.id.notification:
                startActivity(new Intent(this, NewActi.class));
                break;
            case R.id.notes:
                startActivity(new Intent(this, Onlinenotes.class));
                break;
            case R.id.lecture:
                startActivity(new Intent(this, OnlineLecture.class));
                break;
            case R.id.exam:
                startActivity(new Intent(this, Onlinetest.class));
                break;
            case R.id.fees:
                startActivity(new Intent(this, Feescreen.class));
                break;
            case R.id.contact:
                startActivity(new Intent(this, Contact.class));
                break;
            // The login flag is cleared before LoginPage starts, because LoginPage.onCreate
            // forwards straight back to HomePage while isLoggedIn is true.
            case R.id.logout:
                new ShredPrefManager(getApplicationContext()).setLogin(false);
                PreferenceNew.getInstance(this).setClearData();
                Intent intent = new Intent(this, LoginPage.class);
                // NEW_TASK with CLEAR_TASK drops every activity under the login screen, so Back
                // cannot return to a signed-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                MyToast3.show(this, "Logout Successfully Done!!!", false);
                finish();
                break;
        }
    }
}
