/*
 * Shows the units of one paper as a tappable list. onCreate replaces the action bar content with a
 * custom back bar and then calls showUnits. showUnits reads the paper id from the launching
 * intent, sends it with the stored application value as a GET on the shared Volley queue, and
 * turns the Data array of the reply into BeanUnit rows. CustomAdapter2 draws those rows and opens
 * Pdflisting with the chosen unit's id. The progress dialog shown before the request is hidden on
 * every callback path.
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
import android.widget.Toast;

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

public class Unitlist extends AppCompatActivity {
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    /**
     * Filled only by the response callback; the adapter holds this same list object, so rows
     * appended here are the ones it counts and binds.
     */
    ArrayList<BeanUnit> listunit = new ArrayList<>();
    CustomAdapter2 customAdapter2;
    String paperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitlist);
        MultiDex.install(this);
        // Home icon and title are turned off so the inflated action_back layout is the only action
        // bar content, and setDisplayShowCustomEnabled(true) is what makes that custom view
        // appear.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(Unitlist.this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        linearLayout = findViewById(R.id.drower);
        // Tapping the view with id drower acts like the system back key and returns to whichever
        // screen started this one.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        recyclerView = findViewById(R.id.nnn);
        // Must run after recyclerView is assigned, because the response callback sets its layout
        // manager and adapter.
        showUnits();
    }

    private void showUnits() {
        Intent intent = getIntent();
        // Without the extra, paperId stays null and the text "null" is sent as the last path
        // segment.
        if (intent.getStringExtra("tyu") != null) {
            paperId = intent.getStringExtra("tyu");
            Log.d("id ", paperId);
        }
        String application = PreferenceNew.getInstance(Unitlist.this).getApplication();
        Log.d("www", application);
        Utility.showProgressDialog(Unitlist.this, "Your hostel Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        // The request path ends with the application value and then the paper id; Volley delivers
        // both listeners on the main thread, so they can touch views directly.
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/UnitIndex/" + application + "/" + paperId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so the dialog closes even when the reply is malformed;
                // the catch below then finds the dialog field already null, and its call does
                // nothing.
                Utility.hideProgressDialog();
                try {
                    JSONObject jObject = new JSONObject(response);
                    Log.d("hyy", response);
                    String status = jObject.getString("Status");
                    // Any other Status skips the loop but still falls through to install the
                    // adapter, so the screen shows an empty list instead of having no adapter at
                    // all.
                    if (status.equalsIgnoreCase("200")) {

                        JSONArray jdata = jObject.getJSONArray("Data");
                        // Creates one BeanUnit per Data element in server order: a Data array of
                        // three objects yields three rows, and row 0 carries the first UnitID and
                        // Unit.
                        for (int q = 0; q < jdata.length(); q++) {
                            JSONObject jData = jdata.getJSONObject(q);
                            BeanUnit beanPost = new BeanUnit();
                            beanPost.setId(jData.optString("UnitID"));
                            beanPost.setString(jData.optString("Unit"));
                            Log.d("ddff",jData.optString("Unit"));
                            listunit.add(beanPost);



                        }

                    }
                    LinearLayoutManager l = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(l);
                    // Built only after the loop, so the adapter's first item count already
                    // includes every parsed unit.
                    customAdapter2 = new CustomAdapter2(listunit);
                    recyclerView.setAdapter(customAdapter2);
                } catch (JSONException e) {
                    Utility.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Binds each BeanUnit to one unit row; the tap target is the whole row container with id im,
     * not just the label.
     */
    public class CustomAdapter2 extends RecyclerView.Adapter<CustomAdapter2.ViewHolder> {
        ArrayList<BeanUnit> listunit;

        public CustomAdapter2(ArrayList<BeanUnit> listunit) {
            this.listunit = listunit;
        }

        public CustomAdapter2.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.unit, viewGroup, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            final BeanUnit beanPost = listunit.get(i);
            viewHolder.textView.setText(beanPost.getString());
            viewHolder.im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(Unitlist.this,Pdflisting.class);
                    intent.putExtra("www",listunit.get(i).getId());
                    startActivity(intent);
                }
            });





        }
        @Override
        public int getItemCount() {
            return listunit.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            LinearLayout im;
            public ViewHolder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.tenn);
                im = itemView.findViewById(R.id.im);







            }
        }
    }
}
