/*
 * Signs a student in with an application id and date of birth, then fetches the SMS key and opens
 * OtpPage with it. onCreate forwards a student who is already signed in to HomePage. Otherwise the
 * button passes both trimmed fields to login, which on success stores the student's details and
 * the session and then calls smsKey. smsKey starts only from login's success branch, and each
 * request shows its failures as a toast.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import universal.arustu.tech.Model.ApiKeyModel;
import universal.arustu.tech.WebServices.ApiService;

public class LoginPage extends AppCompatActivity {
    EditText editText1, editText2;
    Button button;
    ShredPrefManager shredPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shredPrefManager = new ShredPrefManager(getApplicationContext());
        // The return skips setContentView and the view lookups, so nothing below runs for a
        // student already signed in.
        if (shredPrefManager.isLoggedIn()) {
            startActivity(new Intent(LoginPage.this, HomePage.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login_page);
        MultiDex.install(this);
        editText1 = findViewById(R.id.appid);
        editText2 = findViewById(R.id.dob);
        button = findViewById(R.id.login);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(editText1.getText().toString().trim(), editText2.getText().toString().trim());
            }
        });
    }

    /**
     * Both values go into the URL path unchanged as two segments; Volley runs the listeners on the
     * main thread, so they can touch views and start activities.
     */
    private void login(final String applicationId, final String dob) {
        Utility.showProgressDialog(LoginPage.this, "Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/LoginIndex/" + applicationId + "/" + dob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden first, so it closes whether or not the body parses.
                Utility.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Data is read before Status is checked, so a body without a Data array lands
                    // in the catch with the Data not found toast, whatever its status.
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    // Success needs status 200 in any letter case and at least one row; only the
                    // first row is read, and optString gives an empty string for any missing
                    // field.
                    if (jsonObject.getString("Status").equalsIgnoreCase("200") && jsonArray.length() > 0) {
                        JSONObject ok = jsonArray.getJSONObject(0);
                        PreferenceNew preferenceNew = PreferenceNew.getInstance(LoginPage.this);
                        preferenceNew.setApplication(applicationId);
                        preferenceNew.setDob(dob);
                        preferenceNew.setName(ok.optString("firstname"));
                        preferenceNew.setCourseId(ok.optString("course"));
                        preferenceNew.setGender(ok.optString("gender"));
                        preferenceNew.setContact(ok.optString("contactno"));
                        // The session is saved before the SMS key arrives, so from here on a
                        // relaunch of LoginPage goes straight to HomePage even if smsKey fails.
                        shredPrefManager.createLoginSession(applicationId);
                        smsKey();
                    } else {
                        MyToast3.show(LoginPage.this, "Wrong Application Id or Date of Birth!", false);
                    }
                } catch (JSONException e) {
                    MyToast3.show(LoginPage.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                MyToast3.show(LoginPage.this, "Connection time out error !!!", false);
            }
        });
        requestQueue.add(stringRequest);
    }

    private void smsKey() {
        // The main executor makes Retrofit deliver both callbacks on the UI thread, which the
        // toast and startActivity need.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:88/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
        retrofit.create(ApiService.class).getApiKey().enqueue(new Callback<ApiKeyModel>() {
            @Override
            public void onResponse(Call<ApiKeyModel> call, retrofit2.Response<ApiKeyModel> response) {
                ApiKeyModel apiKeyModel = response.body();
                // Unlike login, status must equal 200 exactly; Retrofit gives a null body for an
                // error response, and the null check sends that case to the Data not found toast.
                if (apiKeyModel != null && "200".equals(apiKeyModel.getStatus()) && !apiKeyModel.getData().isEmpty()) {
                    Intent intent = new Intent(LoginPage.this, OtpPage.class);
                    // Only the first entry's SMS key is passed, under the extra name key.
                    intent.putExtra("key", apiKeyModel.getData().get(0).getSMSKey());
                    startActivity(intent);
                } else {
                    MyToast3.show(LoginPage.this, "Data not found!", false);
                }
            }

            // Reached when the request cannot be sent or the body cannot be converted, not for an
            // HTTP error status.
            @Override
            public void onFailure(Call<ApiKeyModel> call, Throwable t) {
                MyToast3.show(LoginPage.this, "Connection time out error !!!", false);
            }
        });
    }
}
