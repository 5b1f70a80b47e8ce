/*
 * Checks sign-in under Robolectric against academy. Right details store the student and open
 * OtpPage with the SMS key. A wrong date of birth or an unreachable server each shows its toast
 * and opens nothing, and a student already signed in skips the form. signIn builds a fresh
 * LoginPage, fills both fields and taps the login button.
 */
package universal.arustu.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends StandIn {

    private LoginPage signIn(String id, String dob) {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        // The screen must keep its action bar showing.
        assertTrue(page.getSupportActionBar().isShowing());
        ((EditText) page.findViewById(R.id.appid)).setText(id);
        ((EditText) page.findViewById(R.id.dob)).setText(dob);
        page.findViewById(R.id.login).performClick();
        return page;
    }

    @Test
    public void rightIdAndDateOfBirthOpenTheOtpPageWithTheSmsKey() throws Exception {
        LoginPage page = signIn("A1001", "14-05-2001");
        // This wait covers both requests, since OtpPage starts only after the SMS key response.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent otp = shadowOf(page).getNextStartedActivity();
        assertEquals(OtpPage.class.getName(), otp.getComponent().getClassName());
        assertEquals("k7Q2mX9vTz", otp.getStringExtra("key"));
        PreferenceNew saved = PreferenceNew.getInstance(page);
        assertEquals("A1001", saved.getApplication());
        assertEquals("BSC", saved.getCourseId());
        assertEquals("Female", saved.getGender());
        assertEquals("9876500001", saved.getContact());
        // The session is already set here, before any OTP is entered.
        assertTrue(new ShredPrefManager(page).isLoggedIn());
    }

    @Test
    public void wrongDateOfBirthShowsAnErrorAndNoOtpPage() throws Exception {
        LoginPage page = signIn("A1001", "01-01-2001");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong Application Id or Date of Birth!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerShowsTheConnectionError() throws Exception {
        // With the server stopped, the request fails and Volley's error listener shows the
        // connection toast.
        academy.stop();
        LoginPage page = signIn("A1001", "14-05-2001");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Connection time out error !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aSignedInStudentGoesStraightHome() {
        signedIn();
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        assertEquals(HomePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The redirect also finishes LoginPage, so its form is never shown.
        assertTrue(page.isFinishing());
    }
}
