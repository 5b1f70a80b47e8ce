/*
 * Loads a student's past test records, with unit, date and answer counts, and lists them in a
 * RecyclerView. onCreate builds the back bar and finds the list. his() then shows a progress
 * dialog and queues a Volley GET keyed by the stored application id. On a 200 Status, each Data
 * entry becomes a Beanhis appended to the shared list, and an adapter over that list is attached.
 * CustomAdapter13 binds each record's seven strings to seven text views in an inflated hisss row.
 */
package universal.arustu.tech;

import android.os.Bundle;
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

public class History extends AppCompatActivity {

    CustomAdapter13 customAdapter13;
    LinearLayout linearLayout;
    /**
     * The activity owns this list and passes it by reference to the adapter, so it is the
     * adapter's backing data; his() only appends to it.
     */
    ArrayList<Beanhis> list = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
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
        recyclerView = findViewById(R.id.rec);
        // his() must run after recyclerView is found, because its response callback sets the
        // layout manager and adapter on it.
        his();
    }

    private void his() {
        String studentId = PreferenceNew.getInstance(this).getApplication();
        // The success path, the JSON-failure path and the network-error path each hide this
        // dialog.
        Utility.showProgressDialog(this, "Your hostel Loading");
        RequestQueue queue1 = Utility.getRequestQueue(getApplicationContext());
        String url = "http://203.0.113.10:88/api/Login/printHistory/" + studentId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A Status other than 200 skips the loop but still falls through to attach the
                    // adapter, so the list shows whatever it already holds.
                    if (jsonObject.getString("Status").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Beanhis beanhis = new Beanhis();
                            // optString gives an empty string for any missing key, so an entry
                            // with missing fields still produces a row.
                            beanhis.setTexname(jsonObject1.optString("ApplicationId"));
                            beanhis.setTexun(jsonObject1.optString("Unit"));
                            beanhis.setTexda(jsonObject1.optString("Date"));
                            beanhis.setTextot(jsonObject1.optString("TotalQuestion"));
                            beanhis.setTexcorr(jsonObject1.optString("CorrectAnswer"));
                            beanhis.setTexwro(jsonObject1.optString("WrongAnswer"));
                            beanhis.setTexunaat(jsonObject1.optString("Unattempted"));
                            list.add(beanhis);
                        }
                    }
                    // The layout manager and adapter are set only after the loop, so all parsed
                    // entries appear together.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    customAdapter13 = new CustomAdapter13(list);
                    recyclerView.setAdapter(customAdapter13);
                } catch (JSONException e) {
                    Utility.hideProgressDialog();
                    MyToast3.show(History.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                MyToast3.show(History.this, "Connection time out error !!!", false);
            }
        });
        queue1.add(stringRequest);
    }

    /**
     * Reads directly from the list it is given: the list size sets the item count, and row i shows
     * element i.
     */
    public class CustomAdapter13 extends RecyclerView.Adapter<CustomAdapter13.ViewHolder> {
        ArrayList<Beanhis> list;

        public CustomAdapter13(ArrayList<Beanhis> list1) {
            this.list = list1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView attaches each row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hisss, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            Beanhis beanhis = this.list.get(i);
            viewHolder.textView1.setText(beanhis.getTexname());
            // Unit goes to t7, while date, total, correct, wrong and unattempted map to t2 through
            // t6 in that order.
            viewHolder.textView7.setText(beanhis.getTexun());
            viewHolder.textView2.setText(beanhis.getTexda());
            viewHolder.textView3.setText(beanhis.getTextot());
            viewHolder.textView4.setText(beanhis.getTexcorr());
            viewHolder.textView5.setText(beanhis.getTexwro());
            viewHolder.textView6.setText(beanhis.getTexunaat());
        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView1;
            TextView textView2;
            TextView textView3;
            TextView textView4;
            TextView textView5;
            TextView textView6;
            TextView textView7;

            /**
             * Looks up the seven views once per row so binding avoids repeated findViewById calls;
             * ids t1 to t7 must exist in hisss.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                textView1 = itemView.findViewById(R.id.t1);
                textView2 = itemView.findViewById(R.id.t2);
                textView3 = itemView.findViewById(R.id.t3);
                textView4 = itemView.findViewById(R.id.t4);
                textView5 = itemView.findViewById(R.id.t5);
                textView6 = itemView.findViewById(R.id.t6);
                textView7 = itemView.findViewById(R.id.t7);
            }
        }
    }
}
