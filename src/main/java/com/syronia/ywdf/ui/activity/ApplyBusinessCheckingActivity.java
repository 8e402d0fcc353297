/*
 * Shows a fixed screen carrying the business-user application title, and its only action is back,
 * which finishes the activity. ButterKnife.bind in onCreate fills rl_back and tv_title and wires
 * onClickBack through ApplyBusinessCheckingActivity_ViewBinding, and onDestroy releases that
 * binding.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;

public class ApplyBusinessCheckingActivity extends Activity {
    //------------------------------声明布局控件--------------------------------------------------
    //绑定Unbinder
    private Unbinder unbinder=null;
    //返回
    @BindView(R.id.rl_back)
    RelativeLayout rl_back=null;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title=null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_business_checking);
        //将当前活动添加到缓存集合中
        CacheActivity.addActivity(this);
        //Unbinder
        unbinder = ButterKnife.bind(this);
        // tv_title is null until the bind call above fills it, so this line must come after it.
        tv_title.setText("企业用户申请");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑Unbinder
        unbinder.unbind();
    }

    //==============================================响应函数======================================
    //返回
    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }
}
