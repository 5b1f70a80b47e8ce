/*
 * Shows the notifications for the stored application id as a vertical list. onCreate replaces the
 * action bar with a custom back bar and then calls fetchNotifications, which sends one Volley GET
 * to the NotificationIndex endpoint. The response listener turns each Data entry into a
 * VideoListBean in listdata, and only after that builds AdapterClass over the same list and
 * attaches it. Tapping a row's image opens PdffNote with that entry's path.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewActi extends AppCompatActivity {
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    /**
     * Only the response listener fills this list. The adapter keeps a reference to this same list,
     * so it shows whatever has been added here.
     */
    List<VideoListBean> listdata;
    AdapterClass adapterClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);

        MultiDex.install(this);
        // Hides the default home icon and title so that only the inflated action_back view appears
        // in the bar.
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);

        linearLayout=findViewById(R.id.drower);
        // The drower container works as the back button. onBackPressed finishes the screen, and
        // the rightin/slideleft animation pair is set straight afterwards so it applies to that
        // exit transition.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin,R. anim.slideleft);
            }
        });

        // The list is created before the request is sent, so the listener always has a list to
        // append to.
        listdata = new ArrayList<>();
        recyclerView = findViewById(R.id.tre);

        fetchNotifications();
    }
private void fetchNotifications(){


    // The id becomes the last path segment. For example, an id of 42 requests
    // NotificationIndex/42.
    String applicationId = PreferenceNew.getInstance(NewActi.this).getApplication();
    Log.d("www",applicationId);

    // Both the success listener and the error listener dismiss this dialog.
    Utility.showProgressDialog(NewActi.this, "Your");
    StringRequest stringRequest = new StringRequest(Request.Method.GET,
            "http://203.0.113.10:88/api/Login/NotificationIndex/" + applicationId, new com.android.volley.Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // The dialog is hidden before parsing, so it closes even when the parsing below
            // throws.
            Utility.hideProgressDialog();

            try {

                JSONObject jsonObject = new JSONObject(response);
                // getString throws JSONException when Status is missing, and control goes to the
                // catch. Any status other than "200" (case ignored) skips the loop, but an empty
                // list is still attached below.
                if(jsonObject.getString("Status").equalsIgnoreCase("200")) {
                    JSONArray notificationList = jsonObject.getJSONArray("Data");
                    for (int i = 0; i < notificationList.length(); i++) {
                        JSONObject notification =notificationList.getJSONObject(i);
                        VideoListBean videoListBean=new VideoListBean();
                        // optString returns an empty string for a missing key, so an absent field
                        // gives a blank value instead of an exception. An empty Path later hides
                        // the row's image.
                        videoListBean.setId(notification.optString("NotificationID"));
                        videoListBean.setTextnotidate(notification.optString("FromDate"));
                        videoListBean.setTextnotiname(notification.optString("Notification"));
                        videoListBean.setImagenoti(notification.optString("Path"));
                        Log.d("showpdf",notification.optString("Path"));
                        listdata.add(videoListBean);
                    }
                }


                // Setup and Handover data to recyclerview
                                recyclerView.setHasFixedSize(true);
                // Turns off nested scrolling so the list does not pass its scroll events to an
                // enclosing scrolling parent.
                recyclerView.setNestedScrollingEnabled(false);
                // The adapter is built only after the loop, so it sees the complete list. If
                // parsing throws partway through, no adapter is attached and only the toast
                // appears.
                adapterClass = new AdapterClass(listdata);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapterClass);

            } catch (JSONException e) {
                MyToast3.show(NewActi.this, "Data not found!", false);
            }
        }
    }, new com.android.volley.Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Utility.hideProgressDialog();

            error.printStackTrace();
            MyToast3.show(NewActi.this, "Data not found!", false);
        }
    });

    RequestQueue requestQueue = Utility.getRequestQueue(this);
    requestQueue.add(stringRequest);
    // Each attempt gets a 100000 ms (100 s) initial timeout, with Volley's default retry count and
    // backoff multiplier.
    stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


}




    /**
     * Binds each listdata entry to a qweerr row showing the date, the notification text and a
     * tappable image. The image is shown only when the entry has a path.
     */
    private class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {

        List<VideoListBean> listdata;

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView,textView1;
            ImageView imageView1;
            public ViewHolder(View view) {
                super(view);
                imageView1=view.findViewById(R.id.ert);
                textView=view.findViewById(R.id.qwe);
                textView1=view.findViewById(R.id.des);


            }
        }

        /**
         * Stores the caller's list reference, so the item count and contents follow any later
         * changes to that list.
         */
        public AdapterClass(List<VideoListBean> listdata) {
            this.listdata = listdata;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public AdapterClass.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.qweerr, parent, false);
            return new AdapterClass.ViewHolder(listItem);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i) {

            VideoListBean getmenubean = listdata.get(i);

            holder.textView.setText(getmenubean.getTextnotidate());
            holder.textView1.setText(getmenubean.getTextnotiname());


            // An empty path hides the image. The else branch is needed because a recycled holder
            // may still be hidden from an earlier row.
            if( listdata.get(i).getImagenoti().isEmpty()){
                holder.imageView1.setVisibility(View.GONE);
            }else{
                holder.imageView1.setVisibility(View.VISIBLE);
            }


              // The listener is replaced on every bind and captures position i, so a recycled view
              // always opens the path of the row it currently shows.
              holder.imageView1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {

                      Intent intent = new Intent(NewActi.this, PdffNote.class);
                      // PdffNote receives the path under the key "ball".
                      intent.putExtra("ball", listdata.get(i).getImagenoti());
                      startActivity(intent);


                  }
              });



        }

        @Override
        public int getItemCount() {
            return listdata.size();
        }
    }
}
