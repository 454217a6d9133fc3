/*
 * Popup menu of three items placed near an anchor view. Each tap closes the popup and reports an
 * int code to an optional OnItemListener: 0 for tvEncrypt, 1 for tvPrivacy and 2 for tv110. show
 * gets the position from PopupWindowUtil.calculatePopWindowPos and shows nothing while the given
 * activity is finishing.
 */
package com.dravetix.camera.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravetix.camera.R;
import com.dravetix.camera.utils.PopupWindowUtil;
import com.dravetix.camera.utils.ScreenUtils;

public class MenuPopWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public MenuPopWindow(Context context) {
        super(context);
        mPopView = LayoutInflater.from(context).inflate(
                R.layout.pop_menu, null);

        setContentView(mPopView);
        // Fixed width of 150 dp, converted to pixels by ScreenUtils.dip2px; the height follows the
        // content.
        setWidth((int) ScreenUtils.dip2px(150.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setElevation(10);
        setBackgroundDrawable(null);

        mPopView.findViewById(R.id.tv110).setOnClickListener(this);
        mPopView.findViewById(R.id.tvPrivacy).setOnClickListener(this);
        mPopView.findViewById(R.id.tvEncrypt).setOnClickListener(this);
    }

    public void show(Activity activity, View anchorView) {
        // For a finishing activity the call returns without computing a position or showing
        // anything.
        if (activity.isFinishing())
            return;
        int[] position = PopupWindowUtil.calculatePopWindowPos(anchorView, mPopView);
        // The computed x is moved 30 px to the left, and y is used as returned.
        position[0] = position[0] - 30;
        // With no anchor, the popup's own content view is passed as the parent view to
        // showAtLocation.
        if (anchorView != null) {
            showAtLocation(anchorView, Gravity.TOP | Gravity.START, position[0], position[1]);
        } else {
            showAtLocation(getContentView(), Gravity.TOP | Gravity.START, position[0], position[1]);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before dispatch, so the popup closes even when no listener is set or the id
        // matches no case.
        dismiss();
        switch (v.getId()) {
            case R.id.tv110:
                if (onItemListener != null) {
                    onItemListener.onItem(2);
                }
                break;
            case R.id.tvEncrypt:
                if (onItemListener != null) {
                    onItemListener.onItem(0);
                }
                break;
            case R.id.tvPrivacy:
                if (onItemListener != null) {
                    onItemListener.onItem(1);
                }
                break;

        }
    }

    public interface OnItemListener {
        /**
         * @param type 0 encrypt, 1 privacy, 2 tv110
         */
        void onItem(int type);
    }
}
