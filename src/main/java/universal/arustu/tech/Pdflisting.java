/*
 * Fetches the notes for the unit id passed in the "www" extra and lists them in a RecyclerView;
 * tapping a row opens PdfDescription with that note's Path. pdf() reads the extra, shows a
 * progress dialog and queues a Volley GET request. On a body whose Status is "200", the response
 * handler turns each Data element into a Beanpdf in the shared list and then attaches a layout
 * manager and a CustomAdapter12. Parse failures and network errors hide the dialog and show a
 * toast instead.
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

public class Pdflisting extends AppCompatActivity {
    String unitt;
    CustomAdapter12 customAdapter;
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    /**
     * The response handler fills this list, and the adapter receives the same object, so it reads
     * these entries directly.
     */
    ArrayList<Beanpdf> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdflisting);
        recyclerView = findViewById(R.id.bhy);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_back, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        linearLayout = findViewById(R.id.drower);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This call comes after the views are looked up, because the response handler uses
        // recyclerView.
        pdf();
    }
    private void pdf() {
        Intent intent = getIntent();
        // If the extra is missing, unitt stays null and the request path ends in the text null.
        if (intent.getStringExtra("www") != null) {
            unitt = intent.getStringExtra("www");
            Log.d("id ", unitt);
        }

        // Each of the callbacks below hides this dialog again.
        Utility.showProgressDialog(this,"Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/NotesIndex/" +unitt, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing, so a non-200 status leaves an empty screen
                // with the dialog closed.
                Utility.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when Status is missing, which leads to the
                    // catch block; any other value, such as "404", skips the list entirely.
                    if (jsonObject.getString("Status").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        // optString returns an empty string for a missing field, so an entry
                        // without Path still produces a row.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            Beanpdf beanp = new Beanpdf();
                            beanp.setId(obj.optString("NotesID"));
                            beanp.setTextop(obj.optString("Notes"));
                            beanp.setTexsub(obj.optString("Subject"));
                            beanp.setPath(obj.optString("Path"));
                            // Entries only accumulate, but pdf runs once per onCreate and a new
                            // activity instance starts with a fresh list.
                            list.add(beanp);
                        }
                        // The layout manager and adapter are attached only here, so the
                        // RecyclerView shows nothing until a "200" response is parsed completely.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        customAdapter = new CustomAdapter12(list);
                        recyclerView.setAdapter(customAdapter);
                    }
                } catch (JSONException e) {
                    Utility.hideProgressDialog();
                    MyToast3.show(Pdflisting.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                MyToast3.show(Pdflisting.this, "Connection time out error !!!", false);
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Binds each Beanpdf to a pdffff row that shows textop and texsub, and opens PdfDescription
     * when a row is tapped.
     */
    public class CustomAdapter12 extends RecyclerView.Adapter<CustomAdapter12.ViewHolder> {
        ArrayList<Beanpdf> list;

        public CustomAdapter12(ArrayList<Beanpdf> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public CustomAdapter12.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.pdffff, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CustomAdapter12.ViewHolder holder, final int position) {
            final Beanpdf beanpdf = list.get(position);
            holder.textView1.setText(beanpdf.textop);
            holder.textView2.setText(beanpdf.texsub);
            // Holders are recycled, so the listener is replaced on each bind to point at the row's
            // current entry.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Pdflisting.this, PdfDescription.class);
                    // The path is sent under "app", the key PdfDescription reads as the document
                    // address.
                    intent.putExtra("app", list.get(position).getPath());
                    Log.d("showme", "path");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView1,textView2;
            LinearLayout linearLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // wer shows the notes title, werr the subject, and line is the tappable row
                // container.
                textView1 = itemView.findViewById(R.id.wer);
                textView2 = itemView.findViewById(R.id.werr);
                linearLayout = itemView.findViewById(R.id.line);
            }
        }
    }
}
