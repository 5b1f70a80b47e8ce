/*
 * Checks the OTP screen under Robolectric: opening it with an SMS key sends a four-digit OTP by
 * SMS, and typing that OTP opens home. A wrong OTP is refused, a refused key sends nothing, and
 * Back signs out. The setup reads the OTP back from the newest entry in academy.messages(), and
 * type enters it one digit per box before tapping the button.
 */
package universal.arustu.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtpTest extends StandIn {
    private OtpPage page;
    private String otp;

    @Before
    public void openWithTheSmsKey() throws Exception {
        signedIn();
        // The count taken before opening lets the new message be found at index sent, whatever
        // earlier messages exist.
        int sent = academy.messages().size();
        page = Robolectric.buildActivity(OtpPage.class, new Intent().putExtra("key", "k7Q2mX9vTz")).setup().get();
        waitFor(() -> academy.messages().size() > sent);
        String sms = academy.messages().get(sent);
        // The message is the stored contact number, a colon and the OTP text, with the OTP as its
        // last four characters.
        assertEquals("9876500001: Your OTP is ", sms.substring(0, sms.length() - 4));
        otp = sms.substring(sms.length() - 4);
    }

    private void type(String digits) {
        int[] boxes = {R.id.passy, R.id.ed, R.id.edd, R.id.eddd};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) page.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        }
        page.findViewById(R.id.bty).performClick();
    }

    @Test
    public void theOtpFromTheSmsOpensHome() {
        type(otp);
        assertEquals(HomePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOtpIsRefused() {
        // Picks a code that always differs from the real one, whatever digits were sent.
        type(otp.equals("0000") ? "1111" : "0000");
        assertEquals("Please Enter Correct Otp", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aKeyTheGatewayRefusesSendsNoOtp() throws Exception {
        int sent = academy.messages().size();
        Robolectric.buildActivity(OtpPage.class, new Intent().putExtra("key", "wrong")).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Otp could not be sent!", ShadowToast.getTextOfLatestToast());
        // The unchanged count shows that no message reached the gateway.
        assertEquals(sent, academy.messages().size());
    }

    @Test
    public void backSignsOutToTheLoginPage() {
        page.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seconds of main-looper time let any delayed work after the confirm click run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new ShredPrefManager(page).isLoggedIn());
    }
}
