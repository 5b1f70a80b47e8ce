/*
 * Fetches one student's result for a unit and fills four views with the total, correct, wrong and
 * unattempted counts. The application id stored at login and the unit go into the Result request
 * path, and the response listener writes the fields of each Data row into the views.
 */
package universal.arustu.tech;

import android.os.Bundle;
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

/**
 * Shows the student's score for the unit in the "qwe" extra.
 */
public class NewPage extends AppCompatActivity {
    TextView textView1, textView2, textView3, textView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_page);
        MultiDex.install(this);
        textView1 = findViewById(R.id.total);
        textView2 = findViewById(R.id.correct);
        textView3 = findViewById(R.id.wrong);
        textView4 = findViewById(R.id.unattempted);
        // Null if the extra is absent, and string concatenation then puts the text null into the
        // URL.
        String unitt = getIntent().getStringExtra("qwe");
        String applicationId = PreferenceNew.getInstance(this).getApplication();
        Utility.showProgressDialog(this, "Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/Result/" + applicationId + "/" + unitt, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // With any status other than 200, the views stay empty and no message is
                    // shown.
                    if (jsonObject.getString("Status").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject ok = jsonArray.getJSONObject(i);
                            // optString gives an empty string for a missing field, so that view is
                            // blanked and no error is raised.
                            textView1.setText(ok.optString("TotalQuestion"));
                            textView2.setText(ok.optString("CorrectAnswer"));
                            textView3.setText(ok.optString("WrongAnswer"));
                            textView4.setText(ok.optString("Unattempted"));
                        }
                    }
                } catch (JSONException e) {
                    // Reached when the body is not JSON or lacks Status, or when Data is missing
                    // under status 200.
                    MyToast3.show(NewPage.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the dialog before the toast, as the success path does.
                Utility.hideProgressDialog();
                MyToast3.show(NewPage.this, "Connection time out error !!!", false);
            }
        });
        requestQueue.add(stringRequest);
    }
}
