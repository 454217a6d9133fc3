/*
 * Drives the first-run flow with Robolectric. The launcher intent starts WelcomeActivity, which
 * starts DoubleAgreementActivity for a result. If the agreement is accepted, the welcome screen
 * starts MainActivity after a one-second delay; if it is refused, the welcome screen finishes. The
 * first test also shows that a second launcher start skips the agreement and goes straight to the
 * delayed main screen. The last test checks the agreement text's two clickable spans and the
 * intent extras each one sends to WebHtmlUI.
 */
package com.dravetix.camera.activity;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolves the intent through the package manager, so the test starts whatever activity the
     * manifest marks as the launcher entry instead of naming WelcomeActivity.
     */
    private WelcomeActivity startFromLauncher() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return launch(launch);
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensTheMainScreen_nextStartSkipsIt() throws Exception {
        WelcomeActivity welcome = startFromLauncher();
        Intent agreementIntent = nextStarted();
        assertEquals(DoubleAgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());

        DoubleAgreementActivity agreement = launch(agreementIntent);
        click(findByText(agreement, "同意"));
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        // Robolectric does not pass the agreement's result back on its own, so it is handed to the
        // welcome screen here; without this step the welcome screen would never go on to the main
        // screen.
        shadowOf(welcome).receiveResult(agreementIntent, Activity.RESULT_OK, null);
        // Checking before any idle shows that the main screen is started by a posted task, not
        // directly inside the result callback.
        assertNull("the main screen waits for the splash delay", nextStarted());
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        WelcomeActivity again = startFromLauncher();
        // No agreement intent appears this time, so the acceptance from the first start is kept
        // across launches.
        assertNull(nextStarted());
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        WelcomeActivity welcome = startFromLauncher();
        Intent agreementIntent = nextStarted();
        DoubleAgreementActivity agreement = launch(agreementIntent);
        click(findByText(agreement, "不同意并退出"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement).getResultCode());
        shadowOf(welcome).receiveResult(agreementIntent, Activity.RESULT_CANCELED, null);
        assertTrue(welcome.isFinishing());
        idleFor(2000);
        assertNull(nextStarted());
    }

    @Test
    public void theTwoLinksOpenThePrivacyPolicyAndTheUserAgreement() {
        DoubleAgreementActivity agreement = Robolectric.setupActivity(DoubleAgreementActivity.class);
        TextView link = agreement.findViewById(R.id.tv_link);
        Spanned text = (Spanned) link.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

        spans[0].onClick(link);
        Intent policy = nextStarted();
        assertEquals(WebHtmlUI.class.getName(), policy.getComponent().getClassName());
        assertEquals(Constant.PRIVACY_POLICY, policy.getStringExtra("mUrl"));

        // The two links reach WebHtmlUI through different extras: the privacy link sends a remote
        // address in mUrl, while the user agreement link sends a bundled asset name and no mUrl.
        spans[1].onClick(link);
        Intent userAgreement = nextStarted();
        assertEquals("user_agreement.html", userAgreement.getStringExtra("mAssetsFileName"));
        assertNull(userAgreement.getStringExtra("mUrl"));
    }
}
