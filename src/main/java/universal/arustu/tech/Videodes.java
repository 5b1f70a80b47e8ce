/*
 * onCreate requests the unit's video list, turns each Data row into a VideoListBean in listvideo,
 * and only then gives the RecyclerView its adapter. The adapter reads listvideo directly to bind
 * each row's date and title. A click on a row loads that row's Path into the one VideoView shared
 * by every row.
 */
package universal.arustu.tech;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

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

/**
 * Lists the videos of the unit in the "tyu" extra; tapping one plays it on this screen.
 */
public class Videodes extends AppCompatActivity {
    RecyclerView recyclerView;
    VideoView videoView;
    /**
     * Filled only by the response listener and read by the adapter; nothing clears it, and items
     * are only appended.
     */
    ArrayList<VideoListBean> listvideo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodes);
        MultiDex.install(this);
        videoView = findViewById(R.id.video);
        recyclerView = findViewById(R.id.vrec);
        String unitt = getIntent().getStringExtra("tyu");
        Utility.showProgressDialog(this, "Loading");
        RequestQueue requestQueue = Utility.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/VideoIndex/" + unitt, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // With a status other than 200 the list stays empty, yet the adapter below is
                    // still set, so the screen shows no rows and no message.
                    if (jsonObject.getString("Status").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            VideoListBean videoListBean = new VideoListBean();
                            videoListBean.setId(obj.optString("VideoID"));
                            // Video becomes the row title, FromDate the row date, and Path the
                            // address later given to the VideoView.
                            videoListBean.setTextnotiname(obj.optString("Video"));
                            videoListBean.setTextnotidate(obj.optString("FromDate"));
                            videoListBean.setImagenoti(obj.optString("Path"));
                            listvideo.add(videoListBean);
                        }
                    }
                    // The adapter is attached only after the loop, so its first count already
                    // covers every row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(new CustomAdapter10());
                } catch (JSONException e) {
                    MyToast3.show(Videodes.this, "Data not found!", false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressDialog();
                MyToast3.show(Videodes.this, "Connection time out error !!!", false);
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * An inner class, so it can read listvideo and videoView of the enclosing activity.
     */
    public class CustomAdapter10 extends RecyclerView.Adapter<CustomAdapter10.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qweerr, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int i) {
            // Final so the click listener keeps the bean bound at this position.
            final VideoListBean videoListBean = listvideo.get(i);
            holder.textView.setText(videoListBean.getTextnotidate());
            holder.textView1.setText(videoListBean.getTextnotiname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Path string is parsed as a URI; each tap replaces whatever the VideoView
                    // held and starts the new source.
                    videoView.setVideoURI(Uri.parse(videoListBean.getImagenoti()));
                    videoView.start();
                }
            });
        }

        @Override
        public int getItemCount() {
            return listvideo.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView, textView1;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.qwe);
                textView1 = itemView.findViewById(R.id.des);
            }
        }
    }
}
