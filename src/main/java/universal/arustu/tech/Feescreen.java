/*
 * Fetches a student's due fee amount from a web API and shows it in one text view. onCreate builds
 * the back bar, reads the application id and gender from PreferenceNew, and queues a Volley GET
 * whose path ends in those two values. On a Status of 200, the response callback writes each Data
 * entry's DueAmount into the same view. JSON errors and network errors each show a toast instead.
 */
package universal.arustu.tech;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feescreen extends AppCompatActivity {
    LinearLayout linearLayout;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feescreen);
        textView = findViewById(R.id.cvb);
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
        String studentId = PreferenceNew.getInstance(this).getApplication();
        String gender = PreferenceNew.getInstance(this).getGender();
        Log.d("devtag", gender);
        RequestQueue queue1 = Utility.getRequestQueue(getApplicationContext());
        String url = "http://203.0.113.10:88/api/Login/DueFees/" + studentId + "/" + gender;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The dialog is hidden only after the body parses as JSON; if parsing throws,
                    // the catch shows a toast and this call is skipped.
                    Utility.hideProgressDialog();
                    // getString turns a numeric 200 into the text "200", so a number and a string
                    // both pass; a missing Status key throws into the catch.
                    if (jsonObject.getString("Status").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        // Each entry overwrites the text, so with several entries only the last
                        // DueAmount stays visible, and an empty array leaves the view unchanged.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // optString returns an empty string when DueAmount is missing, so that
                            // entry blanks the view rather than throwing.
                            String dueAmount = jsonObject1.optString("DueAmount");
                            Log.d("tuiiuii", dueAmount);
                            textView.setText(dueAmount);
                        }
                    }
                } catch (JSONException e) {
                    MyToast3.show(Feescreen.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToast3.show(Feescreen.this, "Connection time out error !!!", false);
            }
        });
        queue1.add(stringRequest);
    }
}
