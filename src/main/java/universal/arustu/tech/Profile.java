/*
 * Loads the student's profile from the LoginIndex endpoint, using the application id and date of
 * birth stored through PreferenceNew, and fills seven text views and a photo. The custom action
 * bar's "drower" layout opens HomePage with a slide animation instead of finishing this screen.
 * The response handler accepts a body whose Status is "200" and writes each Data element into the
 * views, decoding the Base64 photo into a bitmap. Parse failures and network errors hide the
 * progress dialog and show a toast.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class Profile extends AppCompatActivity {
      /**
       * The seven text views receive firstname, fathername, mothername, dob, contactno, address
       * and batch, in that order.
       */
      TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7;
      LinearLayout linearLayout;
      ImageView imageView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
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
                // This starts a new HomePage rather than finishing; calling
                // overridePendingTransition right after startActivity applies the slide animations
                // to this switch.
                Intent intent=new Intent(Profile.this,HomePage.class);
                startActivity(intent);
                overridePendingTransition(R.anim.rightin,R.anim.slideleft);
            }
        });
        textView1=findViewById(R.id.aaa);
        textView2=findViewById(R.id.bbb);
        textView3=findViewById(R.id.ccc);
        textView4=findViewById(R.id.ddd);
        textView5=findViewById(R.id.eee);
        textView6=findViewById(R.id.fff);
        textView7=findViewById(R.id.ggg);
        imageView1=findViewById(R.id.www);
        // Both values come from PreferenceNew and are null if never stored; they become path
        // segments of the request URL.
        String applicationId=PreferenceNew.getInstance(this).getApplication();
        String date=PreferenceNew.getInstance(this).getDob();
        Log.d("ggg",applicationId);
        Utility.showProgressDialog(this,"Your hostel Loading");
        RequestQueue requestQueue= Utility.getRequestQueue(getApplicationContext());
        // The URL has the form .../LoginIndex/{applicationId}/{date}, with both values inserted
        // without encoding.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/LoginIndex/"+applicationId+"/"+date, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing, so a non-200 status leaves the views as the
                // layout defines them.
                Utility.hideProgressDialog();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getString("Status").equalsIgnoreCase("200")){
                        JSONArray jsonArray=jsonObject.getJSONArray("Data");
                        // Each element writes to the same views, so with several entries the last
                        // one is what stays on screen.
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject student=jsonArray.getJSONObject(i);
                            // optString gives an empty string for a missing key, which blanks that
                            // field.
                            textView1.setText(student.optString("firstname"));
                            textView2.setText(student.optString("fathername"));
                            textView3.setText(student.optString("mothername"));
                            textView4.setText(student.optString("dob"));
                            textView5.setText(student.optString("contactno"));
                            textView6.setText(student.optString("address"));
                            textView7.setText(student.optString("batch"));
                            String photo=student.optString("photo");
                            Log.d("yyy",photo);
                            // An empty photo string decodes to a zero-length array.
                            byte[] photoBytes= Base64.decode(photo,Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not a recognised
                            // image, for example the zero bytes from an empty photo, and
                            // setImageBitmap(null) then shows no image.
                            Bitmap bitmap=BitmapFactory.decodeByteArray(photoBytes,0,photoBytes.length);
                            imageView1.setImageBitmap(bitmap);
                            Log.d("hhh", String.valueOf(imageView1));
                        }
                    }
                }
                catch (JSONException e) {
                    // This is reached when the body is not JSON, when Status or Data is missing,
                    // or when a Data element is not an object.
                    Utility.hideProgressDialog();
                    MyToast3.show(Profile.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure lands here, whatever its cause, and shows this same
                // message.
                Utility.hideProgressDialog();
                MyToast3.show(Profile.this, "Connection time out error !!!", false);
            }
        });
        requestQueue.add(stringRequest);
    }
}
