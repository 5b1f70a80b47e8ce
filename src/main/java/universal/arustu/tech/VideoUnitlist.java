/*
 * Shows the units of the paper whose id VideoPaper sends under tyu, and passes the picked unit on
 * to Videodes. onCreate fits a custom back bar and calls vidunit. vidunit sends that id with the
 * stored application value as a GET on the shared Volley queue and converts the Data array into
 * BeanVidunit rows. CustomAdapter5 draws each row and makes its card the tap target. The request
 * path and parsing match Unitlist, but failures here show fixed MyToast3 messages rather than the
 * raw error text.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class VideoUnitlist extends AppCompatActivity {
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    /**
     * Starts empty for each activity instance and only grows in the response callback;
     * CustomAdapter5 reads this same list object.
     */
    ArrayList<BeanVidunit> listviduni = new ArrayList<>();
    CustomAdapter5 customAdapter5;
    String paperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_unitlist);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(VideoUnitlist.this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        linearLayout = findViewById(R.id.drower);
        // The back control simply pops this screen; unlike VideoPaper, no custom exit animation is
        // requested.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.qqq);
        // recyclerView must be assigned first, since the callback sets its layout manager and
        // adapter.
        vidunit();
    }

    private void vidunit() {
        Intent intent = getIntent();
        // Without the extra, paperId stays null and "null" is sent as the last path segment.
        if (intent.getStringExtra("tyu") != null) {
            paperId = intent.getStringExtra("tyu");
            Log.d("id ", paperId);
        }
        String application = PreferenceNew.getInstance(VideoUnitlist.this).getApplication();
        Log.d("www", application);
        Utility.showProgressDialog(VideoUnitlist.this, "Your hostel Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        // Same path shape as the unit request in Unitlist: the application value, then the paper
        // id.
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/UnitIndex/" + application + "/" + paperId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Called as the first step inside the try, so the dialog is gone before any
                    // parse can fail; the catch's second call then sees a null field and does
                    // nothing.
                    Utility.hideProgressDialog();
                    JSONObject jObject = new JSONObject(response);
                    Log.d("hyy", response);
                    String status = jObject.getString("Status");
                    // A non-200 Status skips parsing but still reaches the adapter setup below,
                    // leaving an empty list attached.
                    if (status.equalsIgnoreCase("200")) {

                        JSONArray jdata = jObject.getJSONArray("Data");
                        // Example: a Data array holding two objects adds two rows, each taking
                        // UnitID as its id and Unit as its label; a missing key does not throw
                        // because optString is used.
                        for (int q = 0; q < jdata.length(); q++) {
                            JSONObject jData = jdata.getJSONObject(q);
                            BeanVidunit beanPost = new BeanVidunit();
                            beanPost.setId(jData.optString("UnitID"));
                            beanPost.setTexvidunt(jData.optString("Unit"));
                            Log.d("ddff", jData.optString("Unit"));
                            listviduni.add(beanPost);


                        }

                    }
                    LinearLayoutManager l = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(l);
                    customAdapter5 = new CustomAdapter5(listviduni);
                    recyclerView.setAdapter(customAdapter5);
                } catch (JSONException e) {
                    Utility.hideProgressDialog();
                    MyToast3.show(VideoUnitlist.this, "Data not found!",false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                MyToast3.show(VideoUnitlist.this, "Connection time out error !!!",false);
            }
        });
        requestQueue.add(stringRequest);
    }

    public class CustomAdapter5 extends RecyclerView.Adapter<CustomAdapter5.ViewHolder> {
        ArrayList<BeanVidunit> listviduni;

        public CustomAdapter5(ArrayList<BeanVidunit> listviduni) {
            this.listviduni = listviduni;
        }

        public CustomAdapter5.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vidunit, viewGroup, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            final BeanVidunit beanPost = listviduni.get(i);
            viewHolder.textView.setText(beanPost.getTexvidunt());
            // The whole card with id cardone receives taps, not only the label.
            viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VideoUnitlist.this, Videodes.class);
                    // Looks the item up again by the bound position i, so tapping the second row
                    // sends that row's UnitID under tyu, the same key this screen itself reads.
                    intent.putExtra("tyu", listviduni.get(i).getId());
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            return listviduni.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            RelativeLayout relativeLayout;

            public ViewHolder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.tenn);
                relativeLayout = itemView.findViewById(R.id.cardone);


            }
        }
    }
}
