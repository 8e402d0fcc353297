/*
 * Fetches the user's business application record on start and displays its company name, contact,
 * phone and credit code in read-only text views. onCreate binds views, reads the cached user id
 * and calls getData, which goes through the inherited mvpPresenter. The presenter's result arrives
 * in getApplyCompanyInfoSuccess or getDataFail. Nothing is written back: the back button only
 * finishes the activity.
 */
package com.syronia.ywdf.ui.activity;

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

public class ApplyBusinessSuccessActivity extends MvpActivity<ApplyCompanyPresenter> implements ApplyCompanyView {
    //------------------------------声明布局控件--------------------------------------------------
    //绑定Unbinder
    private Unbinder unbinder=null;
    //返回
    @BindView(R.id.rl_back)
    RelativeLayout rl_back=null;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title=null;
    //企业名称
    @BindView(R.id.tv_company)
    TextView tv_company=null;
    //联系人
    @BindView(R.id.tv_contact)
    TextView tv_contact=null;
    //注册电话
    @BindView(R.id.tv_tel)
    TextView tv_tel=null;
    //统一社会信用代码
    @BindView(R.id.tv_creditCode)
    TextView tv_creditCode=null;

    //===============================================================================================
    //缓存的用户id
    private String userId=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in the decor view.
        setContentView(R.layout.activity_apply_business_success);
        //将当前活动添加到缓存集合中
        CacheActivity.addActivity(this);
        //Unbinder
        unbinder = ButterKnife.bind(this);
        //设置标题
        tv_title.setText("企业用户申请");
        //获取缓存用户id
        userId=sharedPreferencesManager.getString("user_info_id");
        //根据id查询企业数据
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

    //=============================================================================================
    //查询企业信息内容
    private void getData(){
        // Uses the same request keys as ApplyBusinessFailActivity: client type, application "1"
        // and the user id from preferences key "user_info_id".
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type","android");
        params.put("application","1");
        params.put("user_id",userId);
        mvpPresenter.getApplyCompanyInfo(params);
    }
    @Override
    protected ApplyCompanyPresenter createPresenter() {
        // The presenter gets this activity as its ApplyCompanyView, so responses come back to the
        // two callbacks below.
        return new ApplyCompanyPresenter(this);
    }
    /**
     * Code 0 fills the four text views from getData. -401 shows the server message and calls the
     * inherited getToken. Any other code only shows the message.
     */
    @Override
    public void getApplyCompanyInfoSuccess(HttpResultApplyCompany model) {
        //返回状态
        if (model.getCode() == 0) {
            //获取企业信息
            DataApplyCompany data=model.getData();
            // With code 0 but no data, the text views keep whatever the layout gave them.
            if(data!=null){
                //企业名称
                tv_company.setText(data.getCompany());
                //联系人
                tv_contact.setText(data.getContacts());
                //电话
                tv_tel.setText(data.getTelephone());
                //统一社会信用代码
                tv_creditCode.setText(data.getUscc());
            }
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
