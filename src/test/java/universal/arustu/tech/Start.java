package universal.arustu.tech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start, not part of the test run: the stand-in academy, then the launcher screen
 * under Robolectric, the app's host here. It prints the texts the screen shows and saves it as a
 * PNG under target/. With -Did=... -Ddob=... it signs in as a person would and shows the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends StandIn {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginPage.class).setup().get();
        show(screen);
        String id = System.getProperty("id");
        String dob = System.getProperty("dob");
        // Both properties are needed. With either one missing, only the first screen is shown and
        // the run ends without signing in.
        if (id == null || dob == null) {
            return;
        }
        ((EditText) screen.findViewById(R.id.appid)).setText(id);
        ((EditText) screen.findViewById(R.id.dob)).setText(dob);
        screen.findViewById(R.id.login).performClick();
        // The lambda below needs an effectively final variable, and screen is reassigned later, so
        // the sign-in activity is kept here under its own name.
        Activity login = screen;
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // The intent is consumed here, so the waitFor condition above had to use
        // peekNextStartedActivity. A null intent means only a toast appeared, and its text is
        // printed instead of a next screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The SMS count is taken before the next screen is built. The wait below then sees only
        // messages that arrive afterwards, and it throws AssertionError after ten seconds if none
        // arrives.
        int sent = academy.messages().size();
        // The screen class comes from the intent's component name. asSubclass throws
        // ClassCastException if that class is not an Activity.
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        waitFor(() -> academy.messages().size() > sent);
        show(screen);
    }

    private static void show(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = screen.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if either
        // size is zero, so the window must already have been laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target/
        // does not exist there.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, such as "[Password]", and prints "[]"
            // when it has no hint.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + (text.getHint() == null ? "" : text.getHint()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
