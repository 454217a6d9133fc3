/*
 * Robolectric tests for the privacy video list. Each test writes dummy files under the emulated
 * external storage, grants the storage permissions, builds MainActivity and checks what the list
 * shows. The last test calls LocalVideoFinder directly to pin down which files each of the three
 * sources accepts. mountStorage runs before every test, and the folder constants and both helpers
 * are shared by all three.
 */
package com.dravetix.camera.fragment;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.activity.MainActivity;
import com.dravetix.camera.utils.LocalVideoFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTabTest {
    private static final String WX = "Pictures/WeiXin";
    private static final String QQ = "Android/data/com.tencent.mobileqq/Tencent/MobileQQ/shortvideo";
    private static final String TAOBAO = "Android/data/com.taobao.taobao/cache/video-cache";

    /**
     * Runs before every test so that the storage the files are written to counts as mounted.
     */
    @org.junit.Before
    public void mountStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Creates the parent folders and writes size zero bytes, replacing any file already there. The
     * size lets tests sit on either side of a limit, e.g. 100 * 1024 gives exactly 102400 bytes.
     */
    private static File place(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }
        // Sorted so the assertions do not depend on the order in which the finder walks folders.
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void theHomeMenuOpensTheTabWithThePrivateVideos_aTapOpensTheVideoViewer() throws Exception {
        place(WX + "/2026/wx.mp4", 10);
        place(QQ + "/q/qq.mp4", 10);
        // One file per source. The Taobao one has no extension and is 204800 bytes, above the
        // 102400-byte bound that finderRules sets, so all three become rows.
        place(TAOBAO + "/tb", 200 * 1024);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        click(main.findViewById(R.id.ivMenu));
        // The privacy entry lives in the popup window that the menu icon opens, so it is reached
        // through the latest popup window.
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvPrivacy));
        assertEquals("隐私", main.getTitle().toString());
        // Fragment index 1 is the privacy page here; anEmptyListSaysSo reaches the same fragment
        // with selectTab(2).
        View page = main.getSupportFragmentManager().getFragments().get(1).getView();
        List<View> rows = rows((RecyclerView) page.findViewById(R.id.recyclerView));
        assertEquals(3, rows.size());
        View wx = rows.get(0);
        assertEquals("wx.mp4", ((TextView) wx.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("10.000B", ((TextView) wx.findViewById(R.id.tv_size)).getText().toString());
        assertEquals(View.GONE, wx.findViewById(R.id.tv_action).getVisibility());

        // a video player on the phone
        android.content.ComponentName player = new android.content.ComponentName("org.example.player", "org.example.player.Play");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("video/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(player, filter);
        click(wx);
        Intent viewer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("video/*", viewer.getType());
        assertTrue(viewer.getData().toString().endsWith("wx.mp4"));
    }

    @Test
    public void anEmptyListSaysSo() {
        // No files are placed, so the list stays empty and the empty view must show its text.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.selectTab(2);
        idle();
        TextView empty = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无隐私视频", empty.getText().toString());
    }

    @Test
    public void finderRules() throws Exception {
        place(WX + "/a.mp4", 5);
        place(WX + "/deep/b.mp4", 5);
        place(WX + "/empty.mp4", 0);
        place(WX + "/upper.MP4", 5);
        place(WX + "/photo.jpg", 5);
        // b.mp4 in a subfolder is found. The zero-byte file, the upper-case .MP4 and the .jpg are
        // all left out.
        assertEquals(java.util.Arrays.asList("a.mp4", "b.mp4"), names(LocalVideoFinder.findWXVideo()));

        place(QQ + "/x/v.mp4", 1);
        place(QQ + "/x/w.mp4tmp", 1);
        place(QQ + "/x/noext", 1);
        place(QQ + "/x/y.3gp", 1);
        // w.mp4tmp is listed, so the QQ rule is not an exact .mp4 suffix; the file with no
        // extension and the .3gp file are not.
        assertEquals(java.util.Arrays.asList("v.mp4", "w.mp4tmp"), names(LocalVideoFinder.findQQVideo()));

        place(TAOBAO + "/big", 100 * 1024 + 1);
        place(TAOBAO + "/limit", 100 * 1024);
        place(TAOBAO + "/sub/deep", 200 * 1024);
        // Only files larger than 102400 bytes at the top of the folder count: big (102401) passes,
        // limit (exactly 102400) does not, and sub/deep is skipped despite its size.
        assertEquals(java.util.Arrays.asList("big"), names(LocalVideoFinder.findTaobaoVideo()));
    }
}
