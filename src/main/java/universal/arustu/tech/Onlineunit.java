/*
 * Shows the units of one paper and, after the user confirms in a dialog, routes to either NewPage
 * or Questionlist for the chosen unit. onCreate sets up the back bar and RecyclerView, then onunit
 * takes the paper id from the "tyu" extra and the application id from PreferenceNew and requests
 * the unit list. Each Data entry becomes a BeanOnunt in listonut, which CustomAdapter8 displays.
 * Tapping a row opens a dialog whose start button calls startExam with that row's position;
 * startExam asks the server whether this application already has data and chooses the next screen
 * from the TotalRows count, passing the unit id as "qwe".
 */
package universal.arustu.tech;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Onlineunit extends AppCompatActivity {
    /**
     * Shared by the response listener in onunit, CustomAdapter8 and startExam, which looks the
     * chosen unit up by adapter position; the list is filled once, before the adapter is attached,
     * so positions match rows.
     */
    ArrayList<BeanOnunt> listonut =new ArrayList<>();
    RecyclerView recyclerView;
    CustomAdapter8 customAdapter8;
    LinearLayout linearLayout;
    String paperId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineunit);
        MultiDex.install(this);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);

        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        linearLayout=findViewById(R.id.drower);

        // Unlike the other screens, no transition override follows, so the default exit animation
        // plays.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });
        recyclerView=findViewById(R.id.qqq);

        onunit();
    }
    private void onunit() {

        Intent intent = getIntent();
        // paperId remains null without the "tyu" extra, and the URL then ends in the text "null".
        if (intent.getStringExtra("tyu") != null) {
            paperId = intent.getStringExtra("tyu");
            Log.d("id ", paperId);
        }
        PreferenceNew preferenceNew = PreferenceNew.getInstance(Onlineunit.this);
        String app_id = preferenceNew.getApplication();
        Log.d("www",app_id);
        // Hidden again at the start of the response listener, in the JSON error path and in the
        // error listener.
        Utility.showProgressDialog(Onlineunit.this, "Your hostel Loading");

        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/UnitIndex/" + app_id + "/" + paperId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utility.hideProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a "200" Status fills the list; missing Status or Data keys
                            // throw JSONException and go to the catch block.
                            if (object.getString("Status").equalsIgnoreCase("200")) {
                                JSONArray jsonArray = object.getJSONArray("Data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    BeanOnunt l = new BeanOnunt();
                                    // UnitID becomes the bean id that startExam later sends as
                                    // "qwe"; Unit is the text shown in the row.
                                    l.setId(jsonObject.optString("UnitID"));
                                    l.setTextonunt(jsonObject.optString("Unit"));
                                    Log.d("ddff",jsonObject.optString("Unit"));
                                    listonut.add(l);
                                }

                            }
                            // These lines run for any parsed response that has a Status key, even
                            // when it is not "200"; for example {"Status":"404"} attaches an
                            // adapter over an empty list and shows no toast.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(layoutManager);
                            customAdapter8 = new CustomAdapter8(listonut);
                            recyclerView.setAdapter(customAdapter8);

                        } catch (JSONException e) {
                            Utility.hideProgressDialog();
                            MyToast3.show(Onlineunit.this, "Data not found!", false);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                // Any Volley failure, not only a timeout, ends here.
                MyToast3.show(Onlineunit.this, "Connection time out error !!!", false);

            }
        });
        requestQueue.add(request);


    }

    /**
     * Called only from the dialog's start button. The URL carries just the application id, so the
     * answer is about the application as a whole; position only selects which unit id travels to
     * the next screen. No progress dialog is shown for this request.
     */
    private void startExam(final int position) {
        PreferenceNew preferenceNew = PreferenceNew.getInstance(Onlineunit.this);
        String app_id = preferenceNew.getApplication();
        Log.d("www",app_id);

        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/CheckAlreadyData/" + app_id ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("Status").equalsIgnoreCase("200")) {
                                JSONArray jsonArray = object.getJSONArray("Data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // TotalRows comes as text and is parsed to int: "3" sends the
                                    // user to NewPage, "0" to Questionlist. Each Data entry runs
                                    // this branch, so an array with two entries starts two
                                    // screens.
                                    int totalRows = Integer.parseInt(jsonObject.optString("TotalRows"));
                                    if (totalRows > 0) {
                                        Intent intent = new Intent(Onlineunit.this, NewPage.class);
                                        // Reads the id field directly; both branches send the same
                                        // unit id under "qwe".
                                        intent.putExtra("qwe",listonut.get(position).id);
                                        startActivity(intent);
                                    }
                                    else{
                                        Intent intent = new Intent(Onlineunit.this, Questionlist.class);
                                        intent.putExtra("qwe",listonut.get(position).id);
                                        Log.d("qad",listonut.get(position).id);
                                        startActivity(intent);


                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A missing Status or Data key lands here, and no screen is started.
                            MyToast3.show(Onlineunit.this, "Data not found!", false);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToast3.show(Onlineunit.this, "Connection time out error !!!", false);
            }
        });
        requestQueue.add(request);


    }
    /**
     * Binds unit names into R.layout.onlistunittt rows; the click target is the whole cardone
     * RelativeLayout, not just the text.
     */
    public class CustomAdapter8 extends RecyclerView.Adapter<CustomAdapter8.ViewHolder>
    {


        ArrayList<BeanOnunt>listonut;

        public CustomAdapter8(ArrayList<BeanOnunt>listonut)
        {
            this.listonut=listonut;


        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {



            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.onlistunittt,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CustomAdapter8.ViewHolder holder, final int position) {
            final BeanOnunt l = listonut.get(position);
            holder.textView.setText(l.getTextonunt());

                            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    {
                                        MultiDex.install(getApplicationContext());
                                        // A new Dialog is built on every tap; the title feature is
                                        // removed before setContentView, the order Android
                                        // requires for requestWindowFeature.
                                        final Dialog dialog = new Dialog(Onlineunit.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialogue);
                                        Button startButton = dialog.findViewById(R.id.nnn);

                                        startButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // startExam only queues the request, so the dialog
                                                // is dismissed right away and the next screen opens
                                                // later, when the response arrives.
                                                startExam(position);
                                                MultiDex.install(getApplicationContext());
                                                dialog.dismiss();


                                            }
                                        });
                                        dialog.show();
                                    }

                                }
                            });




        }

        @Override
        public int getItemCount() {

            return listonut.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            TextView textView;
            RelativeLayout relativeLayout;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tenn);
                relativeLayout=itemView.findViewById(R.id.cardone);


            }
        }
    }
}
