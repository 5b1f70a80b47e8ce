/*
 * Sends the SMS request on a background thread and reports failure on the main thread.
 * doInBackground builds a GET URL from the key, the stored contact number and the OTP text, and
 * returns whether the gateway answered HTTP 200. onPostExecute turns a false result into a toast.
 */
package universal.arustu.tech;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the OTP by SMS to the student's contact number through the SMS gateway's HTTP API,
 * authenticated with the key that Login/SMSAPI gives.
 */
class sendSms extends AsyncTask<Void, Void, Boolean> {
    private static final String SMS_GATEWAY_URL = "http://sms-gateway.example/api/send";

    Context context;
    String otp, key;

    sendSms(Context context, String otp, String key) {
        this.context = context;
        this.otp = otp;
        this.key = key;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String contact = PreferenceNew.getInstance(context).getContact();
        try {
            // Each value is URL-encoded with UTF-8, so the spaces in the message are sent as plus
            // signs.
            URL url = new URL(SMS_GATEWAY_URL + "?key=" + URLEncoder.encode(key, "UTF-8")
                    + "&to=" + URLEncoder.encode(contact, "UTF-8")
                    + "&message=" + URLEncoder.encode("Your OTP is " + otp, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                // getResponseCode sends the request; any status but 200 counts as not sent.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        if (!sent) {
            MyToast3.show(context, "Otp could not be sent!", false);
        }
    }
}
