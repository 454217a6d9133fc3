/*
 * Tests the home screen's two paid checks, the infrared camera check and the magnetic signal
 * check, for a logged-in user without VIP. Each button first shows the VIP dialog, and
 * takeTheTrial accepts the free trial. The feature then runs for eight seconds of looper time;
 * after that its activity finishes and AppTrialUtils reports that feature's trial as used, so the
 * same button opens the purchase dialog instead. The signal check needs a magnetometer, which
 * openSignalCheck registers with the shadow sensor manager before the home screen is built, and
 * field feeds it readings. The last test shows that the trial depends on the channel recorded in
 * the app's meta-data.
 */
package com.dravetix.camera.fragment;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.activity.CameraActivity;
import com.dravetix.camera.activity.MainActivity;
import com.dravetix.camera.activity.ScanManualActivity;
import com.dravetix.camera.activity.TextListActivity;
import com.dravetix.camera.dialog.BuyVipDialog;
import com.dravetix.camera.dialog.CameraHelpDialog;
import com.dravetix.camera.utils.AppTrialUtils;
import com.dravetix.camera.widget.cameraview.FocusCirceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeChecksTest {
    private Sensor magnetometer;

    @Before
    public void setUp() {
        // Every test runs as a logged-in user, so the check buttons reach the VIP dialog instead
        // of a login prompt.
        loggedIn("tester");
    }

    private MainActivity home() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return main;
    }

    /** Takes the free trial in the VIP dialog that an unpaid user gets. */
    private static void takeTheTrial() {
        // Relies on the VIP dialog being the most recent AlertDialog shown. Its negative button is
        // the free-trial one, which the two assertions confirm before the tap.
        AlertDialog vip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("会员特权", shadowOf(vip).getTitle().toString());
        assertEquals("免费体验", vip.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(vip.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    private static void grantRequestedPermissions(MainActivity main) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull("permissions were not asked for", request);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so the
        // callback sees every permission as granted, in line with the grant on the shadow
        // application.
        int[] granted = new int[request.requestedPermissions.length];
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
    }

    @Test
    public void cameraCheck_explanationPermissionsPreviewFocusPhotoHelpAndTheEightSecondTrial() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.btn_infrared_exploration));
        takeTheTrial();

        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("红外探测", shadowOf(explanation).getTitle().toString());
        click(explanation.getButton(AlertDialog.BUTTON_POSITIVE));
        grantRequestedPermissions(main);

        CameraActivity camera = launch(nextStarted());
        RelativeLayout container = camera.findViewById(R.id.container);
        // One child in the camera container is taken to mean the preview has been attached.
        assertEquals(1, ((android.view.ViewGroup) camera.findViewById(R.id.camera_container)).getChildCount());

        // A touch at x 100, y 300 must add a focus circle as the topmost child of the container.
        camera.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 300, 0));
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof FocusCirceView);

        click(camera.findViewById(R.id.btn_take_photo));
        // The saved photo must be the only file in the public Pictures directory, with a .jpg
        // name.
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));
        assertTrue(latestToast().startsWith("照片已保存到"));

        click(camera.findViewById(R.id.btnHelp));
        assertTrue(latestDialog() instanceof CameraHelpDialog);
        assertEquals("第一步：请关闭房间所有灯源（白天建议关上窗帘）；", ((TextView) latestDialog().findViewById(R.id.text1)).getText().toString());
        click(latestDialog().findViewById(R.id.btnConfirm));

        assertFalse(camera.isFinishing());
        // The activity is still open at 0 ms of looper time and must be finishing once 8000 ms
        // have passed, which is when the trial is marked as used.
        idleFor(8000);
        assertTrue(camera.isFinishing());
        assertTrue(AppTrialUtils.isTrialCompleted("infrared_exploration"));

        click(main.findViewById(R.id.btn_infrared_exploration));
        assertTrue("after the trial the purchase flow opens", latestDialog() instanceof BuyVipDialog);
    }

    private ScanManualActivity openSignalCheck() throws Exception {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The magnetometer is added before home() builds MainActivity, because the signal button's
        // visibility depends on the sensors present at that point. Without a magnetometer the
        // button is GONE, as the later test shows.
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetometer);
        MainActivity main = home();
        View button = main.findViewById(R.id.btn_signal_detection);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        takeTheTrial();
        Intent check = nextStarted();
        assertEquals(ScanManualActivity.class.getName(), check.getComponent().getClassName());
        return launch(check);
    }

    private void field(float microTesla) throws InterruptedException {
        Thread.sleep(160); // the check takes one reading per 150 ms of the wall clock
        ShadowSensorManager sensors = shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
        // Sleeping first puts each reading into a new 150 ms slot, so consecutive calls are not
        // collapsed into one reading. The reading's strength is given by microTesla.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{0, 0, -microTesla}).build());
    }

    @Test
    public void signalCheck_readsTheFieldInThreeBands_numbersFollowAfterStart_trialEndsAfterEightSeconds() throws Exception {
        ScanManualActivity check = openSignalCheck();
        TextView state = check.findViewById(R.id.tv_state);
        TextView strength = check.findViewById(R.id.signal_strength);

        // The bands traced through these calls: 69.99 gives no anomaly, 70 and 89.99 are
        // suspicious, and 90 is strong. So 70 and 90 are each the lowest value of the next band
        // up.
        field(69.99f);
        assertEquals("未检测到异常信号", state.getText().toString());
        // Before Start, the state label already follows the field, but the strength number stays
        // at zero.
        assertEquals("the number waits for Start", "0.00μT", strength.getText().toString());
        field(70f);
        assertEquals("检测到可疑信号,请注意排查", state.getText().toString());
        field(89.99f);
        assertEquals("检测到可疑信号,请注意排查", state.getText().toString());
        field(90f);
        assertEquals("检测到较强信号,请留意周围可疑物件！", state.getText().toString());

        click(check.findViewById(R.id.btn_start));
        assertFalse(check.findViewById(R.id.btn_start).isEnabled());
        // After Start, 45.5 is shown with two decimals as 45.50μT and falls in the lowest band.
        field(45.5f);
        assertEquals("45.50μT", strength.getText().toString());
        assertEquals("未检测到异常信号", state.getText().toString());

        click(check.findViewById(R.id.tv_hint));
        assertEquals(TextListActivity.class.getName(), nextStarted().getComponent().getClassName());

        idleFor(8000);
        assertTrue(check.isFinishing());
        assertTrue(AppTrialUtils.isTrialCompleted("signal_detection"));
        // Using up the signal trial leaves the infrared trial untouched, because trials are kept
        // per feature key.
        assertFalse("each feature has its own trial", AppTrialUtils.isTrialCompleted("infrared_exploration"));
    }

    @Test
    public void withoutAMagnetometerThereIsNoSignalCheck() {
        assertEquals(View.GONE, home().findViewById(R.id.btn_signal_detection).getVisibility());
    }

    @Test
    public void trialsAreGivenOnlyOnTheListedChannels() throws Exception {
        assertFalse(AppTrialUtils.isTrialCompleted("signal_detection"));
        // Writing another channel into the app's meta-data makes isTrialCompleted report true even
        // though no trial has run, so on that channel there is no trial to take.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "oppo");
        assertTrue(AppTrialUtils.isTrialCompleted("signal_detection"));
    }
}
