/*
 * Collects a company name, contact and phone number and submits them through the inherited
 * mvpPresenter as an appraisal application. A zero response code shows a success toast and closes
 * the screen. onCreate also sizes the upper section ll_up from the screen height and the natural
 * height of the lower section ll_down. On submit, the input is checked in a fixed order and only
 * the first empty field is reported.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.AppraisalPresenter;
import com.syronia.ywdf.mvp.view.AppraisalView;

import java.util.HashMap;
import java.util.Map;

public class AppraisalActivity extends MvpActivity<AppraisalPresenter> implements AppraisalView {
    //------------------------------声明布局控件--------------------------------------------------
    //绑定Unbinder
    private Unbinder unbinder=null;
    //返回
    @BindView(R.id.rl_back)
    RelativeLayout rl_back=null;
    //上层布局
    @BindView(R.id.ll_up)
    LinearLayout ll_up=null;
    //下层布局
    @BindView(R.id.ll_down)
    LinearLayout ll_down=null;
    //企业名称
    @BindView(R.id.et_company)
    EditText et_company=null;
    //联系人
    @BindView(R.id.et_contact)
    EditText et_contact=null;
    //联系电话
    @BindView(R.id.et_tel)
    EditText et_tel=null;
    //提交
    @BindView(R.id.bt_submit)
    Button bt_submit=null;


    //===============================================================================================
    //缓存的用户id
    private String userId=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        //将当前活动添加到缓存集合中
        CacheActivity.addActivity(this);
        //Unbinder
        unbinder = ButterKnife.bind(this);
        //获取缓存用户id
        userId=sharedPreferencesManager.getString("user_info_id");
        //适配长图下上两部分的高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density; // 屏幕密度比
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_up.getLayoutParams();
        // The operators run left to right, so this is (screenHeight*3)/7 + (screenHeight*3)%7. For
        // example, 1920 gives 5760/7 = 822 plus 5760%7 = 6, so height is 828.
        int height=screenHeight*3/7+screenHeight*3%7;
        //测量下层布局
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量下层布局
        ll_down.measure(w, h);
        int height2 = ll_down.getMeasuredHeight();//获取到下层布局的高度
        int width2 = ll_down.getMeasuredWidth();//获取到下层布局的宽度
        //设置上层布局高度
        if(screenHeight-height>height2){
            layoutParams.height=screenHeight-height2;
        }else {
            layoutParams.height=height;
        }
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
    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view){
        //获取控件中的内容，并且去除左右空格
        String company=et_company.getText().toString().trim();
        String contact=et_contact.getText().toString().trim();
        String tel=et_tel.getText().toString().trim();

        // The checks run in the order company, contact, phone. Only the first empty field gets a
        // toast, and nothing is sent until all three are filled.
        if(TextUtils.isEmpty(company)){
            //提示内容不能为空
            toastShow("请填写企业名称");
        }else if(TextUtils.isEmpty(contact)){
            //提示内容不能为空
            toastShow("请填写联系人");
        }else if(TextUtils.isEmpty(tel)){
            //提示内容不能为空
            toastShow("请填写联系电话");
        }else {
            //提交数据
            Map<String, String> params = new HashMap<>();
            // The trimmed values go out as name, contact and tel, together with the client type
            // and the cached user id.
            params.put("application_client_type","android");
            params.put("user_id",userId);
            params.put("name",company);
            params.put("contact",contact);
            params.put("tel",tel);
            mvpPresenter.applyAppraisal(params);
        }
    }

    //=============================================================================================
    @Override
    protected AppraisalPresenter createPresenter() {
        return new AppraisalPresenter(this);
    }
    /**
     * Code 0 confirms the submission and finishes the activity. Any other code shows the server
     * message and leaves the form open with its input intact.
     */
    @Override
    public void applyAppraisalSuccess(HttpResultBaseModel model) {
        //返回状态
        if (model.getCode() == 0) {
            //提示申请成功
            toastShow("提交成功");
            //返回
            finish();
        }else {
            //提示错误信息
            toastShow(model.getMsg());
        }
    }


    //请求数据失败
    @Override
    public void getDataFail(String msg) {
        //提示内容
        toastShow(msg);
    }
}
