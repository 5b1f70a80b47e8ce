/*
 * Lists the papers available for one subject and opens the unit screen for the paper the user
 * taps. onCreate sets up a custom back bar and the RecyclerView, then onsub reads the subject from
 * the "errr" extra and the course id from PreferenceNew, builds a GET request from both and queues
 * it through Volley. The response listener fills listonpap with one BeanOnlpap per Data entry, and
 * only after that loop attaches CustomAdapter7, which works on that same list. A row tap starts
 * Onlineunit with the row's Id in the "tyu" extra.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class Onlinesubpap extends AppCompatActivity {
    /**
     * Filled only by the response listener in onsub and handed by reference to CustomAdapter7, so
     * the adapter reads exactly the entries the listener added.
     */
    ArrayList<BeanOnlpap>listonpap =new ArrayList<>();
    RecyclerView recyclerView;
    CustomAdapter7 customAdapter7;
    LinearLayout linearLayout;
    String sub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinesubpap);
        MultiDex.install(this);
        // Hiding the home icon and title leaves room for the inflated action_back view, which
        // becomes the whole bar content.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);

        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        linearLayout=findViewById(R.id.drower);

        // The custom back area finishes this screen through onBackPressed and then replaces the
        // exit animation with rightin/slideleft.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin, R.anim.slideleft);

            }
        });
        // No layout manager or adapter is set here; both are attached in the response listener
        // once data arrives, so the list stays blank until then.
        recyclerView=findViewById(R.id.ttt);

        onsub();
    }


    private void onsub() {

        Intent intent = getIntent();
        // sub stays null when the "errr" extra is missing, and string concatenation then puts the
        // text "null" into that URL segment.
        if (intent.getStringExtra("errr") != null) {
            sub = intent.getStringExtra("errr");
            Log.d("id ", sub);
        }

        PreferenceNew preferenceNew = PreferenceNew.getInstance(Onlinesubpap.this);
        String courseId = preferenceNew.getCourseId();

        Log.d("ertyuu", courseId);

        // The dialog is hidden in every callback path: success, JSON failure and Volley error.
        Utility.showProgressDialog(Onlinesubpap.this, "Loading");

        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/PaperType/" + courseId + "/" + sub,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utility.hideProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any Status other than "200" (compared case-insensitively) leaves the
                            // list empty with no adapter set; a missing Status or Data key throws
                            // JSONException and ends in the "Data not found!" toast.
                            if (object.getString("Status").equalsIgnoreCase("200")) {

                                JSONArray jsonArray = object.getJSONArray("Data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    BeanOnlpap l = new BeanOnlpap();
                                    // optString yields an empty string for a missing key, so an
                                    // entry lacking Id or Papers still becomes a row, just with an
                                    // empty id or text.
                                    l.setId(jsonObject.optString("Id"));
                                    l.setTextonpap(jsonObject.optString("Papers"));

                                    Log.d("wwwww",jsonObject.optString("Papers"));
                                    listonpap.add(l);

                                }
                                // Created after the loop so the adapter starts with the full list
                                // and no notify call is needed.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                recyclerView.setLayoutManager(layoutManager);
                                customAdapter7 = new CustomAdapter7(listonpap);
                                recyclerView.setAdapter(customAdapter7);


                            }

                        } catch (JSONException e) {
                            Utility.hideProgressDialog();
                            MyToast3.show(Onlinesubpap.this, "Data not found!", false);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure lands here, not only timeouts, and shows the same message.
                Utility.hideProgressDialog();
                MyToast3.show(Onlinesubpap.this, "Connection time out error !!!", false);

            }
        });
        requestQueue.add(request);


    }

    /**
     * Binds each entry's Papers text into one R.layout.onlinesubpap row; its list field hides the
     * activity's listonpap by name but refers to the same object.
     */
    public class CustomAdapter7 extends RecyclerView.Adapter<CustomAdapter7.ViewHolder>
    {
        ArrayList<BeanOnlpap>listonpap;

        public CustomAdapter7(ArrayList<BeanOnlpap>listonpap)
        {
            this.listonpap=listonpap;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {



            View list= LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinesubpap,parent,false);
            ViewHolder vh=new ViewHolder(list);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull CustomAdapter7.ViewHolder holder, final int position) {
            final BeanOnlpap l = listonpap.get(position);
            holder.textView.setText(l.getTextonpap());
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // The click reads the entry again by the position captured at bind time
                        // and sends its Id as "tyu", which Onlineunit uses as its paper id.
                        Intent intent=new Intent(Onlinesubpap.this,Onlineunit.class);
                    intent.putExtra("tyu",listonpap.get(position).getId());
                    startActivity(intent);

                }
            });



        }

        @Override
        public int getItemCount() {

            return listonpap.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tex);


            }
        }
    }
}
