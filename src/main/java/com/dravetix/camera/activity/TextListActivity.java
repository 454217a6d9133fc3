/*
 * Shows four help entries in a vertical RecyclerView, each row with a title, a content text and an
 * arrow. Tapping the arrow shows or hides the content and turns the arrow. onCreate sets the
 * layout, binds the views, builds the list in init and then gives that list to TextAdapter, so
 * init must run before the adapter is created.
 */
package com.dravetix.camera.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.dravetix.camera.R;
import com.dravetix.camera.entity.TextListBean;

import java.util.ArrayList;
import java.util.List;

public class TextListActivity extends BaseAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    List<TextListBean> list;
    TextAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_list);

        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#eeeeee"));
        // Binding must follow setContentView, because rv is looked up in that layout.
        ButterKnife.bind(this);
        setDisplayHomeAsUpEnabled(true);

        init();
        adapter = new TextAdapter(R.layout.item_text_show, list);

        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

    }

    /**
     * Titles are fixed strings and the bodies come from string resources tip1 to tip4, in display
     * order.
     */
    private void init() {
        list = new ArrayList<>();
        list.add(new TextListBean("检测到可疑头像怎么办?", getString(R.string.tip1)));
        list.add(new TextListBean("有哪些方法可疑辅助寻找超微型摄像头?", getString(R.string.tip2)));
        list.add(new TextListBean("房间内有哪些物品中可能存在超微型摄像头?", getString(R.string.tip3)));
        list.add(new TextListBean("常见的超微型摄像头原理及类型.", getString(R.string.tip4)));
    }


    /**
     * Fills one row per TextListBean; the arrow's tag holds that row's open state.
     */
    public class TextAdapter extends BaseQuickAdapter<TextListBean, BaseViewHolder> {

        public TextAdapter(int layoutResId, List<TextListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TextListBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            final TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            final View view = helper.getView(R.id.iv_arrow);
            // tag -1: collapsed, 0: expanded
            view.setTag(-1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tag -1 becomes 0, the arrow turns to 180 and the content shows; the
                    // next tap sets -1, rotation 0, and the content is GONE.
                    int flag = (int) view.getTag();
                    view.setTag(flag == -1 ? 0 : -1);
                    view.setRotation(flag == -1 ? 180 : 0);
                    tvContent.setVisibility(flag == -1 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }


}
