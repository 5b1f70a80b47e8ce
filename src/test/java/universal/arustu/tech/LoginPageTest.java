package universal.arustu.tech;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    @Test
    public void launchesWithItsFieldsUnderTheActionBar() {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        assertTrue(page.getSupportActionBar().isShowing());
        assertNotNull((EditText) page.findViewById(R.id.appid));
        assertNotNull((EditText) page.findViewById(R.id.dob));
        assertNotNull(page.findViewById(R.id.login));
    }
}
