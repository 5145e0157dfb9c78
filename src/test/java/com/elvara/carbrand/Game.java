package com.elvara.carbrand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helper: reaches the screens as the program does, from the launcher's menu on. */
final class Game {

    /** The intent of the activity that the last action started, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The quiz, opened by the menu's Play button. */
    static MainActivity quiz() throws Exception {
        Start.launch().findViewById(R.id.play).performClick();
        return Robolectric.buildActivity(MainActivity.class, next()).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The flag that the rate buttons store. */
    static boolean rated() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("key", false);
    }

    static void rate() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putBoolean("key", true).commit();
    }

    static List<Button> buttons(MainActivity quiz) {
        List<Button> buttons = new ArrayList<>();
        for (int id : new int[] {R.id.layout1, R.id.layout2}) {
            LinearLayout row = quiz.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++) {
                buttons.add((Button) row.getChildAt(i));
            }
        }
        return buttons;
    }

    static Object field(MainActivity quiz, String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(quiz);
    }

    /** The right answer's label: the logo's name without its last character. */
    static String rightLabel(MainActivity quiz) throws Exception {
        String name = (String) field(quiz, "rightAnswer");
        return name.substring(0, name.length() - 1);
    }

    /** An enabled button whose label is (or is not) the right answer. */
    static Button button(MainActivity quiz, boolean right) throws Exception {
        for (Button button : buttons(quiz)) {
            if (button.isEnabled() && button.getText().toString().equals(rightLabel(quiz)) == right) {
                return button;
            }
        }
        throw new AssertionError("no such button");
    }

    static void answerRight(MainActivity quiz, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            button(quiz, true).performClick();
        }
    }

    /** Three wrong answers end the game; returns the screen it opens. */
    static Intent lose(MainActivity quiz) throws Exception {
        next();
        for (int i = 0; i < 3; i++) {
            button(quiz, false).performClick();
        }
        return next();
    }
}
