/*
 * Drives MainActivity through the Game helpers and checks the following: a question's labels,
 * scoring, attempts, where game over leads, the logo pool at question 17, the rate popup, the rate
 * dialog and completion at the hundredth logo. Scores are read back from the BASE database through
 * sql. This shows that game over and completion each write the final points as a RECORD row. Each
 * right answer is worth 100 points, so two right answers end at 200 and a full game ends at 10000.
 */
package com.elvara.carbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Opens its own helper on BASE, reads every RECORD as an int, then closes the cursor before
     * the helper. Row order is whatever the query returns, so callers only test membership.
     */
    private static List<Integer> records(Context context) {
        List<Integer> records = new ArrayList<>();
        // Version 1 matches sql's only schema, so onCreate builds TABLE_NAME if the activity has
        // not written yet.
        sql base = new sql(context, "BASE", null, 1);
        Cursor cur = base.getReadableDatabase().rawQuery("SELECT RECORD FROM TABLE_NAME", null);
        while (cur.moveToNext()) {
            records.add(cur.getInt(0));
        }
        cur.close();
        base.close();
        return records;
    }

    @Test
    public void questionShowsALogoAndSixDistinctLabelsWithTheRightOne() throws Exception {
        MainActivity quiz = Game.quiz();
        // The labels include a line break, so these comparisons are exact strings and not
        // substrings.
        assertEquals("Question \n1/100", Game.text(quiz, R.id.question));
        assertEquals("Attempt \n3/3", Game.text(quiz, R.id.attempt));
        assertNotNull(((ImageView) quiz.findViewById(R.id.imageView)).getDrawable());
        // Distinct labels hold on every question, whatever names the shuffle puts in front.
        for (int q = 0; q < 30; q++) {
            Set<String> labels = new HashSet<>();
            for (Button button : Game.buttons(quiz)) {
                labels.add(button.getText().toString());
            }
            // A set of six means the six buttons in layout1 and layout2 carry no repeated label.
            assertEquals(6, labels.size());
            assertTrue(labels.contains(Game.rightLabel(quiz)));
            Game.answerRight(quiz, 1);
        }
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextLogo() throws Exception {
        MainActivity quiz = Game.quiz();
        // Keeps the current logo name so the test can show that a right answer replaces it.
        Object logo = Game.field(quiz, "rightAnswer");
        Game.button(quiz, true).performClick();
        assertEquals("Point \n100", Game.text(quiz, R.id.points));
        assertEquals("Question \n2/100", Game.text(quiz, R.id.question));
        assertNotEquals(logo, Game.field(quiz, "rightAnswer"));
    }

    @Test
    public void wrongAnswersDisableTheButtonAndAttemptsLastTheWholeGame() throws Exception {
        MainActivity quiz = Game.quiz();
        Button wrong = Game.button(quiz, false);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals("Attempt \n2/3", Game.text(quiz, R.id.attempt));

        Game.answerRight(quiz, 1);
        // A right answer gives back no attempt. The count stays at 2/3, while the disabled button
        // comes back enabled on the new question.
        assertEquals("Attempt \n2/3", Game.text(quiz, R.id.attempt));
        for (Button button : Game.buttons(quiz)) {
            assertTrue(button.isEnabled());
        }
        Game.button(quiz, false).performClick();
        assertEquals("Attempt \n1/3", Game.text(quiz, R.id.attempt));
        // One attempt is left, so the game must still be running.
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void gameOverStoresTheScoreAndRoutesByTheRatedFlag() throws Exception {
        MainActivity quiz = Game.quiz();
        Game.answerRight(quiz, 2);
        Intent end = Game.lose(quiz);
        // The rated flag is unset, so game over opens rateGame and passes the score in the points
        // extra.
        assertEquals(rateGame.class.getName(), end.getComponent().getClassName());
        assertEquals(200, end.getIntExtra("points", -1));
        assertTrue(quiz.isFinishing());
        assertTrue(records(quiz).contains(200));

        Game.rate();
        end = Game.lose(Game.quiz());
        assertEquals(endGame.class.getName(), end.getComponent().getClassName());
        // The new quiz had no right answers, so endGame receives 0 points.
        assertEquals(0, end.getIntExtra("points", -1));
    }

    @Test
    public void adAtQuestion17BringsOneNewLogo() throws Exception {
        MainActivity quiz = Game.quiz();
        Game.answerRight(quiz, 15);
        // Holds the list object that the field refers to. The later size checks rely on the
        // activity removing names from this same list.
        List<?> pool = (List<?>) Game.field(quiz, "rightAnswersName");
        int left = pool.size();
        // This answer reaches question 17, where InterstitialAd.show calls onAdClosed at once. The
        // pool must still shrink by exactly one, so the ad path draws no extra logo.
        Game.answerRight(quiz, 1);
        assertEquals("Question \n17/100", Game.text(quiz, R.id.question));
        assertEquals(left - 1, pool.size());
        Game.answerRight(quiz, 1);
        assertEquals(left - 2, pool.size());
    }

    @Test
    public void ratePopupAtQuestion21UntilRated() throws Exception {
        MainActivity quiz = Game.quiz();
        // Twenty right answers reach question 21, where the popup appears while the flag is unset.
        Game.answerRight(quiz, 20);
        assertTrue(quiz.pw.isShowing());
        quiz.pw.getContentView().findViewById(R.id.noThanksButton).performClick();
        assertFalse(quiz.pw.isShowing());
        // No Thanks only hides the popup and stores nothing.
        assertFalse(Game.rated());

        // Twenty-one more right answers reach question 42, so the popup returns every 21
        // questions.
        Game.answerRight(quiz, 21);
        assertTrue(quiz.pw.isShowing());
        Game.next();
        // The rate button hides the popup, stores the flag and opens the store.
        quiz.pw.getContentView().findViewById(R.id.ratePopUpButton).performClick();
        assertFalse(quiz.pw.isShowing());
        assertTrue(Game.rated());
        assertEquals(MenuTest.STORE, Game.next().getData());

        // By question 63 the flag is set, so the popup stays hidden.
        Game.answerRight(quiz, 21);
        assertFalse(quiz.pw.isShowing());
    }

    @Test
    public void rateDialogStoresTheFlagOrCancels() throws Exception {
        MainActivity quiz = Game.quiz();
        // Called directly, without reaching its question, to test both of the dialog's buttons.
        quiz.dialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-thread work so the click handler and the dismissal finish before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(Game.rated());

        // Drops any intent left from the first dialog, so the later Game.next sees only the store
        // intent.
        Game.next();
        quiz.dialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Game.rated());
        Intent store = Game.next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MenuTest.STORE, store.getData());
    }

    @Test
    public void hundredthRightAnswerCompletesTheGame() throws Exception {
        MainActivity quiz = Game.quiz();
        Game.answerRight(quiz, 100);
        Intent complete = Game.next();
        assertEquals(completeGame.class.getName(), complete.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        // One hundred right answers at 100 each give the stored 10000.
        assertTrue(records(quiz).contains(10000));

        completeGame screen = Robolectric.buildActivity(completeGame.class, complete).setup().get();
        assertTrue(screen.message.getText().toString().contains("All the Car Logo guessed"));
        screen.menu.performClick();
        assertEquals(First.class.getName(), Game.next().getComponent().getClassName());
    }
}
