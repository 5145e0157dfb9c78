/*
 * Plays short games and checks the screens that game over opens and the score list in Table.
 * play(n) answers n questions right, then loses, so the intent it returns carries n times 100
 * points.
 */
package com.elvara.carbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /** A game of the given right answers, then three wrong ones. */
    private static Intent play(int right) throws Exception {
        MainActivity quiz = Game.quiz();
        Game.answerRight(quiz, right);
        return Game.lose(quiz);
    }

    /**
     * Opens Table from the menu as a user would, then copies its adapter's items in display order.
     */
    private static List<String> table() throws Exception {
        Start.launch().findViewById(R.id.table).performClick();
        ListView list = Robolectric.buildActivity(Table.class, Game.next()).setup().get()
                .findViewById(R.id.activity_table);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    @Test
    public void rateScreenRatesOrPlaysAgain() throws Exception {
        // The flag is unset, so three right answers lead to rateGame with 300 points.
        Intent over = play(3);
        rateGame screen = Robolectric.buildActivity(rateGame.class, over).setup().get();
        assertTrue(Game.text(screen, R.id.scoredRate).contains("300 pts"));
        assertTrue(Game.text(screen, R.id.textRate).contains("rate it"));
        screen.findViewById(R.id.menuRate).performClick();
        assertTrue(Game.rated());
        assertEquals(MenuTest.STORE, Game.next().getData());
        assertTrue(screen.isFinishing());

        // The first screen finished, so a new one is built from the same intent to test the other
        // button.
        screen = Robolectric.buildActivity(rateGame.class, over).setup().get();
        screen.findViewById(R.id.againRate).performClick();
        assertEquals(MainActivity.class.getName(), Game.next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void endScreenOpensMenuOrPlaysAgain() throws Exception {
        // The flag is set first, so game over leads to endGame and not to rateGame.
        Game.rate();
        Intent over = play(1);
        endGame screen = Robolectric.buildActivity(endGame.class, over).setup().get();
        assertTrue(Game.text(screen, R.id.scored).contains("100 pts"));
        screen.findViewById(R.id.menu).performClick();
        assertEquals(First.class.getName(), Game.next().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(endGame.class, over).setup().get();
        screen.findViewById(R.id.again).performClick();
        assertEquals(MainActivity.class.getName(), Game.next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tableListsScoresHighestFirstInNumericOrderWithinItsCap() throws Exception {
        // No game has been played yet in this test, so the list is empty.
        assertEquals(new ArrayList<String>(), table());
        play(9);
        play(10);
        // The rows sort as numbers, so 1000 comes before 900. As text, "900" would sort first.
        // These two games leave four rows, two of them 0.
        assertEquals(List.of("1000", "900", "0", "0"), table());
        for (int game = 0; game < 4; game++) {
            play(1);
        }
        List<String> rows = table();
        // Four more games bring the total to twelve rows (1000, 900, four 100s and six 0s), and
        // the list keeps only the top ten.
        assertEquals(10, rows.size());
        assertEquals(List.of("1000", "900", "100", "100", "100", "100", "0"), rows.subList(0, 7));
    }
}
