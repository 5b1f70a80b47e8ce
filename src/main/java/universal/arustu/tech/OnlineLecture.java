/*
 * Lists the subjects for the stored application id and opens VideoPaper for the subject that is
 * tapped. onCreate sets up a custom back bar and calls videosub, which sends a GET to the
 * SubjectIndex endpoint. Its listener turns each Data entry's Subject into a BeanVideo in
 * listvideo and then attaches CustomAdapter3 over that list. The adapter shows one videolecture
 * row per subject and passes the chosen name on.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineLecture extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    CustomAdapter3 customAdapter3;
    /**
     * The list is created with the activity and is only ever appended to, so each successful
     * response adds rows after any rows already present.
     */
    ArrayList<BeanVideo> listvideo=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_lecture);

        MultiDex.install(this);
        ActionBar mActionBar = getSupportActionBar();
        // Hides the default home icon and title so that only the action_back view appears in the
        // bar.
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);

        linearLayout=findViewById(R.id.drower);
        // Tapping the drower container finishes the screen, and the slide animation pair is set
        // immediately afterwards so it applies to this exit.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin, R.anim.slideleft);
            }
        });

        // This must be found before videosub runs, because the response listener uses it.
        recyclerView=findViewById(R.id.rev);
        videosub();
    }

    private void videosub() {

        // The id is appended as the last path segment. For example, an id of 42 requests
        // SubjectIndex/42.
        String applicationId = PreferenceNew.getInstance(OnlineLecture.this).getApplication();
        Log.d("www",applicationId);

        // Both listeners close this dialog, one on success and one on failure.
        Utility.showProgressDialog(OnlineLecture.this, "Your hostel Loading");
        RequestQueue queue = Utility.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET,
                "http://203.0.113.10:88/api/Login/SubjectIndex/" +applicationId,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This line runs after parsing. A malformed body therefore jumps to
                            // the catch, which closes the dialog itself.
                            Utility.hideProgressDialog();

                            // A missing Status throws into the catch. Any status other than "200"
                            // (case ignored) adds nothing, but the adapter is still attached
                            // below.
                            if (jsonObject.getString("Status").equalsIgnoreCase("200"))
                            {

                                JSONArray subjectList = jsonObject.getJSONArray("Data");
                                for (int i = 0; i < subjectList.length(); i++) {
                                    JSONObject subject = subjectList.getJSONObject(i);
                                    BeanVideo beanVideo=new BeanVideo();
                                    // optString gives an empty string when Subject is missing,
                                    // which produces a blank row.
                                    beanVideo.setTextvidsub(subject.optString("Subject"));


                                    listvideo.add(beanVideo);

                                }
                            }
                            // The layout manager and adapter are set outside the status check, so
                            // a non-"200" reply leaves an empty list on screen.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(layoutManager);
                            customAdapter3 = new CustomAdapter3( listvideo);
                            recyclerView.setAdapter(customAdapter3);} catch (JSONException e) {
                            Utility.hideProgressDialog();

                            MyToast3.show(OnlineLecture.this, "Data not found!", false);                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                // Runs for any Volley failure of this request and shows the same message whatever
                // the cause.
                MyToast3.show(OnlineLecture.this, "Connection time out error !!!", false);

            }
        });
        // No retry policy is set, so Volley's default timeout and retry count apply.
        queue.add(request);
    }


    /**
     * Shows one videolecture row per BeanVideo, and each row's text opens the video screen for
     * that subject.
     */
    public class CustomAdapter3 extends RecyclerView.Adapter<CustomAdapter3.ViewHolder>{

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.tex);

            }
        }

        ArrayList<BeanVideo> listvideo;        public CustomAdapter3(ArrayList<BeanVideo> listvideo) {
            // Keeps the caller's list reference instead of a copy, so the rows reflect later
            // additions to that list.
            this.listvideo = listvideo;

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // create a new view
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.videolecture, viewGroup, false);

            return new ViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i) {
            BeanVideo beanVideo=listvideo.get(i);
            holder.textView.setText(beanVideo.getTextvidsub());
            // The click listener is replaced on every bind and captures position i, so a recycled
            // row opens the subject it currently displays.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent( OnlineLecture.this,VideoPaper.class);
                    // VideoPaper receives the subject name under the key "errr".
                    intent.putExtra("errr",listvideo.get(i).getTextvidsub());
                    startActivity(intent);


                }

            });



        }

        @Override
        public int getItemCount() {
            return listvideo.size();
        }
    }
}
