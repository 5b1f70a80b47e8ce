/*
 * Lists the papers for one subject, using both the course id and the application id, and opens
 * Unitlist for the paper the user taps. onCreate sets up the custom back bar and the RecyclerView,
 * then showw reads the subject from the "errr" extra and builds a GET URL from course id, subject
 * and application id, queued through Volley. The response listener turns each Data entry into a
 * BeanPaper in listpaper and afterwards attaches CustomAdapter1 over that same list. A row tap
 * starts Unitlist with the paper's Id in the "tyu" extra.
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

public class Paperlist extends AppCompatActivity {
    /**
     * Filled only in the response listener and passed by reference to CustomAdapter1, so the
     * adapter shows exactly what was parsed.
     */
    ArrayList<BeanPaper> listpaper =new ArrayList<>();
    RecyclerView recyclerView;
    CustomAdapter1 customAdapter1;
    LinearLayout linearLayout;
    String sub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperlist);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);

        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        linearLayout=findViewById(R.id.drower);

        // Finishes this screen through onBackPressed, then swaps the exit animation for
        // rightin/slideleft.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin, R.anim.slideleft);

            }
        });
        // Stays without a layout manager or adapter until a "200" response arrives, so it is blank
        // while loading or after a failure.
        recyclerView=findViewById(R.id.qwe);

        showw();

    }

    private void showw() {

        Intent intent = getIntent();
        // sub stays null without the "errr" extra, and concatenation then writes "null" into that
        // URL segment.
        if (intent.getStringExtra("errr") != null) {
            sub = intent.getStringExtra("errr");
            Log.d("id ", sub);
        }

        PreferenceNew preferenceNew = PreferenceNew.getInstance(Paperlist.this);
        String courseId = preferenceNew.getCourseId();
        String applicationId = preferenceNew.getApplication();

        // Hidden on success, in the JSON error path and in the error listener.
        Utility.showProgressDialog(Paperlist.this, "Loading");

        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/PaperType1/" + courseId + "/" + sub + "/" + applicationId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utility.hideProgressDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any other Status leaves the screen empty with no adapter; a missing
                            // Status or Data key throws JSONException and shows "Data not found!".
                            if (object.getString("Status").equalsIgnoreCase("200")) {

                                JSONArray jsonArray = object.getJSONArray("Data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    BeanPaper l = new BeanPaper();
                                    // optString turns a missing Id or Papers into an empty string,
                                    // so such an entry still appears as a row.
                                    l.setId(jsonObject.optString("Id"));
                                    l.setTextpaperr(jsonObject.optString("Papers"));

                                    Log.d("wwwww",jsonObject.optString("Papers"));
                                    listpaper.add(l);

                                }
                                // Built after the loop so the adapter starts with the complete
                                // list and needs no notify call.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                recyclerView.setLayoutManager(layoutManager);
                                customAdapter1 = new CustomAdapter1(listpaper);
                                recyclerView.setAdapter(customAdapter1);


                            }

                        } catch (JSONException e) {
                            Utility.hideProgressDialog();
                            MyToast3.show(Paperlist.this, "Data not found!", false);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                // Any Volley failure, not only a timeout, shows this message.
                MyToast3.show(Paperlist.this, "Connection time out error !!!", false);

            }
        });
        requestQueue.add(request);


    }
    /**
     * Binds each BeanPaper's text into an R.layout.paper row; its list field hides the activity's
     * listpaper by name but refers to the same object.
     */
    public class CustomAdapter1 extends RecyclerView.Adapter<CustomAdapter1.ViewHolder>
    {
        ArrayList<BeanPaper>listpaper;

        public CustomAdapter1(ArrayList<BeanPaper>listpaper)
        {
            this.listpaper=listpaper;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {



            View list= LayoutInflater.from(parent.getContext()).inflate(R.layout.paper,parent,false);
            return new ViewHolder(list);
        }

        @Override
        public void onBindViewHolder(@NonNull CustomAdapter1.ViewHolder holder, final int position) {
            final BeanPaper l = listpaper.get(position);
            holder.textView1.setText(l.getTextpaperr());
            holder.textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(Paperlist.this,Unitlist.class);
                    // Looks the entry up again by the position captured at bind time and sends its
                    // Id as "tyu", the key Unitlist is started with.
                    intent.putExtra("tyu",listpaper.get(position).getId());
                    startActivity(intent);

                }
            });



        }

        @Override
        public int getItemCount() {

            return listpaper.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            TextView textView1;

            public ViewHolder(View itemView) {
                super(itemView);
                textView1 = itemView.findViewById(R.id.tex);


            }
        }
    }
}
