/*
 * Asks the user for Android runtime permissions and reports the outcome through OnGrantedListener,
 * with matching FragmentActivity and Fragment overloads. Below API 23 it reports consent straight
 * away. Otherwise, if anything is missing, it shows an explanatory SweetAlertDialog, then requests
 * the permissions through RxPermissions, and on a permanent denial it offers the app's system
 * settings page. The storage helpers switch on API 30: there they check all-files access and open
 * its settings screen; below it they reuse the generic request with the two storage permissions.
 * Screens opened for a result report back to the caller's onActivityResult under the request codes
 * declared here.
 */
package com.dravetix.camera.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtils {
    /**
     * Request code for the app-details settings screen opened after a permanent denial; the result
     * arrives in the activity's or fragment's onActivityResult.
     */
    public static int REQUEST_PERMISSION_CODE = 10001;
    public static int REQUEST_WRITE_READ_PERMISSION_CODE = 10002;
    /**
     * The permission pair used by the storage helpers only on releases below API 30.
     */
    public static  String[] writeReadPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Human-readable description that is placed inside the storage dialog messages.
     */
    public static String writeReadPermissionDescribe = "文件读写权限，用于读取所有文件和修改文件";

    /**
     * 判断权限是否授权
     * @param context
     * @param checkPermission
     * @return
     */
    public static boolean isAccredit(Context context,String checkPermission){
        // Checked against the application context, so the answer reflects the package's grant
        // state, not any single screen.
        if(ContextCompat.checkSelfPermission(context.getApplicationContext(),checkPermission) ==  PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True only if every listed permission is granted; an empty array returns true because the
     * loop never runs.
     */
    public static boolean isAllAccredit(Context context,String[] checkPermissions){
        for(String checkPermission : checkPermissions) {
            if(!isAccredit(context,checkPermission)){
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(FragmentActivity context, OnGrantedListener listener,String describe ,String... permissions){
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // consent is reported without any dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(isAllAccredit(context,permissions)){
                listener.onConsent();
            }else {
                // The explanation dialog comes before the system prompt; pressing cancel only
                // dismisses it, so neither listener method is called on that path.
                new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText("权限请求")
                        .setContentText("当前功能需要用到"+describe+"，请打开该权限，否则无法正常使用。")
                        .setCancelText("取消")
                        .setConfirmText("授权")
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismiss();
                            // requestEachCombined emits one combined result for all names; its
                            // granted flag is true only when every permission in the set was
                            // granted.
                            new RxPermissions(context)
                                    .requestEachCombined(permissions)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // All permissions are granted !
                                            listener.onConsent();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                                            listener.onReject();
                                        } else {
                                            // At least one denied permission with ask never again
                                            // Need to go to the settings
                                            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("权限请求")
                                                    .setContentText("请在权限设置中授予"+describe+"，否则该功能无法使用")
                                                    .setConfirmText("去设置")
                                                    .setCancelText("取消")
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                            // Returning from settings does not call the listener
                                                            // again; the caller sees only onActivityResult with
                                                            // REQUEST_PERMISSION_CODE.
                                                            PermissionUtils.goIntentSetting(context, REQUEST_PERMISSION_CODE);
                                                        }
                                                    })
                                                    .show();
                                            // Runs right after the dialog is shown, before the
                                            // user picks either button, so the caller always
                                            // receives onReject on this path.
                                            listener.onReject();
                                        }
                                    }, e -> e.printStackTrace());

                        })
                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                        .show();
            }

        } else {
            listener.onConsent();
        }
    }
    /**
     * 请求权限
     */
    public static void requestPermission(Fragment fragment, OnGrantedListener listener, String describe , String... permissions){
        Context context = fragment.getContext();
        // Same flow as the activity overload, but RxPermissions and the settings screen are bound
        // to the fragment, so results come back to the fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(isAllAccredit(context,permissions)){
                listener.onConsent();
            }else {
                new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText("权限请求")
                        .setContentText("当前功能需要用到"+describe+"，请打开该权限，否则无法正常使用。")
                        .setCancelText("取消")
                        .setConfirmText("授权")
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismiss();
                            new RxPermissions(fragment)
                                    .requestEachCombined(permissions)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // All permissions are granted !
                                            listener.onConsent();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                                            listener.onReject();
                                        } else {
                                            // At least one denied permission with ask never again
                                            // Need to go to the settings
                                            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("权限请求")
                                                    .setContentText("请在权限设置中授予"+describe+"，否则该功能无法使用")
                                                    .setConfirmText("去设置")
                                                    .setCancelText("取消")
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                            PermissionUtils.goIntentSetting(fragment, REQUEST_PERMISSION_CODE);
                                                        }
                                                    })
                                                    .show();
                                            listener.onReject();
                                        }
                                    }, e -> e.printStackTrace());

                        })
                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                        .show();
            }

        } else {
            listener.onConsent();
        }

    }

    /**
     * 跳转到权限设置界面
     */
    public static void goIntentSetting(FragmentActivity activity,int requestCode) {
        // Opens this app's details page in system settings; the "package" URI names the app whose
        // page is shown.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // If no activity can handle the intent, the exception is only logged and nothing is
        // reported to any listener.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goIntentSetting(Fragment fragment,int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
        intent.setData(uri);
        try {
            // Started from the fragment so onActivityResult is delivered to the fragment rather
            // than its host activity.
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 写入读取权限设置
     * */
    public static void requestWriteReadPermission(FragmentActivity context, OnGrantedListener listener){
        // From API 30 broad file access is the all-files-access special permission, which cannot
        // be requested with a runtime dialog, so the code checks isExternalStorageManager and
        // sends the user to a settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                listener.onConsent();
            } else {
                //开启管理文件权限界面
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("权限请求")
                        .setContentText("请开启"+PublicUtil.getAppName(context)+"的"+ writeReadPermissionDescribe +"，否则该功能无法使用")
                        .setConfirmText("去开启")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.R)
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // This path never calls the listener; the outcome must be read
                                // once the screen returns with REQUEST_WRITE_READ_PERMISSION_CODE,
                                // for example through isAccreditWriteRead.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                context.startActivityForResult(intent,REQUEST_WRITE_READ_PERMISSION_CODE);
                            }
                        })
                        .show();
            }

        } else {
            // Below API 30 the storage pair is requested like any other runtime permission, using
            // the shared description text.
            PermissionUtils.requestPermission(context,listener, writeReadPermissionDescribe, writeReadPermission);
        }
    }

    /**
     * Fragment version of the storage request; both settings and runtime results are routed to the
     * fragment.
     */
    public static void requestWriteReadPermission(Fragment fragment, OnGrantedListener listener){
        Context context = fragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                listener.onConsent();
            } else {
                //开启管理文件权限界面
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("权限请求")
                        .setContentText("请开启"+PublicUtil.getAppName(context)+"的"+ writeReadPermissionDescribe +"，否则该功能无法使用")
                        .setConfirmText("去开启")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.R)
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                fragment.startActivityForResult(intent,REQUEST_WRITE_READ_PERMISSION_CODE);
                            }
                        })
                        .show();
            }

        } else {
            PermissionUtils.requestPermission(fragment,listener, writeReadPermissionDescribe, writeReadPermission);
        }
    }

    /**
     * Mirrors the request logic. On API 30+ only all-files access counts. Below it, both storage
     * permissions must be granted, and the first missing one returns false.
     */
    public static boolean isAccreditWriteRead(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();

        } else {
            for (String s:writeReadPermission) {
                if(!isAccredit(context, s)) return false;
            }
        }
        return true;
    }

    /**
     * Callback for the outcome: onConsent when access is available, including immediately on old
     * releases or when already granted, and onReject on a denial.
     */
    public interface OnGrantedListener{
        void onConsent();
        void onReject();
    }

    /**
     * Empty implementation, so callers can override only the callback they care about.
     */
    public static class OnGrantedListenerRealize implements OnGrantedListener{

        @Override
        public void onConsent() {

        }

        @Override
        public void onReject() {

        }
    }

}
