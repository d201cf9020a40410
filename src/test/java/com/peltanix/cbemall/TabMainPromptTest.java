/*
 * Checks the agreement prompts on the main tab screen, using the dialogs Robolectric records as
 * shown. signIn provides a fresh or existing user. Each PactDialog is found by its index in the
 * shown list, and its page is the HTML last loaded into its web view. A second launch checks that
 * no further pact dialog appears.
 */
package com.peltanix.cbemall;

import android.app.Dialog;
import android.webkit.WebView;

import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.ui.dialog.PactDialog;
import com.peltanix.shopstub.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabMainPromptTest {

    /** the agreement for a user who has not agreed, the news after the confirm; nothing once agreed. */
    @Test
    public void theAgreementShowsUntilConfirmedAndThenNoMore() {
        User user = Host.signIn("13300000009");
        Robolectric.buildActivity(TabMainActivity.class).setup();
        // Index 0 is the first PactDialog shown; nextPact(1) then waits for a second one.
        PactDialog agreement = nextPact(0);
        assertTrue(page(agreement).contains("用户服务协议"));
        agreement.findViewById(R.id.tv_next).performClick();
        PactDialog news = nextPact(1);
        Host.settle(); // the agreement is sent as the news shows
        assertTrue(user.agreed);
        assertFalse(agreement.isShowing());
        assertTrue(page(news).contains("商城公告"));

        Robolectric.buildActivity(TabMainActivity.class).setup();
        // Running the looper for 1500 ms gives the second screen time to fetch and show any prompt
        // before counting.
        long end = System.currentTimeMillis() + 1500;
        Host.waitFor(() -> System.currentTimeMillis() > end);
        // Still two: the shown list keeps earlier dialogs, so any new one would make three.
        assertEquals(2, pacts().size());
    }

    private static PactDialog nextPact(int shown) {
        // pacts is rebuilt on each poll, since the shown list grows as the looper runs.
        Host.waitFor(() -> pacts().size() > shown);
        return (PactDialog) pacts().get(shown);
    }

    private static List<Dialog> pacts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PactDialog)
                .collect(Collectors.toList());
    }

    private static String page(Dialog dialog) {
        WebView web = dialog.findViewById(R.id.news_content);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
