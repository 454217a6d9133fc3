package com.dravetix.camera.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravetix.camera.dialog.HintDialog;
import com.dravetix.camera.interfaces.OnClickCallBack;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Inflates the layout given to the constructor and binds it with ButterKnife. onLazyLoad runs
 * once, the first time the page is shown: as the current page of a ViewPager, or as a tab that is
 * not hidden. mDisposables are disposed together with the view.
 */
public abstract class BaseFragment extends Fragment {
    private final int mLayoutId;
    private Unbinder mUnbinder;
    private boolean mLoaded;
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseFragment(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutId, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        return view;
    }

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!mLoaded && getView() != null && isResumed() && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
        mUnbinder.unbind();
    }

    protected String getS(int resId) {
        return getString(resId);
    }

    /**
     * A dialog with an optional title, the content and two buttons; each button runs its callback
     * (which may be null) and closes the dialog.
     */
    protected void popup(String title, String content, String leftText, OnClickCallBack left, String rightText, OnClickCallBack right) {
        HintDialog dialog = new HintDialog(requireActivity());
        if (!TextUtils.isEmpty(title)) {
            dialog.showTitle(title);
        }
        dialog.setContent(content);
        dialog.showLeftBtn(leftText, left);
        dialog.showRightBtn(rightText, right);
        dialog.show();
    }
}
