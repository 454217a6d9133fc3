/*
 * Shows two file lists, unencrypted and encrypted, as pages of a ViewPager under a segmented tab
 * bar. Each page is a FileEncryptFragment told its role through a "type" argument. initViews
 * builds the page list first because the pager adapter takes that list. It then wires the pager
 * and the tabs so that a swipe selects the tab and a tab tap moves the pager.
 */
package com.dravetix.camera.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravetix.camera.R;
import com.dravetix.camera.adapter.TabAdapter;
import com.dravetix.camera.base.BaseFragment;
import com.dravetix.camera.utils.Annotation;

import java.util.ArrayList;
import java.util.Arrays;

public class EncryptFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Its length sets how many pages initFragments creates. The same strings, in the same order,
     * label both the adapter pages and the tabs.
     */
    private String[] mTitleDataArr = new String[]{"未加密", "已加密"};
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    public EncryptFragment() {
        super(R.layout.fragment_encrypt);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        initFragments();
        initViewPager();
        initTabLayout();
    }

    private void initFragments() {
        // Index i pairs the i-th title with the i-th type, so this array must keep the same order
        // as mTitleDataArr and be at least as long.
        int[] types = new int[]{Annotation.TYPE_FRAGMENT_UNENCRYPT, Annotation.TYPE_FRAGMENT_ENCRYPT};    // 1 未加密 2 已加密
        for (int i = 0; i < mTitleDataArr.length; i++) {
            FileEncryptFragment fragment = new FileEncryptFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", types[i]);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    private void initViewPager() {
        // With two pages, a limit of two keeps both page fragments alive instead of recreating one
        // when it goes offscreen.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new TabAdapter(getChildFragmentManager(),
                mFragments, new ArrayList<>(Arrays.asList(mTitleDataArr))));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabLayout() {
        mTabLayout.setTabData(mTitleDataArr);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the first page, the unencrypted list.
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // The back arrow hands the back press to the hosting activity.
        if (view.getId() == R.id.ivBack) {
            requireActivity().onBackPressed();
        }
    }

}
