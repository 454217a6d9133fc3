/*
 * Robolectric tests of the main screen's four tabs. Each tab shows its own fragment and title, and
 * back returns to the first tab before the screen finishes. A recreated screen shows only one page
 * in the container, and turning on care mode from the settings swaps the tab icons.
 */
package com.dravetix.camera.activity;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.patch.oldmanmodel.APPMode;
import com.patch.oldmanmodel.OldManModeActivity;

import com.dravetix.camera.R;
import com.dravetix.camera.fragment.AboutFragment;
import com.dravetix.camera.fragment.EncryptFragment;
import com.dravetix.camera.fragment.FileFragment;
import com.dravetix.camera.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Returns the first fragment that is added and not hidden, in the fragment manager's order, or
     * null when there is none.
     */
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
        // miAry holds the tab items; each has a title and an icon id.
        assertEquals(4, main.miAry.size());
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
        // Outside care mode the first tab keeps its normal icon; the last test checks the
        // care-mode case.
        assertEquals(R.mipmap.home_normal, main.miAry.get(0).id);

        // From the last tab, the first back press returns to the home tab without finishing, and
        // the second one finishes.
        main.onBackPressed();
        idle();
        assertEquals(HomeFragment.class, shown(main).getClass());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsOnlyTheFirstTabsPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectTab(2);
        idle();
        // After recreate the fragment manager restores the fragments it held, so the count checks
        // that exactly one fragment in frag_container is visible and that it is the home page, not
        // the tab 2 page selected before.
        controller.recreate();
        idle();
        int shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frag_container) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertEquals(HomeFragment.class, shown(controller.get()).getClass());
    }

    @Test
    public void careModeFromTheSettingsGivesTheTabsTheTransparentIcon() throws Exception {
        AboutSettingActivity settings = Robolectric.setupActivity(AboutSettingActivity.class);
        click(settings.findViewById(R.id.item_care));
        OldManModeActivity care = launch(nextStarted());
        // Care mode starts off, so the switch change below is what turns it on.
        assertFalse(APPMode.isOldManMode());
        // The switch is found by following the first child at each level of the content view.
        firstSwitch(care.findViewById(android.R.id.content)).setChecked(true);
        assertTrue(APPMode.isOldManMode());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.xvx_icon_transparent, main.miAry.get(i).id);
        }
    }

    private static Switch firstSwitch(View view) {
        if (view instanceof Switch) {
            return (Switch) view;
        }
        // Follows only child 0 at each level; reaching a plain view that is not a Switch makes the
        // cast fail.
        return firstSwitch(((ViewGroup) view).getChildAt(0));
    }
}
