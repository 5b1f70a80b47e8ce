package universal.arustu.tech;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.AcademyServer;

/** The stand-in academy for a test class, reached as the app's HTTP proxy, and waiting on its answers. */
public abstract class StandIn {
    static AcademyServer academy;

    @BeforeClass
    public static void startAcademy() throws IOException {
        academy = AcademyServer.start(Integer.getInteger("http.proxyPort"));
    }

    @AfterClass
    public static void stopAcademy() {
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
