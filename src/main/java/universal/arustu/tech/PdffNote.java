/*
 * Displays a remote document in a WebView by passing the address from the "ball" intent extra to
 * the Google Drive embedded viewer, in the same way as PdfDescription. onCreate sets up the
 * WebView and its client, loads the viewer page, and then installs a custom action bar whose
 * "drower" layout closes the activity. The client keeps navigation in the WebView and shows the
 * progress dialog from the start of each page load until it finishes.
 */
package universal.arustu.tech;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class PdffNote extends AppCompatActivity {

    WebView webView;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdff_note);
        webView=findViewById(R.id.webb);
        webView.getSettings().setJavaScriptEnabled(true);
        // Uses a cached copy even when it is stale, and goes to the network only if nothing is
        // cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new MyWebViewClient());
        Intent intent = getIntent();
        // Without this extra, path remains null and the loaded URL ends with the text null.
        if(intent.getStringExtra("ball")!=null){
            path=intent.getStringExtra("ball");
            Log.d("id ",path);
        }
        // The address is appended unencoded as the viewer's url parameter.
        webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + path);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_pdflist, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LinearLayout lp=findViewById(R.id.drower);
        // Acts as the back button, finishing this screen.
        lp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This runs for each page start, including redirects; each finish hides the dialog
            // again.
            Utility.showProgressDialog(PdffNote.this, "Loading");
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utility.hideProgressDialog();
        }
    }
}
