/*
 * Shows a live preview from the back camera on a SurfaceView, using the android.hardware.Camera
 * API. The camera is opened in the constructor and opened again in surfaceCreated if
 * surfaceDestroyed released it, so the view keeps working when its surface goes away and comes
 * back. touchFocus maps a touched screen point into the camera's -1000 to 1000 area space and
 * starts autofocus. takePhoto writes the captured JPEG bytes to the public pictures folder and
 * then restarts the preview.
 */
package com.dravetix.camera.widget.cameraview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Live preview of the back camera.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Half the side of the focus square, in camera area units.
     */
    private static final int FOCUS_AREA = 100;
    /**
     * Null after a failed open or after surfaceDestroyed released the camera; each method checks
     * it before use.
     */
    private Camera mCamera;

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
        openCamera();
    }

    private void openCamera() {
        try {
            mCamera = Camera.open();
            // Turns the preview 90 degrees so it is upright on a portrait screen.
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Camera.open returns null when there is no back camera, so the line above then
            // throws; either way the failure leaves mCamera null and shows a toast.
            mCamera = null;
            ToastUtils.showShort("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Reopens after an earlier surfaceDestroyed released the camera.
        if (mCamera == null) {
            openCamera();
        }
        if (mCamera != null) {
            try {
                // The preview must be bound to this surface before startPreview; a failure is only
                // logged and leaves no preview.
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // Releasing gives the camera back to the system; nulling it lets surfaceCreated open
            // it again.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Focuses on the area around the touched point. */
    public void touchFocus(int screenWidth, MotionEvent event) {
        // Only the touch-down acts, so move and up events of the same touch don't refocus.
        if (mCamera == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            // Devices that report no focus areas skip the area setup but still get the plain
            // autoFocus below.
            if (params.getMaxNumFocusAreas() > 0) {
                // Camera areas run from -1000 to 1000 across the preview.
                int x = clamp((int) (event.getX() / screenWidth * 2000 - 1000));
                // Example: a touch at x 540 with a screenWidth of 1080 gives 540 / 1080 * 2000 -
                // 1000 = 0, the centre; y is scaled by the full display height.
                int y = clamp((int) (event.getY() / getResources().getDisplayMetrics().heightPixels * 2000 - 1000));
                // A square 200 units wide around the point, each edge clamped: at x 950 the right
                // edge would be 1050 and becomes 1000.
                Rect area = new Rect(clamp(x - FOCUS_AREA), clamp(y - FOCUS_AREA), clamp(x + FOCUS_AREA), clamp(y + FOCUS_AREA));
                params.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                mCamera.setParameters(params);
            }
            // The null callback means the focus result is never reported.
            mCamera.autoFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /** Takes a picture and saves it as a JPEG in the pictures folder. */
    public void takePhoto(Activity activity) {
        if (mCamera == null) {
            return;
        }
        // The JPEG callback runs after capture; the preview stops when a picture is taken, so it
        // is restarted at the end whether or not the save worked.
        mCamera.takePicture(null, null, (data, camera) -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // The name comes from the capture time to the second, so two photos taken within the
            // same second get the same file name.
            File photo = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(data);
                ToastUtils.showLong("照片已保存到 " + photo.getAbsolutePath());
            } catch (Exception e) {
                ToastUtils.showLong("照片保存失败");
            }
            camera.startPreview();
        });
    }
}
