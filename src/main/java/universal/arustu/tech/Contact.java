/*
 * Shows a contact screen with a custom back bar and a control that opens the map screen. onCreate
 * sets the layout and replaces the action bar's home and title with an inflated back view. It
 * wires the drower view to go back with a slide animation, and registers the activity itself as
 * the click listener for t1, which launches MapsActivity.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

public class Contact extends AppCompatActivity implements View.OnClickListener {
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        MultiDex.install(this);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View customView = LayoutInflater.from(this).inflate(R.layout.action_back, null);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        linearLayout = findViewById(R.id.drower);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin, R.anim.slideleft);
            }
        });
        findViewById(R.id.t1).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only t1 is registered with this listener, so no other id reaches this check.
        if (view.getId() == R.id.t1) {
            startActivity(new Intent(this, MapsActivity.class));
        }
    }
}
