/*
 * Hosts a bottom navigation bar whose four tabs each pair an icon, a title and a page fragment
 * held in miAry, and shows one page at a time in frag_container. initView calls initTab, which
 * builds the items, removes pages restored into the container, sets the tab listener and only then
 * selects tab 0, so the first page is shown through the same changeFrag path as later taps. Each
 * page is added on its first selection and after that only hidden or shown, with contentPages and
 * prePage tracking what is in the container. Back from any other tab returns to tab 0 before the
 * activity closes.
 */
package com.dravetix.camera.activity;

import android.app.ui.FeedbackService;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.android.core.XSEUtils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.LogUtils;
import com.nil.sdk.ui.aid.BNItem;
import com.patch.oldmanmodel.APPMode;
import com.dravetix.camera.R;
import com.dravetix.camera.application.ExitApplication;
import com.dravetix.camera.base.BaseActivity;
import com.dravetix.camera.fragment.AboutFragment;
import com.dravetix.camera.fragment.EncryptFragment;
import com.dravetix.camera.fragment.FileFragment;
import com.dravetix.camera.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    public MainActivity() {
        super(R.layout.activity_main);
    }

    /**
     * One item per tab; the list index is the bar position and the contentPages index, so all
     * three must stay in the same order.
     */
    List<BNItem> miAry;

    @Override
    protected void initView() {
        // Hands this activity to ExitApplication's addActivity before the tabs are built.
        ExitApplication.getInstance().addActivity(this);
        initTab();
    }

    private void initTab() {
        miAry = new ArrayList<>();
        
        // When APPMode.isOldManMode() is true, every tab uses the xvx_icon_transparent drawable
        // instead of its own icon, and the title stays the same.
        miAry.add(new BNItem(APPMode.isOldManMode()?R.drawable.xvx_icon_transparent:R.mipmap.home_normal, "首页", new HomeFragment()));
        miAry.add(new BNItem(APPMode.isOldManMode()?R.drawable.xvx_icon_transparent:R.mipmap.encrypt_normal, "加密", new EncryptFragment()));
        miAry.add(new BNItem(APPMode.isOldManMode()?R.drawable.xvx_icon_transparent:R.mipmap.bottom_icon_yinsi, "隐私", new FileFragment()));
        miAry.add(new BNItem(APPMode.isOldManMode()?R.drawable.xvx_icon_transparent:R.mipmap.mine_normal, "我的", new AboutFragment()));

        for (BNItem item : miAry) {
            // Items are added in list order, so positions run 0 to 3 as Home, Encrypt, File,
            // About.
            bottomNavigationBar.addItem(new BottomNavigationItem(item.id, item.title));
        }

        // Same length as miAry; a null entry means that page has not been added to the container
        // yet.
        contentPages = new Fragment[miAry.size()];
        // Pages that a recreate restored into the container are removed, since each tab adds its
        // new page on first use; kept, they would show over it.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.frag_container) restored.remove(page);
        }
        // commitNow runs the removal at once, before selectTab(0) below adds the first page, so
        // the two transactions cannot reorder.
        restored.commitNow();


        // initialise has to follow the addItem calls, since the bar builds its tabs from the items
        // already added.
        bottomNavigationBar.initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                changeFrag(position);
                setTitle(miAry.get(position).title);
            } 

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabUnselected(int position) {

            }
        });
        // Called after the listener is set so this first selection reaches changeFrag and
        // setTitle.
        selectTab(0);

        LogUtils.dTag(TAG, TAG + XSEUtils.decode("kpdCJ24ovHYuzR7CdiqAXqBlDV%2B%2BwSJI1dkn7XMr%2B976hHqfVw%3D"));
        FeedbackService.addNotification();
    }

    public void selectTab(int index) {
        bottomNavigationBar.selectTab(index);
    }

    /**
     * Filled lazily by changeFrag from miAry's fragments.
     */
    Fragment[] contentPages;


    /**
     * The page now visible, hidden by the next changeFrag; null only before the first change.
     */
    private Fragment prePage;


    /**
     * Example: selecting 0 adds Home; selecting 2 hides Home and adds File; selecting 0 again
     * hides File and shows Home without adding it twice. Reselecting the current tab does nothing,
     * because onTabReselected is empty.
     */
    private void changeFrag(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (null != prePage) {
            transaction.hide(prePage);
        }
        if (contentPages[index] == null) {
            contentPages[index] = miAry.get(index).fragment;
            transaction.add(R.id.frag_container, contentPages[index]);
        } else {
            transaction.show(contentPages[index]);
        }
        prePage = contentPages[index];
        // Allows the switch even after state has been saved; a lost change is covered because
        // initTab removes restored pages on recreate.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        // Only tab 0 lets the normal back handling run; from tabs 1 to 3 back just selects tab 0.
        if (bottomNavigationBar.getCurrentSelectedPosition() == 0) {
            super.onBackPressed();
        } else {
            selectTab(0);
        }
    }

    
}
