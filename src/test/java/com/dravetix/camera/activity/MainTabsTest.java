package com.dravetix.camera.activity;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;

import com.dravetix.camera.R;
import com.dravetix.camera.fragment.AboutFragment;
import com.dravetix.camera.fragment.EncryptFragment;
import com.dravetix.camera.fragment.FileFragment;
import com.dravetix.camera.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsPage_backReturnsToTheFirstTabThenLeaves() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals(4, main.bottomNavigationBar.getChildCount() > 0 ? main.miAry.size() : 0);
        String[] titles = {"首页", "加密", "隐私", "我的"};
        Class<?>[] pages = {HomeFragment.class, EncryptFragment.class, FileFragment.class, AboutFragment.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], main.miAry.get(i).title);
            main.selectTab(i);
            idle();
            assertEquals(pages[i], shown(main).getClass());
            assertEquals(titles[i], main.getTitle().toString());
            assertNotNull(shown(main).getView());
        }
        assertEquals(R.mipmap.home_normal, main.miAry.get(0).id);

        main.onBackPressed();
        idle();
        assertEquals(HomeFragment.class, shown(main).getClass());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
