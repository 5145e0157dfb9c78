/*
 * Checks the launcher menu. Each of its buttons must start the expected screen or the store page,
 * and the menu must not finish while doing so. The Help screen's first content view must carry the
 * rules text. Both tests start from Start.launch, as a launcher would, and read each started
 * intent through Game.next.
 */
package com.elvara.carbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The exact store address that every rate button in these tests must open. QuizTest and
     * ResultsTest compare against this same constant.
     */
    static final Uri STORE = Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carbrand");

    @Test
    public void eachMenuButtonOpensItsScreenAndTheMenuStaysForBack() throws Exception {
        Activity menu = Start.launch();
        assertTrue(menu instanceof First);
        // Clears any intent queued while the menu was set up, so each later Game.next returns only
        // the one started by the click just before it.
        Game.next();

        menu.findViewById(R.id.play).performClick();
        assertEquals(MainActivity.class.getName(), Game.next().getComponent().getClassName());
        menu.findViewById(R.id.table).performClick();
        assertEquals(Table.class.getName(), Game.next().getComponent().getClassName());
        menu.findViewById(R.id.help).performClick();
        assertEquals(Help.class.getName(), Game.next().getComponent().getClassName());
        menu.findViewById(R.id.rateButton).performClick();
        Intent rate = Game.next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getData());
        // The menu is still live after all four clicks, so Back from any of these screens returns
        // to it.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void helpShowsTheRules() throws Exception {
        Start.launch().findViewById(R.id.help).performClick();
        Activity help = Robolectric.buildActivity(Help.class, Game.next()).setup().get();
        // Takes the first child of the content frame, so the check only holds while Help's content
        // view is a TextView at that position.
        TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("three attempts"));
    }
}
