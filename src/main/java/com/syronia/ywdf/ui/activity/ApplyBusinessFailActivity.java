/*
 * Fetches the user's business application record when the screen opens and keeps it so it can be
 * handed to ApplyBusinessActivity. onCreate binds views, reads the cached user id and calls
 * getData, which sends the query through the inherited mvpPresenter. Results come back through
 * getApplyCompanyInfoSuccess or getDataFail on this view. onClickButton forwards the stored record
 * as the serializable extra "data".
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.applyCompany.DataApplyCompany;
import com.syronia.ywdf.mvp.model.applyCompany.HttpResultApplyCompany;
import com.syronia.ywdf.mvp.presenter.ApplyCompanyPresenter;
import com.syronia.ywdf.mvp.view.ApplyCompanyView;

import java.util.HashMap;
import java.util.Map;

public class ApplyBusinessFailActivity extends MvpActivity<ApplyCompanyPresenter> implements ApplyCompanyView {
    //------------------------------声明布局控件--------------------------------------------------
    //绑定Unbinder
    private Unbinder unbinder=null;
    //返回
    @BindView(R.id.rl_back)
    RelativeLayout rl_back=null;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title=null;
    //失败原因
    @BindView(R.id.tv_reason)
    TextView tv_reason=null;

    //===============================================================================================
    //缓存的用户id
    private String userId=null;
    /**
     * Filled from the query response. It stays null until a response with a non-null model
     * arrives.
     */
    private DataApplyCompany data=null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_business_fail);
        //将当前活动添加到缓存集合中
        CacheActivity.addActivity(this);
        //Unbinder
        unbinder = ButterKnife.bind(this);
        //设置标题
        tv_title.setText("企业用户申请");
        //获取缓存用户id
        userId=sharedPreferencesManager.getString("user_info_id");
        //根据id查询企业申请信息
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑Unbinder
        unbinder.unbind();
    }

    //==============================================响应函数======================================
    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }
    @OnClick(R.id.button)
    public void onClickButton(View view){
        // If the button is tapped before the response arrives, data is still null, and the "data"
        // extra carries null.
        Intent intent = new Intent(this, ApplyBusinessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //=============================================================================================
    //查询企业申请信息
    private void getData(){
        // Sends the client type "android", application "1" and the user id read from preferences
        // key "user_info_id". ApplyBusinessSuccessActivity sends the same three keys.
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type","android");
        params.put("application","1");
        params.put("user_id",userId);
        mvpPresenter.getApplyCompanyInfo(params);
    }


    //===============================================================================================
    @Override
    protected ApplyCompanyPresenter createPresenter() {
        // The presenter receives this activity, which implements ApplyCompanyView, so results can
        // be reported back through its callbacks.
        return new ApplyCompanyPresenter(this);
    }
    @Override
    public void getApplyCompanyInfoSuccess(HttpResultApplyCompany model) {
        // data is stored before the code is checked, so it holds whatever the response carries,
        // whatever the code. A code of -401 shows the message and calls the inherited getToken.
        // Any other non-zero code only shows the message.
        if(model!=null)
            data=model.getData();
        //返回状态
        if (model.getCode() == 0) {

        }else {
            //token过期
            if (model.getCode()==-401){
                //提示框提示
                toastShow(model.getMsg());
                //重新获取token
                getToken();
            }else {
                //提示错误信息
                toastShow(model.getMsg());
            }
        }
    }
    //请求数据失败
    @Override
    public void getDataFail(String msg) {
        //提示内容
        toastShow(msg);
    }
}
