/*
 * Tests the settings list, the password screen and a password dialog preference, checking stored
 * preference strings and toast texts. Taps on the list are item clicks followed by idling, so work
 * posted by a click has run before anything is checked. Ticking the first item stores
 * "enablepassword" and opens the password screen. A matching pair saved there is stored under
 * "password", and the next app start then asks for it in a dialog. Empty or differing entries are
 * refused with a toast on both the screen and the dialog, and cancelling the screen unticks the
 * lock.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTabTest extends AppTestBase {

    private static void tap(ListView list, int position) {
        // performItemClick needs a row view, so one is built from the list's own adapter. Its
        // position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static PasswordActivity passwordScreen(String first, String second) {
        // The password screen is built on its own here, not from the intent the settings list
        // started.
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.firstEnteredPassword)).setText(first);
        ((EditText) screen.findViewById(R.id.secondEnteredPassword)).setText(second);
        return screen;
    }

    @Test
    public void settingsStoreBothChoicesWhereTheRecordTabReadsThem() {
        SettingsActivity settings = tab(startApp(), "Settings");
        ListView list = settings.getListView();
        tap(list, 0);
        // Both choices are stored as the strings "true" and "false", not as booleans.
        assertEquals("true", prefs().getString("enablepassword", null));
        Intent password = shadowOf(settings).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), password.getComponent().getClassName());
        tap(list, 0);
        assertEquals("false", prefs().getString("enablepassword", null));
        Intent none = shadowOf(settings).getNextStartedActivity();
        // The second tap unticks the lock, and no password screen must follow. Either no activity
        // starts or a different one does.
        assertFalse(none != null && none.getComponent().getClassName().equals(PasswordActivity.class.getName()));
        // Item 1 toggles "enableAPmode" the same way, without opening any screen.
        tap(list, 1);
        assertEquals("true", prefs().getString("enableAPmode", null));
        tap(list, 1);
        assertEquals("false", prefs().getString("enableAPmode", null));
    }

    @Test
    public void aSavedPasswordLocksTheNextStart() {
        SettingsActivity settings = tab(startApp(), "Settings");
        tap(settings.getListView(), 0);
        // The same text in both fields is what lets the save succeed.
        PasswordActivity screen = passwordScreen("open sesame", "open sesame");
        screen.findViewById(R.id.SavePasswordBtn).performClick();
        assertEquals("Password Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("open sesame", prefs().getString("password", null));

        StartActivity start = tab(startApp(), "Record");
        // Starting the app again shows the lock dialog, which is the latest alert dialog at this
        // point.
        AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(lock).getView()).setText("open sesame");
        // Answering with the saved password keeps the start screen open and shows the "correct
        // password!" toast.
        lock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("correct password!", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
    }

    @Test
    public void emptyOrDifferentPasswordsAreNotSavedAndCancelUnticksTheLock() {
        SettingsActivity settings = tab(startApp(), "Settings");
        tap(settings.getListView(), 0);

        // An empty first field reports the missing-password message even though the second field
        // holds text.
        passwordScreen("", "abc").findViewById(R.id.SavePasswordBtn).performClick();
        assertEquals("missing password, please retry", ShadowToast.getTextOfLatestToast());
        passwordScreen("abc", "abd").findViewById(R.id.SavePasswordBtn).performClick();
        assertEquals("Passwords are not the same", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt writes a "password" entry.
        assertFalse(prefs().contains("password"));

        PasswordActivity cancelled = passwordScreen("", "");
        cancelled.findViewById(R.id.CancelPasswordBtn).performClick();
        assertTrue(cancelled.isFinishing());
        // Cancel unticks the static check box and stores "false".
        assertFalse(SettingsActivity.enablePWcheckBox.isChecked());
        assertEquals("false", prefs().getString("enablepassword", null));
    }

    /** Opens the preference's dialog from a preference screen and answers it with the two fields. */
    private static void answer(ListView list, String first, String second) {
        // Position 2 is the preference the test appended after the two built-in items.
        tap(list, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.pw1)).setText(first);
        ((EditText) dialog.findViewById(R.id.pw2)).setText(second);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void dialogPreferenceChecksItsTwoFieldsAsThePasswordScreenDoes() {
        SettingsActivity settings = tab(startApp(), "Settings");
        // The preference is built with no attribute set and added at run time. The following idle
        // lets the list show it.
        DialogExPreference preference = new DialogExPreference(settings, null);
        preference.setTitle("Password");
        settings.getPreferenceScreen().addPreference(preference);
        idle();
        ListView list = settings.getListView();

        answer(list, "", "x");
        assertEquals("missing password, please retry", ShadowToast.getTextOfLatestToast());
        answer(list, "x", "y");
        assertEquals("Passwords are not the same", ShadowToast.getTextOfLatestToast());
        // Both refused answers leave the static pw null and no "password" preference.
        assertEquals(null, DialogExPreference.pw);
        assertFalse(prefs().contains("password"));
        answer(list, "same", "same");
        assertEquals("Password Saved", ShadowToast.getTextOfLatestToast());
        // A matching answer sets both the static pw and the stored preference.
        assertEquals("same", DialogExPreference.pw);
        assertEquals("same", prefs().getString("password", null));
    }
}
