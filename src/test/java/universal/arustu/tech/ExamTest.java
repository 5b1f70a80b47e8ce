/*
 * Drives the online exam screens under Robolectric for a student signed in before each test. One
 * test walks from the exam menu through subject, paper and unit to the questions, answers two of
 * them, submits, and checks the score. The others check the 30-minute timer, that submitting or
 * destroying an exam stops it, that a unit already answered jumps to its score, and the history
 * list.
 */
package universal.arustu.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends StandIn {

    @Before
    public void signIn() {
        signedIn();
    }

    /** Taps a unit's row, then the Start of its dialog. */
    private static void start(Onlineunit units, int unit) throws Exception {
        // Tapping the row's card opens the unit's dialog, whose Start button then starts either
        // the exam or, for a unit already answered, its score.
        row(units.findViewById(R.id.qqq), unit).findViewById(R.id.cardone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nnn).performClick();
        // peek leaves the started intent queued for the caller to read.
        waitFor(() -> shadowOf(units).peekNextStartedActivity() != null);
    }

    @Test
    public void theExamOfTheTappedUnitIsScoredOnNewPage() throws Exception {
        Onlinetest menu = Robolectric.buildActivity(Onlinetest.class).setup().get();
        menu.findViewById(R.id.vvv).performClick();
        Onlineexam subjects = next(menu, Onlineexam.class);
        row(subjects.findViewById(R.id.kkk), 0).findViewById(R.id.tex).performClick();
        Onlinesubpap papers = next(subjects, Onlinesubpap.class);
        assertEquals("Mechanics", text(row(papers.findViewById(R.id.ttt), 0), R.id.tex));
        row(papers.findViewById(R.id.ttt), 0).findViewById(R.id.tex).performClick();
        Onlineunit units = next(papers, Onlineunit.class);
        // Row 1 is the second unit, so the exam must open for U2 and not for the first unit.
        start(units, 1);
        Questionlist exam = next(units, Questionlist.class);
        assertEquals("the tapped unit's exam", "U2", exam.getIntent().getStringExtra("qwe"));

        View first = row(exam.findViewById(R.id.lkj), 0);
        assertEquals("Q4", text(first, R.id.t));
        assertEquals("Unit of work?", text(first, R.id.t1));
        // Answering the first two questions with the second option and leaving the third must
        // give, as asserted below, 3 total with 1 correct, 1 wrong and 1 unattempted.
        first.findViewById(R.id.r2).performClick();
        row(exam.findViewById(R.id.lkj), 1).findViewById(R.id.r2).performClick();
        exam.findViewById(R.id.bb).performClick();
        // Waits until the CheckAlreadyData response for A1001 reports TotalRows of 3 before the
        // score screen is looked for.
        waitFor(() -> get("CheckAlreadyData/A1001").contains("\"TotalRows\":\"3\""));
        // Ten seconds of main-looper time let any work the exam posted with a delay up to that
        // long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        NewPage score = next(exam, NewPage.class);
        waitFor(() -> text(score.getWindow().getDecorView(), R.id.total).length() > 0);
        View shown = score.getWindow().getDecorView();
        assertEquals("3", text(shown, R.id.total));
        assertEquals("1", text(shown, R.id.correct));
        assertEquals("1", text(shown, R.id.wrong));
        assertEquals("1", text(shown, R.id.unattempted));
    }

    /** The exam of unit U1, once its questions are shown and its 30-minute timer runs. */
    private static ActivityController<Questionlist> examOfU1() throws Exception {
        ActivityController<Questionlist> exam = Robolectric.buildActivity(Questionlist.class,
                new Intent().putExtra("qwe", "U1")).setup();
        row(exam.get().findViewById(R.id.lkj), 0);
        return exam;
    }

    @Test
    public void whenTheTimeRunsOutTheScoreOfTheUnitOpensOnce() throws Exception {
        Questionlist exam = examOfU1().get();
        // Thirty-one minutes passes the 30-minute limit with a minute to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // getNextStartedActivity removes the intent it returns, so the null that follows proves
        // the score opened exactly once.
        assertEquals("U1", shadowOf(exam).getNextStartedActivity().getStringExtra("qwe"));
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void aSubmittedOrClosedExamHasNoTimerLeft() throws Exception {
        Questionlist submitted = examOfU1().get();
        // Submitting starts the score screen at once, and the timer must not start it a second
        // time.
        submitted.findViewById(R.id.bb).performClick();
        ActivityController<Questionlist> closed = examOfU1();
        // Destroying the other exam must cancel its timer, so it starts nothing once the time has
        // run out.
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("U1", shadowOf(submitted).getNextStartedActivity().getStringExtra("qwe"));
        assertNull(shadowOf(submitted).getNextStartedActivity());
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void anExamAlreadyTakenShowsItsScore() throws Exception {
        // A1002 has already answered Q1, so starting the first unit of paper P1 skips the exam and
        // opens the score of U1.
        PreferenceNew.getInstance(RuntimeEnvironment.getApplication()).setApplication("A1002");
        get("SubmitAnswersData/A1002/Q1/Newton");
        Onlineunit units = Robolectric.buildActivity(Onlineunit.class, new Intent().putExtra("tyu", "P1")).setup().get();
        start(units, 0);
        Intent shown = shadowOf(units).getNextStartedActivity();
        assertEquals(NewPage.class.getName(), shown.getComponent().getClassName());
        assertEquals("U1", shown.getStringExtra("qwe"));
    }

    @Test
    public void historyListsTheUnitsAnswered() throws Exception {
        get("SubmitAnswersData/A1001/Q7/Reflection");
        get("SubmitAnswersData/A1001/Q8/Real");
        // History is opened only after two answers of A1001 have been submitted, so its first row
        // has data to show.
        Onlinetest menu = Robolectric.buildActivity(Onlinetest.class).setup().get();
        menu.findViewById(R.id.hgf).performClick();
        History history = next(menu, History.class);
        View unit = row(history.findViewById(R.id.rec), 0);
        assertEquals("Reflection", text(unit, R.id.t7));
        assertEquals("3", text(unit, R.id.t3));
        assertEquals("1", text(unit, R.id.t4));
        assertEquals("1", text(unit, R.id.t5));
        assertEquals("1", text(unit, R.id.t6));
    }
}
