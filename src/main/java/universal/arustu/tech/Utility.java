package universal.arustu.tech;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One dialog is shared by every screen. Hiding it from any screen closes whichever dialog is
 * current.
 */
public class Utility {
    public static ProgressDialog progressDialog;
    private static RequestQueue requestQueue;

    /** One request queue, and its dispatcher threads, serves every screen for the life of the app. */
    public static RequestQueue getRequestQueue(Context context)
    {
        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void showProgressDialog(Context context, String message)
    {
        // dismiss a dialog that is still showing before replacing it
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(context);

        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void hideProgressDialog()
    {
        if (progressDialog != null)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            // The reference is cleared so that a repeated hide does nothing.
            progressDialog = null;
        }
    }


}
