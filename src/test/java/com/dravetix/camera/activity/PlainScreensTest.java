/*
 * Robolectric tests for the simpler screens. They cover the help list's expandable answers, the
 * feedback form's empty-text check and its timed close, and web pages loaded from a URL or from an
 * asset with their placeholders filled in. They also check the demo, filler and placeholder
 * layouts and the device count in both scan dialogs. Each test builds the screen, acts through the
 * TestSupport helpers and checks views, toasts or the finishing state.
 */
package com.dravetix.camera.activity;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.demo.DemoActivity;
import com.dravetix.camera.device.LanDeviceInfo;
import com.dravetix.camera.dialog.CommonDialog;
import com.dravetix.camera.dialog.ScanResultDialog;
import com.dravetix.camera.filler.FillerActivity;
import com.dravetix.camera.placeholder.PlaceholderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void helpListShowsFourQuestions_theArrowOpensAndClosesTheAnswer() {
        TextListActivity list = Robolectric.setupActivity(TextListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(4, rv.getAdapter().getItemCount());
        // rows lays the list out, so the first row view exists.
        View row = rows(rv).get(0);
        TextView answer = row.findViewById(R.id.tv_content);
        assertEquals("检测到可疑头像怎么办?", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(list.getString(R.string.tip1), answer.getText().toString());
        // Answers start collapsed; each arrow click toggles the answer's visibility.
        assertEquals(View.GONE, answer.getVisibility());
        click(row.findViewById(R.id.iv_arrow));
        assertEquals(View.VISIBLE, answer.getVisibility());
        click(row.findViewById(R.id.iv_arrow));
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void feedbackNeedsAText_thenShowsProgressThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        click(feedback.findViewById(R.id.btCommit));
        idleFor(100);
        // The message must be in the activity's own views, because findByText searches the decor
        // view.
        assertNotNull(findByText(feedback, "请输入反馈内容"));
        // A rejected submit shows no progress.
        assertEquals(View.GONE, feedback.findViewById(R.id.progress).getVisibility());

        ((EditText) feedback.findViewById(R.id.etRemark)).setText("扫描很准");
        click(feedback.findViewById(R.id.btCommit));
        // A valid submit shows progress at once, but the screen stays open until the delay passes.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.progress).getVisibility());
        assertFalse(feedback.isFinishing());
        // Moves the clock just over two seconds; by then both the thank-you toast and finishing
        // must have happened.
        idleFor(2100);
        assertEquals("提交成功，谢谢您的反馈！", latestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void webPageLoadsAUrlOrAnAssetPageWithItsPlaceholdersReplaced() throws Exception {
        // The static starter only starts an intent; launch then builds the page from it.
        WebHtmlUI.startWithURL(app(), "隐私政策", "http://privacy.example/a.html");
        WebHtmlUI page = launch(nextStarted());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals("http://privacy.example/a.html", web.getLastLoadedUrl());
        assertEquals("隐私政策", page.getTitle().toString());

        WebHtmlUI.startWithAssets(app(), "用户协议", "user_agreement.html");
        page = launch(nextStarted());
        // Asset pages are loaded through loadDataWithBaseURL, not loadUrl, so the HTML string
        // itself is checked.
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("针孔摄像头检测 用户协议"));
        assertTrue(html.contains("support@dravetix.example"));
        // No placeholder starting with {app_ may remain after replacement.
        assertFalse(html.contains("{app_"));
    }

    @Test
    public void demoFillerAndPlaceholderScreensShowTheirLayouts() {
        for (Class<? extends Activity> cls : Arrays.asList(DemoActivity.class, FillerActivity.class, PlaceholderActivity.class)) {
            Activity screen = Robolectric.setupActivity(cls);
            // Each layout must show the app's title text.
            assertNotNull(findByText(screen, "针孔摄像头检测"));
        }
    }

    @Test
    public void scanDialogsShowTheDeviceCount() {
        Activity host = Robolectric.setupActivity(DemoActivity.class);
        ArrayList<LanDeviceInfo> devices = new ArrayList<>();
        // Arguments are name, vendor, IP and MAC; the null vendor and MAC match a host the scan
        // found without an ARP entry.
        devices.add(new LanDeviceInfo("可疑设备", null, "127.0.0.5", null));
        CommonDialog common = new CommonDialog(host).setList(devices);
        common.show();
        // The message is built from the list size, so one device gives 1.
        assertEquals("检测到附近有1台无线设备，是否进行摄像头深度分析排查？", ((TextView) common.findViewById(R.id.text1)).getText().toString());
        click(common.findViewById(R.id.btn_cancel));
        // Cancel dismisses the dialog.
        assertFalse(common.isShowing());

        ScanResultDialog result = new ScanResultDialog(host).setList(devices);
        result.show();
        assertTrue(result.isShowing());
        // The result dialog builds the same count message from the same list.
        assertEquals("检测到附近有1台无线设备，是否进行摄像头深度分析排查？", ((TextView) result.findViewById(R.id.text1)).getText().toString());
    }
}
