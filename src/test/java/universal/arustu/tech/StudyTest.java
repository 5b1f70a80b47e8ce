package universal.arustu.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

import com.android.volley.NetworkDispatcher;

@RunWith(RobolectricTestRunner.class)
public class StudyTest extends StandIn {
    /**
     * This prefix is expected before each file URL the app loads into a WebView, so the assertions
     * compare against the prefix plus the file's address on the academy's server.
     */
    private static final String VIEWER = "http://drive.google.com/viewerng/viewer?embedded=true&url=";

    @Before
    public void signIn() {
        // The preferences and login session are written before any screen is built, so the screens
        // read student A1001 when they form their requests.
        signedIn();
    }

    @Test
    public void notificationsOpenTheirAttachment() throws Exception {
        NewActi notifications = Robolectric.buildActivity(NewActi.class).setup().get();
        View first = row(notifications.findViewById(R.id.tre), 0);
        View second = row(notifications.findViewById(R.id.tre), 1);
        assertEquals("01-12-2026", text(first, R.id.qwe));
        assertEquals("Exam time table published", text(first, R.id.des));
        // The second notification row's attachment button must be gone, while the first row's
        // button is tapped below.
        assertEquals(View.GONE, second.findViewById(R.id.ert).getVisibility());
        first.findViewById(R.id.ert).performClick();
        // next() takes the intent the tap started and builds PdffNote with it; it fails if the tap
        // started nothing.
        PdffNote pdf = next(notifications, PdffNote.class);
        assertEquals(VIEWER + "http://203.0.113.10:88/files/timetable.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.webb)).getLastLoadedUrl());
    }

    @Test
    public void notesGoFromSubjectToTheUnitsPdf() throws Exception {
        Onlinenotes subjects = Robolectric.buildActivity(Onlinenotes.class).setup().get();
        assertEquals("Chemistry", text(row(subjects.findViewById(R.id.ree), 1), R.id.tex));
        // row() is called again rather than reused, and each call measures and lays out the list
        // anew before taking the child.
        row(subjects.findViewById(R.id.ree), 1).findViewById(R.id.im).performClick();
        Paperlist papers = next(subjects, Paperlist.class);
        assertEquals("Organic Chemistry", text(row(papers.findViewById(R.id.qwe), 0), R.id.tex));
        row(papers.findViewById(R.id.qwe), 0).findViewById(R.id.tex).performClick();
        Unitlist units = next(papers, Unitlist.class);
        assertEquals("Alcohols", text(row(units.findViewById(R.id.nnn), 1), R.id.tenn));
        row(units.findViewById(R.id.nnn), 1).findViewById(R.id.im).performClick();
        Pdflisting notes = next(units, Pdflisting.class);
        View note = row(notes.findViewById(R.id.bhy), 0);
        assertEquals("Ethanol", text(note, R.id.wer));
        assertEquals("Chemistry", text(note, R.id.werr));
        note.findViewById(R.id.line).performClick();
        PdfDescription pdf = next(notes, PdfDescription.class);
        WebView web = pdf.findViewById(R.id.web);
        assertEquals(VIEWER + "http://203.0.113.10:88/files/U6.pdf", shadowOf(web).getLastLoadedUrl());
        // The WebViewClient calls simulate a viewer redirect: two page starts and only one finish.
        // The loop then requires that every dialog shown so far is closed, so one finish must
        // dismiss the loading dialog from both starts.
        WebViewClient viewer = shadowOf(web).getWebViewClient();
        viewer.onPageStarted(web, VIEWER, null);
        viewer.onPageStarted(web, VIEWER + "&redirected", null);
        viewer.onPageFinished(web, VIEWER + "&redirected");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog left after a redirect", dialog.isShowing());
        }
    }

    @Test
    public void aLoadThatFailsHidesItsLoadingDialog() throws Exception {
        // With the academy stopped, every request these screens make fails.
        academy.stop();
        // Each screen is expected to show a toast and leave its latest dialog no longer showing.
        for (Class<? extends Activity> screen : List.of(Profile.class, Paperlist.class, Onlinesubpap.class,
                Onlineunit.class, Pdflisting.class, VideoUnitlist.class, Questionlist.class)) {
            // Resetting the toasts makes the wait below see only the toast from this screen.
            ShadowToast.reset();
            // An empty intent is used, so the screens get no extras.
            Robolectric.buildActivity(screen, new Intent()).setup();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void screensOpenedAgainStartNoMoreRequestThreads() throws Exception {
        Robolectric.buildActivity(NewActi.class).setup();
        // The first launch is counted after it starts its request threads. The two later launches,
        // one of them a different screen, must leave the NetworkDispatcher count unchanged.
        long threads = requestThreads();
        Robolectric.buildActivity(NewActi.class).setup();
        Robolectric.buildActivity(OnlineLecture.class).setup();
        assertEquals(threads, requestThreads());
    }

    private static long requestThreads() {
        // This counts every live thread in the JVM that is a Volley NetworkDispatcher.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void lecturesGoFromSubjectToThePlayingVideo() throws Exception {
        OnlineLecture subjects = Robolectric.buildActivity(OnlineLecture.class).setup().get();
        row(subjects.findViewById(R.id.rev), 0).findViewById(R.id.tex).performClick();
        VideoPaper papers = next(subjects, VideoPaper.class);
        assertEquals("Optics", text(row(papers.findViewById(R.id.ooo), 1), R.id.tex));
        row(papers.findViewById(R.id.ooo), 1).findViewById(R.id.tex).performClick();
        VideoUnitlist units = next(papers, VideoUnitlist.class);
        row(units.findViewById(R.id.qqq), 0).findViewById(R.id.cardone).performClick();
        Videodes videos = next(units, Videodes.class);
        View video = row(videos.findViewById(R.id.vrec), 0);
        assertEquals("Mirror images", text(video, R.id.des));
        // Tapping the row itself, rather than a view inside it, must set the video's URI on the
        // screen's VideoView and start playback. START is the state the shadow records after
        // start().
        video.performClick();
        VideoView player = videos.findViewById(R.id.video);
        assertEquals("http://203.0.113.10:88/files/V3.mp4", shadowOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
