/*
 * Lists files in one of two modes, chosen by the "type" argument. The unencrypted mode browses
 * external storage and encrypts a chosen file; the encrypted mode lists the folder from
 * FileEncryptHelper.getFileCachePath() and decrypts a chosen file. onLazyLoad picks the starting
 * folder, and getDirectory sorts, filters and shows its entries, wiring adapter callbacks that
 * open folders or call doEncrypt and doUnEncrypt. Encryption saves the original path in ACache
 * under an MD5 of the encrypted name, and decryption looks that entry up to restore the file.
 * After either action an UpdateFileExplorerEvent makes the other mode's page reload.
 */
package com.dravetix.camera.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.AskPermissionUtil;
import com.nil.sdk.utils.MyMD5Util;
import com.dravetix.camera.R;
import com.dravetix.camera.adapter.FileExplorerAdapter;
import com.dravetix.camera.base.BaseFragment;
import com.dravetix.camera.entity.EntryptEntity;
import com.dravetix.camera.entity.event.UpdateFileExplorerEvent;
import com.dravetix.camera.helper.FileEncryptHelper;
import com.dravetix.camera.interfaces.FileExplorerCallBack;
import com.dravetix.camera.interfaces.OnClickCallBack;
import com.dravetix.camera.utils.Annotation;
import com.dravetix.camera.utils.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileEncryptFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.ll_suc_view)
    LinearLayout mllSucView;
    @BindView(R.id.rl_fail_view)
    RelativeLayout mrlFailView;
    @BindView(R.id.empty_view)
    TextView mEmptyView;

    private String mRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * Folder reached by navigation; set when a folder is opened and moved to its parent by the
     * no-argument onViewClicked.
     */
    private String mCurrentPath = mRoot;
    private int mType;

    public FileEncryptFragment() {
        super(R.layout.fragment_file_encrypt);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }

        // Each event carries the type of the page that posted it. A page ignores its own events,
        // because it already removed the item in place; the other page reloads from its starting
        // folder.
        mDisposables.add(RxBus.getDefault().toObservable(UpdateFileExplorerEvent.class).subscribe(pt -> {
            if (mType != pt.getType()) {
                onLazyLoad();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks storage permission on every resume, so the panes follow a permission change
        // made while the page was away.
        refreshViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshViews();
        }
    }

    public void refreshViews() {
        // Shows the list pane only when the permission check passes, and the failure pane
        // otherwise.
        if (AppUtils.hasACachePermission(getActivity())) {
            mllSucView.setVisibility(View.VISIBLE);
            mrlFailView.setVisibility(View.GONE);
        } else {
            mllSucView.setVisibility(View.GONE);
            mrlFailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLazyLoad() {

        if (AppUtils.hasACachePermission(getActivity())) {
            if (mType == Annotation.TYPE_FRAGMENT_UNENCRYPT) {
                getDirectory(mRoot);
            } else if (mType == Annotation.TYPE_FRAGMENT_ENCRYPT) {
                getDirectory(FileEncryptHelper.getFileCachePath());
            }
        }
    }

    private void getDirectory(String path) {

        try {
            // The path bar is hidden at either starting folder.
            if (TextUtils.equals(path, mRoot) || TextUtils.equals(path, FileEncryptHelper.getFileCachePath())) {
                mLlTop.setVisibility(View.GONE);
            } else {
                // Shows the path with the storage root replaced by a label. For example, with root
                // /sdcard the folder /sdcard/DCIM appears as 手机内存/DCIM.
                mTvPath.setText(path.replace(mRoot, "手机内存"));
                mLlTop.setVisibility(View.VISIBLE);
            }
            File[] listed = new File(path).listFiles();
            // A folder that can't be listed, such as the encrypted folder before its first file,
            // shows as empty.
            final File[] files = listed == null ? new File[0] : listed;
            // Sorting happens before filtering, so filesList keeps folders first, then names in
            // case-insensitive order.
            sortFilesByDirectory(files);

            ArrayList<File> filesList = new ArrayList<>();
            // Only folders whose names start with a dot are skipped; dot-named files still appear.
            for (File file : files) {
                String fileName = file.getName();
                // 过滤隐藏目录
                if (file.isDirectory() && fileName.startsWith(".")) {
                    continue;
                }
                filesList.add(file);
            }

            if (filesList.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setText(mType == Annotation.TYPE_FRAGMENT_UNENCRYPT ? "暂无文件" : "暂无已加密文件");
                mRecyclerView.setVisibility(View.GONE);

            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            // A new adapter is created for each listing, so the positions passed to the callbacks
            // index the filesList of the folder shown.
            mRecyclerView.setAdapter(new FileExplorerAdapter(mType, filesList, getActivity(), new FileExplorerCallBack() {
                @Override
                public void onItemClick(File file, int position) {
                    // Tapping a readable folder opens it; an unreadable one only shows a toast.
                    if (file.isDirectory()) {
                        if (file.canRead()) {
                            mCurrentPath = file.getAbsolutePath();
                            getDirectory(mCurrentPath);
                        } else {
                            ToastUtils.showShort("[" + file.getName() + "] folder can't be read!");
                        }
                    } else {
                        // Tapping a file asks for confirmation first. The confirm button encrypts
                        // in unencrypted mode and decrypts otherwise.
                        popup("", mType == Annotation.TYPE_FRAGMENT_UNENCRYPT ? "确定要加密该文件?" : "确定要解密该文件?", "取消", null, mType == Annotation.TYPE_FRAGMENT_UNENCRYPT ? "加密" : "解密", new OnClickCallBack() {
                            @Override
                            public void onClick(View view) {
                                if (mType == Annotation.TYPE_FRAGMENT_UNENCRYPT) {
                                    doEncrypt(file, position);
                                } else {
                                    doUnEncrypt(file, position);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onLockClick(File file, int position) {
                    doEncrypt(file, position);
                }

                @Override
                public void onUnLockClick(File file, int position) {
                    doUnEncrypt(file, position);
                }
            }));

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doEncrypt(File file, int position) {
        // The cache entry is written only after EncryptFile reports success. Its key hashes the
        // name getEncryptFileName gives this file, which must match the file's name in the
        // encrypted folder, because doUnEncrypt hashes that displayed name.
        if (FileEncryptHelper.EncryptFile(file)) {
            String md5key = MyMD5Util.getMD5ByString(FileEncryptHelper.getEncryptFileName(file.getName()));
            EntryptEntity entryptEntity = new EntryptEntity(file.getAbsolutePath(), file.getName());
            ACacheUtils.setCacheObject(md5key, entryptEntity);

            FileExplorerAdapter adapter = (FileExplorerAdapter) mRecyclerView.getAdapter();
            if (adapter != null) {
                // Removes by position rather than by file, so position must still point at this
                // file in the adapter's list.
                adapter.getFiles().remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.getFiles().size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mType == Annotation.TYPE_FRAGMENT_UNENCRYPT ? "暂无文件" : "暂无已加密文件");
                    mRecyclerView.setVisibility(View.GONE);

                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
            // Posted with this page's type, so only the other page reloads.
            RxBus.getDefault().post(new UpdateFileExplorerEvent(mType));
            ToastUtils.showShort("加密成功");

        } else {
            ToastUtils.showShort("加密失败");
        }
    }

    private void doUnEncrypt(File file, int position) {
        String md5key = MyMD5Util.getMD5ByString(file.getName());
        // Looks up the original path that doEncrypt saved under the MD5 of this file's name. With
        // no entry, the decrypt is not attempted and the failure toast shows.
        EntryptEntity entryptEntity = (EntryptEntity) ACacheUtils.getCacheObject(md5key);
        if (entryptEntity != null && FileEncryptHelper.UnEncryptFile(file, entryptEntity.getFilePath())) {
            // The entry is dropped only after a successful restore, so a failed decrypt can be
            // retried.
            ACacheUtils.removeObject(md5key);
            FileExplorerAdapter adapter = (FileExplorerAdapter) mRecyclerView.getAdapter();

            if (adapter != null) {
                adapter.getFiles().remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.getFiles().size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mType == Annotation.TYPE_FRAGMENT_UNENCRYPT ? "暂无文件" : "暂无已加密文件");
                    mRecyclerView.setVisibility(View.GONE);

                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
            RxBus.getDefault().post(new UpdateFileExplorerEvent(mType));
            ToastUtils.showShort("解密成功");

        } else {
            ToastUtils.showShort("解密失败");
        }
    }

    /**
     * 将目录排在前面
     *
     * @param files 原始文件
     */
    private void sortFilesByDirectory(File[] files) {
        // Folders come before files, then names in case-insensitive order. For example, a.txt,
        // Music, b.txt, DCIM sorts to DCIM, Music, a.txt, b.txt.
        Arrays.sort(files, (o1, o2) -> {
            if (o1.isDirectory() && o2.isFile()) {
                return -1;
            }

            if (o1.isFile() && o2.isDirectory()) {
                return 1;
            }

            return o1.getName().compareToIgnoreCase(o2.getName());
        });
    }

    /**
     * Goes up one folder from mCurrentPath, for example from root/DCIM/Camera to root/DCIM, and
     * does nothing once mCurrentPath equals mRoot.
     */
    @OnClick({2131296927})
    public void onViewClicked() {
        if (mCurrentPath != null && !mCurrentPath.equals(mRoot)) {
            File file = new File(mCurrentPath);
            mCurrentPath = file.getParent();
            getDirectory(mCurrentPath);
        }
    }

    @OnClick({R.id.btn_apply_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_apply_right) {
            // Asks for the storage permissions; only when they are granted does it switch back to
            // the list pane and load the starting folder.
            AskPermissionUtil.askPermission(getActivity(), AskPermissionUtil.storagePermissions, new AskPermissionUtil.DefFullCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    refreshViews();
                    onLazyLoad();
                }
            });
        }
    }

}
