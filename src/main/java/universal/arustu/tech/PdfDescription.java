/*
 * Shows a remote document inside a WebView by handing its address, taken from the "app" intent
 * extra, to the Google Drive embedded viewer page. onCreate configures the WebView, starts the
 * load, and then replaces the action bar with a custom view whose "drower" layout closes the
 * screen. MyWebViewClient keeps every followed link inside the same WebView. It shows a progress
 * dialog from the start of each page load until that load finishes.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

public class PdfDescription extends AppCompatActivity {
    WebView webView;
    TextView text;
    String path;
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_description);
        webView = findViewById(R.id.web);
        MultiDex.install(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A cached copy is used even when it has expired; the network is used only when no cached
        // copy exists.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new MyWebViewClient());
        Intent intent = getIntent();
        // When the extra is absent, path stays null and the URL below ends in the text null.
        if (intent.getStringExtra("app") != null) {
            path = intent.getStringExtra("app");
            Log.d("id ", path);
        }
        // The document address is appended as given, without URL encoding, as the viewer's url
        // parameter.
        webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + path);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_pdflist, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Tapping this layout acts like the back key, finishing this activity and returning to the
        // screen that opened it.
        LinearLayout lp=findViewById(R.id.drower);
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
            // This can fire more than once for one document, for example on a redirect; each
            // finished page calls hideProgressDialog again.
            Utility.showProgressDialog(PdfDescription.this, "Loading");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utility.hideProgressDialog();
        }
    }
}
