/*
 * Walks the info screen reached from the Record tab's header. Each button is pressed in turn, and
 * the intent it started is read back from the shadow. Screens inside the app are also built from
 * their intents to check that they start. The contact and share buttons wrap their intents in a
 * chooser, so the inner intent is taken from EXTRA_INTENT.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoActivityTest extends AppTestBase {

    /**
     * Clicks the button and returns the intent it started, or null if it started none. Each call
     * takes one intent off the shadow's queue, so results follow the order of the presses.
     */
    private static Intent press(InfoActivity info, int button) {
        info.findViewById(button).performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void theHeaderButtonOpensInfoAndEachButtonStartsItsScreenOrIntent() {
        StartActivity start = tab(startApp(), "Record");
        start.findViewById(R.id.header).performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), open.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, open).setup().get();

        Intent privacy = press(info, R.id.info_pravicyButton);
        assertEquals(info_PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
        // Running setup only checks that the screen builds. The how-to button leads to the terms
        // screen.
        Robolectric.buildActivity(info_PrivacyPolicy.class, privacy).setup();
        Intent howTo = press(info, R.id.info_howtoButton);
        assertEquals(info_TermOfUse.class.getName(), howTo.getComponent().getClassName());
        Robolectric.buildActivity(info_TermOfUse.class, howTo).setup();

        Intent contact = press(info, R.id.info_contactButton);
        assertEquals(Intent.ACTION_CHOOSER, contact.getAction());
        Intent email = contact.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help!", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // The share chooser's inner intent carries plain text: a recommendation followed by the
        // store link.
        Intent share = press(info, R.id.info_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Let me recommend you this application\n\n"
                + "https://play.google.com/store/apps/details?id=com.ralbetec.bedbuddy", share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate opens the store page directly with ACTION_VIEW, with no chooser.
        Intent rate = press(info, R.id.info_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ralbetec.bedbuddy", rate.getDataString());
    }
}
