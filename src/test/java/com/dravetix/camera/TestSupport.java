/*
 * Gives the Robolectric tests one place to drive the app. The main looper is run by hand through
 * idle, idleFor and waitFor. Started activities are taken from the shadow application and built
 * through their full lifecycle setup, and views are found by walking the view tree for a matching
 * text. It also fakes the WiFi and connectivity state and writes the login and paid-order records
 * into the app's storage. launch and click idle the looper after acting, so posted work is done
 * before the caller asserts.
 */
package com.dravetix.camera;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nil.sdk.utils.ACacheUtils;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.xvx.sdk.payment.vo.UserLoginVO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: the looper, started screens, views by text, toasts, WiFi, login. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs every task that is due now on the main looper, without moving the fake clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the fake clock forward by millis and runs what became due, so delayed posts such
        // as a two-second timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; background work posts back to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 30 second deadline in real time, because the awaited work runs on real threads.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping gives background threads time to work; idle then runs what they posted to
            // the main looper.
            Thread.sleep(20);
            idle();
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Takes from the shadow application's queue of started intents, so each intent is returned
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that intent names, as the system would. */
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // Fails with a clear message when nothing was started.
        assertNotNull("no activity was started", intent);
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, with the intent attached so
        // the activity can read its extras.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    public static View findByText(View view, String text) {
        // Depth-first with an exact match on the full text, so the first match in child order
        // wins; any TextView subclass, such as Button or EditText, can match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findByText(Activity activity, String text) {
        return findByText(activity.getWindow().getDecorView(), text);
    }

    /** Lays the list out at 320 x 2000 px and returns its row views. */
    public static java.util.List<View> rows(android.support.v7.widget.RecyclerView list) {
        // A RecyclerView attaches no row views until it is measured and laid out; only the rows
        // that fit in the 2000 px height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static void click(View view) {
        assertNotNull("view not found", view);
        // performClick runs the listener at once; idle then runs anything the listener posted.
        view.performClick();
        idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view that shows text in the latest dialog. */
    public static void clickInDialog(String text) {
        click(findByText(latestDialog().getWindow().getDecorView(), text));
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view has no plain text in the shadow, so the first TextView inside
        // its view is read instead.
        if (toast.getView() != null) {
            TextView text = (TextView) findFirstText(toast.getView());
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static View findFirstText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** WiFi on and connected, at 127.0.0.1 with the gateway 127.0.0.2: the LAN scan stays on loopback. */
    public static void connectWifiToLoopback() throws Exception {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address as a little-endian int, so this value is the bytes 7f 00 00
        // 02 in network order.
        dhcp.gateway = 0x0200007f; // 127.0.0.2
        shadowOf(wifi).setDhcpInfo(dhcp);
        wifi.setWifiEnabled(true);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is made a connected WiFi network as well, besides the WifiManager
        // state above.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Test-only: a paid VIP order for the logged-in user; nothing in the app can make one. */
    public static void setPaidForTest() throws Exception {
        OrderBeanV2.updateOrderBean();
        OrderBeanV2 bean = OrderBeanV2.getOrderBean();
        // vip is a private field, so it is set by reflection; the bean is then written back to the
        // cache under the key "OrderBean".
        Field vip = OrderBeanV2.class.getDeclaredField("vip");
        vip.setAccessible(true);
        vip.set(bean, true);
        ACacheUtils.setCacheObject("OrderBean", bean);
    }

    /** The login record that the sign-in service gives after a good login. */
    public static void loggedIn(String userName) {
        // The user name is the caller's; token and code are fixed values.
        UserLoginDb.save(new UserLoginVO(userName, "token", "200"));
    }
}
