/*
 * Verifies a login with a four-digit one-time code. onCreate builds the code from SecureRandom
 * digits, hands it together with the "key" extra to sendSms and runs it, then waits for the user
 * to type the digits into four fields. The button joins the fields and moves to HomePage only when
 * the result equals the generated code. Pressing back asks for confirmation, then after a
 * one-second delay clears the login flag in ShredPrefManager and returns to LoginPage.
 */
package universal.arustu.tech;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import java.security.SecureRandom;

public class OtpPage extends AppCompatActivity {
    EditText editText1,editText2,editText3,editText4;
    Button button;
    private EditText[] editTexts ;
    /**
     * Starts as an empty string and is then replaced by the "key" extra, which is null when that
     * extra is absent.
     */
    String key="";

    ShredPrefManager shredPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_page);
        shredPrefManager = new ShredPrefManager(getApplicationContext());

        try
        {
            key=getIntent().getStringExtra("key");
        }
        catch (NullPointerException x)
        {

        }

        MultiDex.install(this);
        getSupportActionBar().hide();
        button=findViewById(R.id.bty);
        SecureRandom rand = new SecureRandom();
        StringBuilder number = new StringBuilder();
        // i runs from 0 to 3, giving four digits each in 0–9; digits are appended as text, so
        // leading zeros survive, e.g. 0,4,7,2 gives "0472". Every call to onCreate generates and
        // sends a new code.
        for (int i = 0; i<=3; i++) {
            int randomnumber = rand.nextInt(10);
            number.append(randomnumber);

        }
        sendSms objsendSms=new sendSms(OtpPage.this,number.toString(),key);
        objsendSms.execute();

        editText1=findViewById(R.id.passy);
        editText2=findViewById(R.id.ed);
        editText3=findViewById(R.id.edd);
        editText4=findViewById(R.id.eddd);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are joined in the order passy, ed, edd, eddd before comparison.
                StringBuilder sb=new StringBuilder(editText1.getText());
                sb.append(editText2.getText());
                sb.append(editText3.getText());
                sb.append(editText4.getText());


                String getVal=sb.toString();
                String getValway=number.toString();
                // A wrong or incomplete entry only shows a toast; the same code stays valid and
                // can be tried again.
                if(getValway.equals(getVal) && !getVal.isEmpty())
                {
                    Intent intent=new Intent(OtpPage.this,HomePage.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Please Enter Correct Otp", Toast.LENGTH_SHORT).show();
                }

            }
        });


        }

    /**
     * Replaces the default back behaviour entirely: Yes leads to LoginPage, No just closes the
     * dialog and stays here; setCancelable(false) means only those two buttons close it.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Back...");
        builder.setMessage("Are you sure you want to back?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        final ProgressDialog progressDialog = new ProgressDialog(OtpPage.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage(" Please wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        final Handler handler = new Handler();
                        // The Handler is created on the main thread, so after the 1000 ms delay
                        // the logout, navigation and toast run there while the progress dialog
                        // stays on screen.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shredPrefManager.setLogin(false);

                                // launching the login activity
                                Intent intent = new Intent(getApplicationContext(), LoginPage.class);
                                startActivity(intent);
                                MyToast3.show(OtpPage.this, "Logout Successfully Done!!!", false);

                                progressDialog.dismiss();

                            }
                        }, 1000);
                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
