package universal.arustu.tech;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.AcademyServer;

/** A fresh stand-in academy for each test, reached as the app's HTTP proxy, and waiting on its answers. */
public abstract class StandIn {
    static AcademyServer academy;

    @Before
    public void startAcademy() throws IOException {
        academy = AcademyServer.start(Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stopAcademy() {
        academy.stop();
    }

    /** Runs the main looper, where Volley delivers its answers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The row at a position of a list, once its answer has come and the list is laid out. */
    static View row(ViewGroup list, int position) throws InterruptedException {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    /** The text of a view in a row or screen. */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen that the given one started, created with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** An answer of the academy's server, asked for the way the app asks. */
    static String get(String path) {
        try (InputStream in = new URL("http://203.0.113.10:88/api/Login/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What LoginPage keeps for the seeded student A1001 once the server accepts the sign-in. */
    static void signedIn() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceNew preferenceNew = PreferenceNew.getInstance(context);
        preferenceNew.setApplication("A1001");
        preferenceNew.setDob("14-05-2001");
        preferenceNew.setCourseId("BSC");
        preferenceNew.setGender("Female");
        preferenceNew.setContact("9876500001");
        new ShredPrefManager(context).createLoginSession("A1001");
    }
}
