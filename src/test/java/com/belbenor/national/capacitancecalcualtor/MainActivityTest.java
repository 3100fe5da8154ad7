/*
 * Drives MainActivity the way a user would, by typing a code, picking a tolerance letter and
 * pressing Calculate, then reads the picofarad, nanofarad, microfarad and tolerance fields back as
 * text. Other tests check the spinner's styling, the stubbed ads and the exist screen reached by
 * Back. Each test gets its own activity, since JUnit creates a new instance of the class per test
 * method. calculate sets every input before clicking, so one test can run several codes in a row
 * on the same activity.
 */
package com.belbenor.national.capacitancecalcualtor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same order as the spinner's entries, which startShowsTheCalculator asserts; calculate turns
     * a letter into its position here, so the letter passed must be one of these.
     */
    private static final String[] LETTERS = {"B", "C", "D", "F", "G", "J", "K", "M", "Z"};

    /**
     * setup() takes the activity through create, start and resume, so its views exist and are laid
     * out when a test begins.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Types the code, selects the letter and presses Calculate, as a user does. */
    private void calculate(String code, String letter) {
        EditText entry = activity.findViewById(R.id.txtentry);
        entry.setText(code);
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(Arrays.asList(LETTERS).indexOf(letter), false);
        // Setting text does not move focus, so the entry is marked as the activity's current focus
        // explicitly, as it would be after a user typed into it.
        shadowOf(activity).setCurrentFocus(entry);
        activity.findViewById(R.id.btncalc).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expected strings come in the order picofarads, nanofarads, microfarads.
     */
    private void assertValue(String pico, String nano, String micro) {
        assertEquals(pico, text(R.id.txtpico));
        assertEquals(nano, text(R.id.txtnano));
        assertEquals(micro, text(R.id.txtmicro));
    }

    @Test
    public void startShowsTheCalculator() {
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        EditText entry = activity.findViewById(R.id.txtentry);
        assertTrue(entry.hasFocus());
        // A plain number class with no signed or decimal flags, so only digits can be typed.
        assertEquals(InputType.TYPE_CLASS_NUMBER, entry.getInputType());
        Spinner spinner = activity.findViewById(R.id.spinner1);
        String[] shown = new String[spinner.getCount()];
        for (int i = 0; i < shown.length; i++) shown[i] = spinner.getItemAtPosition(i).toString();
        assertEquals(Arrays.asList(LETTERS), Arrays.asList(shown));
        for (int id : new int[] {R.id.btncalc, R.id.txtpico, R.id.txtnano, R.id.txtmicro, R.id.txttolerence, R.id.adView, R.id.adView2}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void calculateHidesTheKeyboardAndShowsTheValue() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(activity.findViewById(R.id.txtentry), 0);
        // Code 104 is 10 followed by four zeros: 100000 pF, which is 100 nF and 0.1 µF; K gives
        // 10%.
        calculate("104", "K");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertValue("100000", "100", "0.1");
        assertEquals("Tolerence 10.0%", text(R.id.txttolerence));
    }

    @Test
    public void rejectsAnEmptyField() {
        calculate("", "K");
        assertValue("value not accepted", "value not accepted", "value not accepted");
    }

    @Test
    public void acceptsOnlyCodesFrom100To999() {
        // 99 and 1000 have two and four digits, and the eleven-digit code is larger than an int
        // can hold, so overflowing input must also end in the rejection message.
        calculate("99", "K");
        assertValue("value not accepted", "value not accepted", "value not accepted");
        calculate("1000", "K");
        assertValue("value not accepted", "value not accepted", "value not accepted");
        calculate("12345678901", "K");
        assertValue("value not accepted", "value not accepted", "value not accepted");
        // 100 is 10 with no zeros, 10 pF, while 999 is 99 with nine zeros, 99000000000 pF.
        calculate("100", "K");
        assertValue("10", "0.01", "0.00001");
        calculate("999", "K");
        assertValue("99000000000", "99000000", "99000");
    }

    @Test
    public void eachLetterGivesItsTolerance() {
        // Listed in LETTERS order from B to M; Z is checked apart because its tolerance is
        // asymmetric, and 101 there is 10 with one zero, 100 pF.
        String[] tolerances = {"0.1%", "0.25%", "0.5%", "1.0%", "2.0%", "5.0%", "10.0%", "20.0%"};
        for (int i = 0; i < tolerances.length; i++) {
            calculate("104", LETTERS[i]);
            assertEquals(LETTERS[i], "Tolerence " + tolerances[i], text(R.id.txttolerence));
        }
        calculate("101", "Z");
        assertValue("100", "0.1", "0.0001");
        assertEquals("Tolerence +80/-20 %", text(R.id.txttolerence));
    }

    @Test
    public void spinnerStylesTheShownLetterAndTheDropdownRows() {
        Spinner spinner = activity.findViewById(R.id.spinner1);
        // Index 6 is K; animate false applies the selection at once, and idling the main looper
        // runs the pending layout so getSelectedView returns the styled view.
        spinner.setSelection(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = (TextView) spinner.getSelectedView();
        assertEquals("K", shown.getText().toString());
        assertEquals(Typeface.BOLD, shown.getTypeface().getStyle());
        assertEquals(Color.rgb(0, 100, 0), shown.getCurrentTextColor());
        // getTextSize is in pixels; the expected 22 and 23 match sp values only at Robolectric's
        // default density of 1.
        assertEquals(22f, shown.getTextSize(), 0f);

        int brown = Color.rgb(150, 75, 0), orange = Color.rgb(255, 127, 0), violet = Color.rgb(127, 0, 255);
        // Indexed like LETTERS, so J and K share gray; only C, on brown, expects white text, all
        // other rows black.
        int[] backgrounds = {Color.WHITE, brown, Color.RED, orange, Color.YELLOW, Color.GRAY, Color.GRAY, Color.BLUE, violet};
        for (int i = 0; i < LETTERS.length; i++) {
            // A null convertView makes the adapter build a fresh row each time instead of reusing
            // one.
            View row = spinner.getAdapter().getDropDownView(i, null, spinner);
            TextView text = row.findViewById(android.R.id.text1);
            assertEquals(LETTERS[i], i == 1 ? Color.WHITE : Color.BLACK, text.getCurrentTextColor());
            assertEquals(23f, text.getTextSize(), 0f);
            assertEquals(LETTERS[i], backgrounds[i], ((ColorDrawable) row.getBackground()).getColor());
        }
    }

    @Test
    public void adsLoadAndTheInterstitialShowsOnceLoaded() {
        for (int id : new int[] {R.id.adView, R.id.adView2}) {
            assertEquals(Color.LTGRAY, ((ColorDrawable) activity.findViewById(id).getBackground()).getColor());
        }
        // With the stub the interstitial is loaded on start, is used up by the first Calculate,
        // stays unloaded after the second, and is loaded again only once Back is pressed.
        assertTrue(activity.mInterstitialAd.isLoaded());
        calculate("104", "K");
        assertFalse(activity.mInterstitialAd.isLoaded());
        calculate("104", "K");
        assertFalse(activity.mInterstitialAd.isLoaded());
        activity.onBackPressed();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void backOpensTheExitScreen() {
        activity.onBackPressed();
        // Robolectric records the started intent rather than launching it; getNextStartedActivity
        // removes and returns it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(exist.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenYesClosesAndNoStartsAFreshCalculator() {
        exist yes = Robolectric.buildActivity(exist.class).setup().get();
        yes.findViewById(R.id.btnyes).performClick();
        assertTrue(yes.isFinishing());

        // A second instance is needed because the first is already finishing after Yes.
        exist no = Robolectric.buildActivity(exist.class).setup().get();
        no.findViewById(R.id.btnno).performClick();
        Intent next = shadowOf(no).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(no.isFinishing());
    }
}
