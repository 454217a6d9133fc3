/*
 * Exercises the encrypt tab of MainActivity against external storage that setUp seeds with folder
 * A, a hidden dot-folder and two files. openEncryptTab reaches the tab through the bottom bar and
 * collects its two child FileEncryptFragment pages: index 0 lists plain files and index 1 lists
 * encrypted ones, which showHidden brings to the front. Encrypting moves a file from storage into
 * FileEncryptHelper's cache path, and decrypting moves it back. names and row read each list row's
 * tv_name to check the listings. Storage permission is granted before the tab opens, except in the
 * last test, which grants it partway through to show the failure panel first.
 */
package com.dravetix.camera.fragment;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.activity.MainActivity;
import com.dravetix.camera.dialog.HintDialog;
import com.dravetix.camera.helper.FileEncryptHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EncryptTabTest {
    private MainActivity main;
    private File phone;

    @Before
    public void setUp() throws Exception {
        // Robolectric reports storage as unmounted unless told otherwise, and both the file writes
        // below and the tab's listing need it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone = Environment.getExternalStorageDirectory();
        new File(phone, "A").mkdirs();
        // The dot-folder lets the listing test show that hidden folders are left out.
        new File(phone, ".thumbnails").mkdirs();
        Files.write(new File(phone, "b.txt").toPath(), "secret".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(phone, "a.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(phone, "A/inside.txt").toPath(), new byte[]{4});
    }

    private void grantStorage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps 加密 in the bottom bar; the tab's two pages, 未加密 shown. */
    private List<FileEncryptFragment> openEncryptTab() {
        main = Robolectric.setupActivity(MainActivity.class);
        idle();
        View tab = findByText(main.findViewById(R.id.bottom_navigation_bar), "加密");
        // The view found by its label may be a child of the clickable tab item, so the loop climbs
        // through the parents until it reaches a view that takes clicks.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        // Fragment index 1 in the activity's manager is taken as the encrypt tab, and its child
        // fragments are read in page order, plain first.
        Fragment encrypt = main.getSupportFragmentManager().getFragments().get(1);
        List<FileEncryptFragment> pages = new ArrayList<>();
        for (Fragment page : encrypt.getChildFragmentManager().getFragments()) {
            pages.add((FileEncryptFragment) page);
        }
        return pages;
    }

    /** Taps 已加密 at the top of the tab. */
    private FileEncryptFragment showHidden(List<FileEncryptFragment> pages) {
        click(findByText(main.getSupportFragmentManager().getFragments().get(1).getView(), "已加密"));
        return pages.get(1);
    }

    private static List<String> names(FileEncryptFragment page) {
        List<String> names = new ArrayList<>();
        for (View row : rows(page.mRecyclerView)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static View row(FileEncryptFragment page, String name) {
        for (View row : rows(page.mRecyclerView)) {
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Throwing here makes a missing row fail the test with the row's name, instead of failing
        // later with a null pointer.
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void hideAFileInTheEncryptedFolderAndBringItBack() throws Exception {
        grantStorage();
        List<FileEncryptFragment> pages = openEncryptTab();
        FileEncryptFragment plain = pages.get(0);
        // The expected order also puts the files after the folder, sorted by name, so a.jpg comes
        // before b.txt.
        assertEquals("folders first, hidden folders left out", java.util.Arrays.asList("A", "a.jpg", "b.txt"), names(plain));

        click(row(plain, "A"));
        assertEquals(java.util.Arrays.asList("inside.txt"), names(plain));
        assertEquals(View.VISIBLE, plain.mLlTop.getVisibility());
        assertEquals("手机内存/A", plain.mTvPath.getText().toString());
        click(row(plain, "inside.txt"));
        // Tapping a file inside the folder opens a dialog, and cancelling it must leave the folder
        // view in place so that the up button has something to leave.
        clickInDialog("取消");
        click(plain.getView().findViewById(R.id.tv_back_up));
        assertEquals("up from A after a file tap", java.util.Arrays.asList("A", "a.jpg", "b.txt"), names(plain));
        assertEquals(View.GONE, plain.mLlTop.getVisibility());

        click(row(plain, "b.txt"));
        assertTrue(latestDialog() instanceof HintDialog);
        assertEquals("确定要加密该文件?", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
        clickInDialog("加密");
        // Encryption moves the file under the cache path with the same name, so it disappears from
        // storage and from the plain list.
        File encrypted = new File(FileEncryptHelper.getFileCachePath(), "b.txt");
        assertTrue(encrypted.exists());
        assertFalse(new File(phone, "b.txt").exists());
        assertEquals(java.util.Arrays.asList("A", "a.jpg"), names(plain));
        assertEquals("加密成功", latestToast());
        FileEncryptFragment hidden = showHidden(pages);
        assertEquals(java.util.Arrays.asList("b.txt"), names(hidden));

        // The row's action button decrypts at once with no confirmation. It writes the original
        // bytes back to the old place and removes the cached copy.
        click(row(hidden, "b.txt").findViewById(R.id.tv_action));
        assertEquals("解密成功", latestToast());
        assertEquals("secret", new String(Files.readAllBytes(new File(phone, "b.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(encrypted.exists());
        assertEquals(View.VISIBLE, hidden.mEmptyView.getVisibility());
        assertEquals("暂无已加密文件", hidden.mEmptyView.getText().toString());
        assertEquals(java.util.Arrays.asList("A", "a.jpg", "b.txt"), names(plain));
    }

    @Test
    public void theLockButtonEncryptsWithoutAsking_anEmptyFolderSaysSo_anUnlockThatCannotCopyKeepsTheFile() throws Exception {
        grantStorage();
        List<FileEncryptFragment> pages = openEncryptTab();
        FileEncryptFragment plain = pages.get(0);
        click(row(plain, "A"));
        // Unlike a tap on the row itself, the action button encrypts without a dialog. Folder A is
        // then empty, so the empty view takes the list's place.
        click(row(plain, "inside.txt").findViewById(R.id.tv_action));
        File encrypted = new File(FileEncryptHelper.getFileCachePath(), "inside.txt");
        assertTrue(encrypted.exists());
        assertEquals(View.VISIBLE, plain.mEmptyView.getVisibility());
        assertEquals("暂无文件", plain.mEmptyView.getText().toString());

        // A plain file now stands at the name of folder A, so inside.txt cannot be written back to
        // A/inside.txt. The decrypt must fail and keep the encrypted copy.
        new File(phone, "A").delete();
        Files.write(new File(phone, "A").toPath(), new byte[]{7});
        click(row(showHidden(pages), "inside.txt").findViewById(R.id.tv_action));
        assertEquals("a file stands where folder A was", "解密失败", latestToast());
        assertTrue(encrypted.exists());
    }

    @Test
    public void aDecryptWithNoRecordFailsAndLeavesTheFile() throws Exception {
        grantStorage();
        // A file put straight into the cache path has no record of where it came from. Decrypting
        // it fails, and it stays listed as the page's one row.
        File orphan = new File(FileEncryptHelper.getFileCachePath(), "orphan.txt");
        orphan.getParentFile().mkdirs();
        Files.write(orphan.toPath(), new byte[]{9});
        FileEncryptFragment hidden = showHidden(openEncryptTab());
        click(row(hidden, "orphan.txt").findViewById(R.id.tv_action));
        assertEquals("解密失败", latestToast());
        assertTrue(orphan.exists());
        assertEquals(1, names(hidden).size());
    }

    @Test
    public void withoutStorageTheFailurePanelAsksForItAndTheListLoadsOnceGranted() throws Exception {
        FileEncryptFragment plain = openEncryptTab().get(0);
        assertEquals(View.VISIBLE, plain.mrlFailView.getVisibility());
        assertEquals(View.GONE, plain.mllSucView.getVisibility());
        click(plain.getView().findViewById(R.id.btn_apply_right));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        grantStorage();
        // A new int array is all zeros, and zero equals PERMISSION_GRANTED, so every requested
        // permission is reported as granted, matching the grant made just above.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
        assertEquals(View.VISIBLE, plain.mllSucView.getVisibility());
        assertEquals(java.util.Arrays.asList("A", "a.jpg", "b.txt"), names(plain));
    }
}
