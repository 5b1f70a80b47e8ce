/*
 * Loads the multiple-choice questions for the unit id passed in the "qwe" extra, shows one
 * radio-group row per question in a ListView, and runs a countdown. Answers are sent one GET
 * request per question, either when the submit button is pressed or when the countdown finishes.
 * After that, a waiting dialog opens NewPage with the same extra. The adapter's constructor
 * creates the per-question lists that both submit paths read, so those lists exist only after a
 * question response has been parsed. The countdown also starts only from that response.
 */
package universal.arustu.tech;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns all exam state. The inner adapter writes the chosen answers straight into this
 * activity's list fields, indexed by row position.
 */
public class Questionlist extends AppCompatActivity {

    Button butto;
    String paper, unitt, length;
    ListView listView;
    /**
     * selectedAnswers, selectedAnswers1, selected and id are parallel lists, one entry per
     * question row. They hold, in order: a Yes/No tag with an option suffix, "1"/"0"/"NOT", the
     * chosen option text, and the PaperID. All four are built in the CustomAdapter9 constructor
     * and are null until then.
     */
    public ArrayList<String> selectedAnswers, id, selectedAnswers1, selected, opp1, opp2, opp3, opp4, ques, rightans;
    TextView textView, title;
    /**
     * 5 * 60000 = 300000. A submit overwrites it with the number of questions, but only when there
     * is at least one question.
     */
    int answerCount = 5 * 60000;
    int maxAnswers = 5 * 60000;
    /**
     * Set to the number of submit requests sent from the button. Each response decrements it, and
     * the progress dialog is hidden when it reaches zero.
     */
    int pendingAnswers;

    /**
     * Each map is one question, keyed PaperID, Ques, Ans1 to Ans4 and CorrectAns. This same list
     * object is handed to the adapter.
     */
    ArrayList<HashMap<String, String>> array = new ArrayList<HashMap<String, String>>();
    LinearLayout linearLayout;

    /**
     * 1800000 ms is 30 minutes, matching the fixed "Time - 30 Minutes" title.
     */
    private static final long START_TIME_IN_MILLIS = 1800000;
    private boolean mTimerRunning;
    /**
     * Updated on every tick. timer() builds its CountDownTimer from this value, so another call
     * would count from the time remaining rather than from 30 minutes.
     */
    private long mTimeLeftInMillies = START_TIME_IN_MILLIS;
    /**
     * If either flag is true, the next tick cancels the timer. isPaused is set from the back-press
     * dialog.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    private CountDownTimer countDownTimer;


    /**
     * Filled in the same order as array, one bean per question. The adapter constructor reads it
     * by row index, so it must be at least as long as array.
     */
    List<BeanQuestionData> beanQuestionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_questionlist);
        MultiDex.install(this);
        beanQuestionData = new ArrayList<>();
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The custom action-bar view holds the countdown text (t1) and the title. onTick makes
        // both visible.
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.action_add, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        textView = mCustomView.findViewById(R.id.t1);
        title = mCustomView.findViewById(R.id.title_text);
        listView = findViewById(R.id.lkj);
        linearLayout = findViewById(R.id.bbby);
        Button button = findViewById(R.id.bb);
        Intent intent = getIntent();

        // If the extra is missing, unitt stays null. String concatenation then puts the literal
        // "null" at the end of the request URL.
        if (intent.getStringExtra("qwe") != null) {
            unitt = intent.getStringExtra("qwe");
            Log.d("werr", unitt);
        }


        // Hidden in both the success and the error callback.
        Utility.showProgressDialog(Questionlist.this, "Your hostel Loading");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:88/api/Login/PaperIndex/" + unitt,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utility.hideProgressDialog();
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            linearLayout.setVisibility(View.VISIBLE);
                            // The countdown starts as soon as the response parses as JSON, before
                            // the Status check, so it runs even when no questions come back.
                            timer();

                            // Status is compared as the string "200". getString throws a
                            // JSONException when the key is missing, which lands in the catch
                            // below.
                            if (jsonObject.getString("Status").equalsIgnoreCase("200")) {
                                JSONArray data = jsonObject.getJSONArray("Data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject1 = data.getJSONObject(i);
                                    HashMap<String, String> string1 = new HashMap<String, String>();
                                    BeanQuestionData beandata = new BeanQuestionData();
                                    // The bean id and the map's PaperID come from the same
                                    // optString call, so the id list built later matches the row
                                    // order. optString yields "" for a missing key.
                                    beandata.setId(jsonObject1.optString("PaperID"));
                                    beanQuestionData.add(beandata);


                                    Log.d("ettt", jsonObject1.optString("PaperID"));

                                    string1.put("PaperID", jsonObject1.optString("PaperID"));
                                    string1.put("Ques", jsonObject1.optString("Ques"));
                                    string1.put("Ans1", jsonObject1.optString("Ans1"));
                                    string1.put("Ans2", jsonObject1.optString("Ans2"));
                                    string1.put("Ans3", jsonObject1.optString("Ans3"));
                                    string1.put("Ans4", jsonObject1.optString("Ans4"));
                                    string1.put("CorrectAns", jsonObject1.optString("CorrectAns"));
                                    array.add(string1);

                                }
                            }

                            // Built even when Status is not "200". The array is then empty and the
                            // adapter creates empty answer lists. For three questions, each list
                            // gets three entries.
                            CustomAdapter9 customAdapter = new CustomAdapter9(getApplicationContext(), array);
                            listView.setAdapter(customAdapter);


                        } catch (JSONException e) {
                            Utility.hideProgressDialog();
                            MyToast3.show(Questionlist.this, "Data not found!", false);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //Failure Callback
                Utility.hideProgressDialog();
                MyToast3.show(Questionlist.this, "Connection time out error !!!", false);
            }
        });

        RequestQueue queue = Utility.getRequestQueue(Questionlist.this.getApplicationContext());
        queue.add(stringRequest);
        // 100000 ms is the initial timeout for this request, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit id is re-read from the extra so that openResultAfterSubmit passes it
                // on.
                Intent intent = getIntent();

                if (intent.getStringExtra("qwe") != null) {
                    unitt = intent.getStringExtra("qwe");
                    Log.d("please", unitt);
                }
                // The copy loop also sets answerCount and length to the list size on every pass.
                // With 10 questions both end at 10. With none, the loop body never runs and both
                // keep their earlier values.
                String[] selectAnswerArray = new String[selectedAnswers.size()];
                for (int i = 0; i < selectedAnswers.size(); i++) {
                    selectAnswerArray[i] = selectedAnswers.get(i);
                    answerCount = selectedAnswers.size();
                    Log.d("length", String.valueOf(answerCount));
                    length = String.valueOf(answerCount);

                }
                String[] selectAnswerArray1 = new String[selectedAnswers1.size()];
                for (int i = 0; i < selectedAnswers1.size(); i++) {
                    selectAnswerArray1[i] = selectedAnswers1.get(i);
                }

                // The chosen answers serialised with Gson. The result is only logged, not sent.
                String k = new Gson().toJson(selected);
                Log.d("data", k);
                // The stored application id forms the first path segment of every submit URL.
                String applicationId = PreferenceNew.getInstance(Questionlist.this).getApplication();

                Utility.showProgressDialog(Questionlist.this, "Loading...");
                // id and selected are parallel, so index i pairs a PaperID with the option text
                // chosen for it. Untouched questions carry "Unattempted".
                String[] arr_string = id.toArray(new String[0]);
                String[] arr_string1 = selected.toArray(new String[0]);
                // For three questions, three requests are queued and the dialog hides on the third
                // successful response.
                pendingAnswers = arr_string.length;

                for (int i = 0; i < arr_string.length; i++) {

                    // One request per question. Uri.encode escapes spaces, slashes and other
                    // reserved characters in the option text, so an answer like "a/b" stays a
                    // single path segment.
                    StringRequest sr = new StringRequest(Request.Method.GET,
                            "http://203.0.113.10:88/api/Login/SubmitAnswersData/" + applicationId + "/" + arr_string[i] + "/" + Uri.encode(arr_string1[i]), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The counter drops before parsing, so a response that fails to parse
                            // still counts. The catch and error paths hide the dialog at once,
                            // without waiting for the rest.
                            if (--pendingAnswers == 0) Utility.hideProgressDialog();
                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("SuccessFully Executed")) {
                                    JSONArray data = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject1 = data.getJSONObject(i);

                                    }
                                }


                            } catch (JSONException e) {
                                Utility.hideProgressDialog();
                                MyToast3.show(Questionlist.this, "Data not found!", false);
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //Failure Callback
                            Utility.hideProgressDialog();
                            MyToast3.show(Questionlist.this, "Connection time out error !!!", false);

                        }
                    });

                    // Volley delivers these callbacks on the main thread, so the decrement of
                    // pendingAnswers is not run concurrently.
                    Utility.getRequestQueue(getApplicationContext()).add(sr);

                }


                // The toast and the dialog appear right after queueing, not after the responses.
                // Hiding the button stops a second submit from this screen.
                Toast.makeText(getApplicationContext(), "Submiited", Toast.LENGTH_SHORT).show();
                button.setVisibility(View.INVISIBLE);
                // Cancelling here prevents onFinish from submitting the same answers a second
                // time.
                countDownTimer.cancel();
                openResultAfterSubmit();
            }
        });


    }

    /**
     * Shows a waiting dialog and, 10000 ms later, opens NewPage with the unit id, provided the
     * dialog is still showing.
     */
    private void openResultAfterSubmit() {
        final AlertDialog alertDialog = new AlertDialog.Builder(Questionlist.this)
                .setTitle("Northwind Academy")
                .setMessage("Please Wait....")
                .create();
        alertDialog.show();
        // Only touches outside the dialog are disabled. The dialog stays cancelable by the back
        // key, and cancelling dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        // Created on the main thread, so the runnable runs on the main looper.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (alertDialog.isShowing()) {
                    Intent in = new Intent(Questionlist.this, NewPage.class);
                    in.putExtra("qwe", unitt);
                    startActivity(in);
                    // Dismissing after startActivity runs the dismiss listener. By then the
                    // runnable has already fired, so removing it has no effect.
                    alertDialog.dismiss();

                }
            }
        };

        // If the dialog is dismissed early, for example by the back key, the pending runnable is
        // removed and NewPage is never opened.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });

        handler.postDelayed(runnable, 10000);

    }

    /**
     * Starts a countdown with one-second ticks from mTimeLeftInMillies, which is 1800000 on the
     * first call. The countdown is stored in countDownTimer so the submit button and onDestroy can
     * cancel it.
     */
    public void timer() {

        countDownTimer = new CountDownTimer(mTimeLeftInMillies, 1000) {
            @Override
            public void onTick(long millisUntilFinished1) {
                // Calling cancel() inside onTick stops later ticks and also stops onFinish, so a
                // paused exam is never auto-submitted.
                if (!isPaused && !isCanceled) {
                    mTimeLeftInMillies = millisUntilFinished1;
                    textView.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    updateCoundDownText();
                } else {
                    cancel();
                }

            }

            @Override
            public void onFinish() {
                // Auto-submits with the same per-question requests as the button. There is no
                // progress dialog and no pendingAnswers count here, so the callbacks only toast on
                // failure.
                mTimerRunning = false;
                textView.setVisibility(View.GONE);
                String[] selectAnswerArray = new String[selectedAnswers.size()];
                for (int i = 0; i < selectedAnswers.size(); i++) {
                    selectAnswerArray[i] = selectedAnswers.get(i);
                    answerCount = selectedAnswers.size();
                    Log.d("length", String.valueOf(answerCount));
                    length = String.valueOf(answerCount);

                }
                String[] selectAnswerArray1 = new String[selectedAnswers1.size()];
                for (int i = 0; i < selectedAnswers1.size(); i++) {
                    selectAnswerArray1[i] = selectedAnswers1.get(i);
                }
                String k = new Gson().toJson(selected);
                String applicationId = PreferenceNew.getInstance(Questionlist.this).getApplication();
                // As in the button path, index i of both arrays refers to the same question row.
                String[] arr_string = id.toArray(new String[0]);
                String[] arr_string1 = selected.toArray(new String[0]);

                for (int i = 0; i < arr_string.length; i++) {

                    StringRequest sr = new StringRequest(Request.Method.GET,
                            "http://203.0.113.10:88/api/Login/SubmitAnswersData/" + applicationId + "/" + arr_string[i] + "/" + Uri.encode(arr_string1[i]), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("SuccessFully Executed")) {
                                    JSONArray data = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject1 = data.getJSONObject(i);

                                    }
                                }


                            } catch (JSONException e) {
                                MyToast3.show(Questionlist.this, "Data not found!", false);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //Failure Callback
                            MyToast3.show(Questionlist.this, "Connection time out error !!!", false);

                        }
                    });

                    Utility.getRequestQueue(getApplicationContext()).add(sr);

                }
                Toast.makeText(getApplicationContext(), "Submiited", Toast.LENGTH_SHORT).show();
                // Navigation is scheduled whether or not the requests have finished.
                openResultWhenTimeIsUp();
            }
        }.start();
    }

    private long mLastClickTime = 0;

    /**
     * Same flow as openResultAfterSubmit: a 10000 ms delay, NewPage only if the dialog is still
     * showing, and the runnable is removed on early dismissal. Only the dialog title differs.
     */
    private void openResultWhenTimeIsUp() {
        final AlertDialog alertDialog = new AlertDialog.Builder(Questionlist.this)
                .setTitle("Westbrook Academy")
                .setMessage("Please Wait....")
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (alertDialog.isShowing()) {
                    Intent in = new Intent(Questionlist.this, NewPage.class);
                    in.putExtra("qwe", unitt);
                    startActivity(in);
                    alertDialog.dismiss();

                }
            }
        };

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });

        handler.postDelayed(runnable, 10000);

    }

    /**
     * Called on every tick. The title is rewritten with fixed text and the remaining time is shown
     * as minutes and seconds.
     */
    private void updateCoundDownText() {
        title.setText("Time - 30 Minutes");
        // Integer division to whole seconds first. For example, 1234567 ms gives 1234 s, which is
        // 20 minutes and 34 seconds, shown as "20:34".
        int mins = (int) (mTimeLeftInMillies / 1000) / 60;
        int s = (int) (mTimeLeftInMillies / 1000) % 60;

        // %02d pads single digits, so 5 minutes 7 seconds reads "05:07".
        String timeLeftmins = String.format(Locale.getDefault(), "%02d:%02d", mins, s);

        String timeLeftFormted = "Time Left : " + timeLeftmins;

        textView.setText(timeLeftFormted);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder build = new AlertDialog.Builder(Questionlist.this);
        // setCancelable(false) makes the user choose Yes or No. Back and outside touches do not
        // close this dialog.
        build.setMessage("Are you sour you want to exit?" + " You will lose all data related to this exam...")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag makes the next tick cancel the countdown, so onFinish never
                        // submits. HomePage is started without finishing this activity.
                        isPaused = true;
                        startActivity(new Intent(Questionlist.this.getApplicationContext(), HomePage.class));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = build.create();
        alert.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no question response ever arrived to start the
        // timer. Cancelling stops ticks from touching views and stops onFinish from submitting
        // after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * This two-argument variant has an empty body and does not call super, so nothing is added to
     * either bundle when the framework calls it. The one-argument onSaveInstanceState is not
     * overridden.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {

    }

    /**
     * Binds each question map to a row of four radio buttons and records the user's choice in the
     * activity's parallel lists at the row position.
     */
    public class CustomAdapter9 extends BaseAdapter {
        Context applicationContext;
        LayoutInflater inflter;
        ArrayList<HashMap<String, String>> array;


        public CustomAdapter9(Context applicationContext, ArrayList<HashMap<String, String>> array) {

            this.applicationContext = applicationContext;
            this.array = array;

            // Building a new adapter replaces these lists, discarding any earlier selections.
            selectedAnswers = new ArrayList<>();
            selected = new ArrayList<>();
            id = new ArrayList<>();
            selectedAnswers1 = new ArrayList<>();

            // The defaults are "NOT", "Not Attempted" and "Unattempted". "Unattempted" is the text
            // sent for a question the user never answered.
            for (int i = 0; i < array.size(); i++) {
                selectedAnswers1.add("NOT");
            }
            for (int i = 0; i < array.size(); i++) {
                selectedAnswers.add("Not Attempted");
            }
            for (int i = 0; i < array.size(); i++) {
                selected.add("Unattempted");
            }
            // Reads beanQuestionData by the same index as array. A shorter bean list would throw
            // IndexOutOfBoundsException here.
            for (int i = 0; i < array.size(); i++) {
                BeanQuestionData beandata = beanQuestionData.get(i);
                id.add(beandata.getId());
            }
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {

            return array.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the question map.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and the recycled view is ignored. No old
            // checked state or listener carries over, and the restore block below rebuilds the
            // selection from the lists.
            view = inflter.inflate(R.layout.question, null);
            RadioGroup radioGroup;
            RadioButton radioButton, r2, r3, r4;
            TextView text, t, t1a;
            text = view.findViewById(R.id.t1);
            t = view.findViewById(R.id.t);
            t1a = view.findViewById(R.id.t1a);
            radioButton = view.findViewById(R.id.r1);
            r2 = view.findViewById(R.id.r2);
            r3 = view.findViewById(R.id.r3);
            r4 = view.findViewById(R.id.r4);


            HashMap<String, String> map = array.get(i);

            t.setText(map.get("PaperID"));
            text.setText(map.get("Ques"));
            radioButton.setText(map.get("Ans1"));
            r2.setText(map.get("Ans2"));
            r3.setText(map.get("Ans3"));
            r4.setText(map.get("Ans4"));
            // The correct answer is placed in t1a, and each case below reads it back from that
            // view for the comparison.
            t1a.setText(map.get("CorrectAns"));

            radioGroup = view.findViewById(R.id.regg);
            // The listener is attached before the restore block. Calling setChecked there fires
            // this listener and rewrites the same values into the lists.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i1) {
                    // i1 is the checked button's id, and i is the row position captured from
                    // getView, which is the index into all the lists.
                    switch (i1) {
                        case R.id.r1:
                            String test = radioButton.getText().toString();
                            String tests = t1a.getText().toString();
                            Log.d("option1", test);
                            Log.d("anss", tests);
                            // The comparison is an exact, case-sensitive text match between the
                            // option and the correct answer. For example, option "Paris" with
                            // correct answer "Paris" stores "1", "Yes" and "Paris".
                            if (!test.equals(tests)) {
                                selectedAnswers1.set(i, "0");
                                selected.set(i, radioButton.getText().toString());
                                selectedAnswers.set(i, "No");
                            } else {
                                selectedAnswers1.set(i, "1");
                                selectedAnswers.set(i, "Yes");
                                selected.set(i, radioButton.getText().toString());
                            }
                            break;
                        case R.id.r2:
                            String test1 = r2.getText().toString();
                            String tests1 = t1a.getText().toString();
                            Log.d("option2", test1);
                            Log.d("anss", tests1);
                            if (!test1.equals(tests1)) {
                                // The suffix on the Yes/No tag records which option was picked:
                                // none for r1, then 1, 2 and 3 for r2, r3 and r4. The restore
                                // block relies on it.
                                selectedAnswers1.set(i, "0");
                                selectedAnswers.set(i, "No1");
                                selected.set(i, r2.getText().toString());
                            } else {
                                selectedAnswers1.set(i, "1");
                                selectedAnswers.set(i, "Yes1");
                                selected.set(i, r2.getText().toString());
                            }
                            break;
                        case R.id.r3:
                            String test2 = r3.getText().toString();
                            String tests2 = t1a.getText().toString();
                            Log.d("option3", test2);
                            Log.d("anss", tests2);
                            if (!test2.equals(tests2)) {
                                selectedAnswers1.set(i, "0");
                                selectedAnswers.set(i, "No2");
                                selected.set(i, r3.getText().toString());
                            } else {
                                selectedAnswers1.set(i, "1");
                                selectedAnswers.set(i, "Yes2");
                                selected.set(i, r3.getText().toString());
                            }
                            break;
                        case R.id.r4:
                            String test3 = r4.getText().toString();
                            String tests3 = t1a.getText().toString();
                            Log.d("option4", test3);
                            Log.d("anss", tests3);
                            if (!test3.equals(tests3)) {
                                selectedAnswers1.set(i, "0");
                                selectedAnswers.set(i, "No3");
                                selected.set(i, r4.getText().toString());
                            } else {
                                selectedAnswers1.set(i, "1");
                                selectedAnswers.set(i, "Yes3");
                                selected.set(i, r4.getText().toString());
                            }
                            break;
                        default:
                            // Reached when the group reports no checked button, id -1. The tag "No
                            // Attemped" matches none of the restore checks, so no button is
                            // re-checked for this row.
                            selectedAnswers.set(i, "No Attemped");
                            selectedAnswers1.set(i, "NOT");
                            selected.set(i, "Unattempted");
                            radioButton.setChecked(false);
                            r2.setChecked(false);
                            r3.setChecked(false);
                            r4.setChecked(false);
                            break;
                    }
                }
            });

            // Restore the previously chosen option when the row is recreated
            if (selectedAnswers.get(i).equals("Yes")) {
                // A Yes and a No tag for the same option both re-check that button, because the
                // tag records which option was picked as well as whether it matched.
                radioButton.setChecked(true);
            } else if (selectedAnswers.get(i).equals("No")) {
                radioButton.setChecked(true);
            }

            if (selectedAnswers.get(i).equals("Yes1")) {
                r2.setChecked(true);
            } else if (selectedAnswers.get(i).equals("No1")) {
                r2.setChecked(true);
            }

            if (selectedAnswers.get(i).equals("Yes2")) {
                r3.setChecked(true);
            } else if (selectedAnswers.get(i).equals("No2")) {
                r3.setChecked(true);
            }

            if (selectedAnswers.get(i).equals("Yes3")) {
                r4.setChecked(true);
            } else if (selectedAnswers.get(i).equals("No3")) {
                r4.setChecked(true);
            }

            return view;
        }
    }


}
