/*
 * Lists the papers returned for the value passed in under errr and leads into their units.
 * onCreate installs a custom back bar and calls vidpap. vidpap adds the stored course and
 * application values to that value and issues a GET on the shared Volley queue. A successful reply
 * becomes BeanVidPaper rows in CustomAdapter4, and tapping a row's text opens VideoUnitlist with
 * that paper's id under tyu, the extra VideoUnitlist reads. Parse and network failures close the
 * progress dialog and show a short fixed message.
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

public class VideoPaper extends AppCompatActivity {
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    /**
     * Appended to by the response callback and handed by reference to the adapter, so the adapter
     * sees exactly these rows.
     */
    ArrayList<BeanVidPaper> listvidpap = new ArrayList<>();
    CustomAdapter4 customAdapter4;
    String sub;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_paper);
        MultiDex.install(this);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(VideoPaper.this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        linearLayout = findViewById(R.id.drower);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                // Called after onBackPressed so that the closing screen uses the rightin and
                // slideleft animations instead of the default transition.
                overridePendingTransition(R.anim.rightin,R.anim.slideleft);

            }
        });
        recyclerView = findViewById(R.id.ooo);
        vidpap();

    }

    private void vidpap() {
        Intent intent = getIntent();
        // Without this extra, sub stays null and the middle path segment becomes the text null.
        if (intent.getStringExtra("errr") != null) {
            sub = intent.getStringExtra("errr");
            Log.d("id ", sub);
        }
        String course = PreferenceNew.getInstance(VideoPaper.this).getCourseId();
        String application = PreferenceNew.getInstance(VideoPaper.this).getApplication();
        Utility.showProgressDialog(VideoPaper.this, "Your hostel Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        // Path segments follow in the order course, sub, application.
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/PaperType1/" + course + "/" + sub + "/" + application, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.hideProgressDialog();
                try {
                    JSONObject jObject = new JSONObject(response);

                    String status = jObject.getString("Status");
                    // Unlike the unit screens, this one installs the adapter only inside this
                    // branch, so any other Status leaves the list without an adapter and nothing
                    // is drawn.
                    if (status.equalsIgnoreCase("200")) {

                        JSONArray jdata = jObject.getJSONArray("Data");
                        // Each Data object yields one row: Id becomes the row id and Papers the
                        // visible text. optString gives a default value instead of throwing when
                        // either key is absent.
                        for (int q = 0; q < jdata.length(); q++) {
                            JSONObject jData = jdata.getJSONObject(q);
                            BeanVidPaper beanPost = new BeanVidPaper();
                            beanPost.setId(jData.optString("Id"));
                            beanPost.setTextvid(jData.optString("Papers"));
                            Log.d("wwwww", jData.optString("Papers"));

                            listvidpap.add(beanPost);


                        }
                        LinearLayoutManager l = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(l);
                        customAdapter4 = new CustomAdapter4(listvidpap);
                        recyclerView.setAdapter(customAdapter4);
                    }


                } catch (JSONException e) {
                    Utility.hideProgressDialog();
                    MyToast3.show(VideoPaper.this, "Data not found!",false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                MyToast3.show(VideoPaper.this, "Connection time out error !!!",false);
            }
        });
        requestQueue.add(stringRequest);
    }

    public class CustomAdapter4 extends RecyclerView.Adapter<CustomAdapter4.ViewHolder> {
        ArrayList<BeanVidPaper> listvidpap;

        public CustomAdapter4(ArrayList<BeanVidPaper> listvidpap) {
            this.listvidpap = listvidpap;
        }

        public CustomAdapter4.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paper, viewGroup, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            final BeanVidPaper beanPost = listvidpap.get(i);
            viewHolder.textView.setText(beanPost.getTextvid());
            // Only the text view gets a listener here, so the tap target is the label rather than
            // the whole row.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VideoPaper.this, VideoUnitlist.class);
                    // beanPost is captured at bind time, so the id sent matches the text just
                    // drawn in this holder.
                    intent.putExtra("tyu", beanPost.getId());
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return listvidpap.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.tex);
            }
        }
    }
}
