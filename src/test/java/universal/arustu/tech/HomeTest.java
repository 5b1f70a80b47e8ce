/*
 * Checks the home menu under Robolectric: each entry starts its screen, logout ends the session,
 * and the profile, fees and contact screens show what they load. openHome signs in and builds a
 * fresh HomePage before every test. opens clicks an entry and returns the class of the activity it
 * started, while openedBy clicks and hands back the activity so next can pick up the started
 * screen.
 */
package universal.arustu.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandIn {
    private HomePage home;

    @Before
    public void openHome() {
        signedIn();
        home = Robolectric.buildActivity(HomePage.class).setup().get();
    }

    private String opens(int entry) {
        home.findViewById(entry).performClick();
        // getNextStartedActivity removes the intent, so each call to opens sees only the activity
        // its own click started.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertEquals(Profile.class.getName(), opens(R.id.profile));
        assertEquals(NewActi.class.getName(), opens(R.id.notification));
        assertEquals(Onlinenotes.class.getName(), opens(R.id.notes));
        assertEquals(OnlineLecture.class.getName(), opens(R.id.lecture));
        assertEquals(Onlinetest.class.getName(), opens(R.id.exam));
        assertEquals(Feescreen.class.getName(), opens(R.id.fees));
        assertEquals(Contact.class.getName(), opens(R.id.contact));
    }

    @Test
    public void logoutSignsOutToTheLoginPage() {
        assertEquals(LoginPage.class.getName(), opens(R.id.logout));
        assertFalse(new ShredPrefManager(home).isLoggedIn());
        // The stored application id reads as null after logout, which is how the effect of
        // setClearData is checked.
        assertNull(PreferenceNew.getInstance(home).getApplication());
    }

    @Test
    public void profileShowsTheStudentAndPhoto() throws Exception {
        Profile profile = next(openedBy(R.id.profile), Profile.class);
        TextView name = profile.findViewById(R.id.aaa);
        // The name arrives from a network response, so the test waits for the text before
        // comparing.
        waitFor(() -> name.length() > 0);
        assertEquals("Asha", name.getText().toString());
        assertEquals("Ramesh Verma", ((TextView) profile.findViewById(R.id.bbb)).getText().toString());
        assertEquals("2024-A", ((TextView) profile.findViewById(R.id.ggg)).getText().toString());
        // Checks only that a photo drawable was set, not which image it is.
        assertNotNull(((ImageView) profile.findViewById(R.id.www)).getDrawable());
    }

    @Test
    public void feesShowWhatIsDue() throws Exception {
        Feescreen fees = next(openedBy(R.id.fees), Feescreen.class);
        TextView due = fees.findViewById(R.id.cvb);
        waitFor(() -> due.length() > 0);
        assertEquals("25000", due.getText().toString());
    }

    @Test
    public void contactOpensTheMap() {
        Contact contact = next(openedBy(R.id.contact), Contact.class);
        contact.findViewById(R.id.t1).performClick();
        MapsActivity map = next(contact, MapsActivity.class);
        // The map fragment being found shows that the map layout was inflated.
        assertNotNull(map.getSupportFragmentManager().findFragmentById(R.id.map));
    }

    private HomePage openedBy(int entry) {
        home.findViewById(entry).performClick();
        return home;
    }
}
