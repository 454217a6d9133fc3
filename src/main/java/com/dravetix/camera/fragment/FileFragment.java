/*
 * Lists video files gathered by LocalVideoFinder once storage access is granted, and opens a
 * tapped file with OpenFileUtils. On every resume the page switches between a success view and a
 * permission-request view, because the permission can change while the page is in the background.
 * The list is built in onLazyLoad, which BaseFragment runs the first time the page is shown. It is
 * built again after the user grants storage access through the button.
 */
package com.dravetix.camera.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.AskPermissionUtil;
import com.dravetix.camera.R;
import com.dravetix.camera.adapter.FileExplorerAdapter;
import com.dravetix.camera.base.BaseFragment;
import com.dravetix.camera.interfaces.FileExplorerCallBack;
import com.dravetix.camera.utils.LocalVideoFinder;
import com.dravetix.camera.utils.OpenFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The 隐私 tab: the private videos that WeChat, QQ and Taobao keep on storage. A tap opens a video
 * in the viewer for its type.
 */
public class FileFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private View mSucView;
    private View mFailView;

    public FileFragment() {
        super(R.layout.fragment_file_encrypt);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmptyView = view.findViewById(R.id.empty_view);
        mSucView = view.findViewById(R.id.ll_suc_view);
        mFailView = view.findViewById(R.id.rl_fail_view);
        // Asks for storage permission. On grant, the views switch and the list is loaded by
        // calling onLazyLoad directly, since BaseFragment's lazy load runs only once and may
        // already have returned without permission.
        view.findViewById(R.id.btn_apply_right).setOnClickListener(v ->
                AskPermissionUtil.askPermission(getActivity(), AskPermissionUtil.storagePermissions, new AskPermissionUtil.DefFullCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        refreshViews();
                        onLazyLoad();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, which may already have triggered onLazyLoad.
        refreshViews();
    }

    private void refreshViews() {
        boolean granted = AppUtils.hasACachePermission(getActivity());
        mSucView.setVisibility(granted ? View.VISIBLE : View.GONE);
        mFailView.setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onLazyLoad() {
        // Without permission nothing loads, yet BaseFragment still counts its lazy load as done,
        // so only the grant callback loads the list later.
        if (!AppUtils.hasACachePermission(getActivity())) {
            return;
        }
        List<File> videos = new ArrayList<>();
        videos.addAll(LocalVideoFinder.findWXVideo());
        videos.addAll(LocalVideoFinder.findQQVideo());
        videos.addAll(LocalVideoFinder.findTaobaoVideo());
        mEmptyView.setText("暂无隐私视频");
        mEmptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        // Type 0 shows no lock or unlock button, so the two action callbacks stay empty.
        mRecyclerView.setAdapter(new FileExplorerAdapter(0, videos, getActivity(), new FileExplorerCallBack() {
            @Override
            public void onItemClick(File file, int position) {
                // toLowerCase here uses the device's default locale, unlike the adapter's
                // Locale.ROOT.
                OpenFileUtils.openFile(file.getAbsolutePath(), FileUtils.getFileExtension(file).toLowerCase());
            }

            @Override
            public void onLockClick(File file, int position) {
            }

            @Override
            public void onUnLockClick(File file, int position) {
            }
        }));
    }
}
