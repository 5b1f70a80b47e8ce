/*
 * Lists the subjects for the stored application id and opens Onlinesubpap for the subject that is
 * tapped. onCreate installs a custom back bar and calls onlinesub, which sends a GET to the
 * SubjectIndex endpoint. Its listener fills listonsub with one BeanOnlSub per Data entry and then
 * attaches CustomAdapter6 over that list. Each onlinesub row passes its subject name to the next
 * screen.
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

public class Onlineexam extends AppCompatActivity {
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    CustomAdapter6 customAdapter6;
    /**
     * Created once per activity and only appended to, so repeated successful fetches would add
     * their rows after the existing ones.
     */
    ArrayList<BeanOnlSub> listonsub= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineexam);

        MultiDex.install(this);
        ActionBar mActionBar = getSupportActionBar();
        // Removes the default home icon and title so that only the custom action_back view is
        // shown.
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);

        linearLayout=findViewById(R.id.drower);
        // Tapping drower finishes the screen, and the slide animation pair is set right after so
        // it applies to that exit.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.rightin, R.anim.slideleft);
            }
        });

        // This must be assigned before onlinesub is called, because the response listener sets its
        // layout manager and adapter.
        recyclerView=findViewById(R.id.kkk);

        onlinesub();
    }

    private void onlinesub() {


        // The id forms the final path segment. For example, an id of 42 requests SubjectIndex/42.
        String applicationId = PreferenceNew.getInstance(Onlineexam.this).getApplication();
        Log.d("www",applicationId);

        // The dialog is closed in both the success path and the error listener.
        Utility.showProgressDialog(Onlineexam.this, "Loading");
        RequestQueue queue = Utility.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET,
                "http://203.0.113.10:88/api/Login/SubjectIndex/" +applicationId,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is hidden before parsing, so it is already closed if the
                            // body turns out not to be JSON.
                            Utility.hideProgressDialog();
                            JSONObject jsonObject = new JSONObject(response);

                            // A missing Status throws into the catch. Any status other than "200"
                            // (case ignored) skips the loop, but the list is still attached.
                            if (jsonObject.getString("Status").equalsIgnoreCase("200"))
                            {

                                JSONArray subjectList = jsonObject.getJSONArray("Data");
                                for (int i = 0; i < subjectList.length(); i++) {
                                    JSONObject subject = subjectList.getJSONObject(i);
                                    BeanOnlSub beanOnlSub=new BeanOnlSub();
                                    // optString turns a missing Subject into an empty string
                                    // instead of throwing.
                                    beanOnlSub.setTextonsub(subject.optString("Subject"));


                                    listonsub.add(beanOnlSub);

                                }
                            }
                            // This runs after the status check whatever its result, so a non-"200"
                            // reply shows an empty list.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(layoutManager);
                            customAdapter6 = new CustomAdapter6( listonsub);
                            recyclerView.setAdapter(customAdapter6);} catch (JSONException e) {
                            Utility.hideProgressDialog();

                            MyToast3.show(Onlineexam.this, "Data not found!", false);                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                // The same message appears for any Volley failure, not only for timeouts.
                MyToast3.show(Onlineexam.this, "Connection time out error !!!", false);

            }
        });
        // With no retry policy set, Volley's default timeout and retries apply.
        queue.add(request);
    }

    /**
     * Shows one onlinesub row per BeanOnlSub, and each row's text opens Onlinesubpap for that
     * subject.
     */
    public class CustomAdapter6 extends RecyclerView.Adapter<CustomAdapter6.ViewHolder>{

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.tex);
            }
        }

        ArrayList<BeanOnlSub> listonsub;        public CustomAdapter6(ArrayList<BeanOnlSub> listonsub) {
            // Keeps the reference it is given, so the row count follows the activity's listonsub
            // list.
            this.listonsub= listonsub;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // create a new view
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.onlinesub, viewGroup, false);

            return new ViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i) {
            BeanOnlSub beanOnlSub=listonsub.get(i);
            holder.textView.setText(beanOnlSub.getTextonsub());
            // Rebinding replaces the listener with one that captures the new position i, so
            // recycled rows open their current subject.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent( Onlineexam.this,Onlinesubpap.class);
                    // Onlinesubpap receives the subject name under the key "errr".
                    intent.putExtra("errr",listonsub.get(i).getTextonsub());
                    startActivity(intent);


                }

            });



        }

        @Override
        public int getItemCount() {
            return listonsub.size();
        }
    }
}
