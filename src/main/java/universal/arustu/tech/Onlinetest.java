/*
 * A menu screen with a custom back bar and two cards: one starts Onlineexam, the other starts
 * History. Nothing is loaded here; taps only start the target screen, and the back area finishes
 * this one with the rightin/slideleft animation.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.multidex.MultiDex;

public class Onlinetest extends AppCompatActivity {
    CardView cardView;
    CardView cardView1;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinetest);
        MultiDex.install(this);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);

        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        linearLayout=findViewById(R.id.drower);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin, R.anim.slideleft);

            }
        });
        // Card vvv leads into the exam flow; no extras are attached, so Onlineexam receives an
        // intent naming only its class.
        cardView=findViewById(R.id.vvv);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Onlinetest.this,Onlineexam.class);
                startActivity(intent);

            }
        });
        // Card hgf opens History on top of this screen, which stays in the back stack and is shown
        // again when History closes.
        cardView1=findViewById(R.id.hgf);
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Onlinetest.this,History.class);
                startActivity(intent);
            }
        });
    }
}
