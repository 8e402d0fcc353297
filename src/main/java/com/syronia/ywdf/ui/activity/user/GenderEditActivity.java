/*
 * Lets the user pick one of three gender values and hands the pick back to the screen that opened
 * it. onCreate reads the stored value once from the user_info_gender preference, and initView
 * shows exactly one of the three check images for it. Each of the three row click handlers sets
 * gender, redraws the images, puts the value in the int extra "data" with RESULT_OK, and finishes.
 * Nothing is written to preferences here.
 */
package com.syronia.ywdf.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.ui.activity.CacheActivity;

public class GenderEditActivity extends BaseActivity {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.iv_right1)
    ImageView iv_right1 = null;
    @BindView(R.id.iv_right2)
    ImageView iv_right2 = null;
    @BindView(R.id.iv_right3)
    ImageView iv_right3 = null;

    /**
     * Gender code used by initView: 2 selects the first row, 1 the second, and any other value,
     * including 0, the third.
     */
    private int gender = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_edit);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("性别");

        // Any value read here other than 2 or 1 selects the third row in initView.
        gender = sharedPreferencesManager.getInt("user_info_gender");
        initView();
    }

    /**
     * Maps gender to the three check images; for example gender 1 shows iv_right2 and hides
     * iv_right1 and iv_right3. INVISIBLE rather than GONE keeps the hidden images' space, so the
     * rows do not shift.
     */
    private void initView() {
        if (gender == 2) {
            iv_right1.setVisibility(View.VISIBLE);
            iv_right2.setVisibility(View.INVISIBLE);
            iv_right3.setVisibility(View.INVISIBLE);
        } else if (gender == 1) {
            iv_right1.setVisibility(View.INVISIBLE);
            iv_right2.setVisibility(View.VISIBLE);
            iv_right3.setVisibility(View.INVISIBLE);
        } else {
            iv_right1.setVisibility(View.INVISIBLE);
            iv_right2.setVisibility(View.INVISIBLE);
            iv_right3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; the binding throws if unbind runs twice, so this
        // must run once.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        // Leaves without setting a result, so the caller gets RESULT_CANCELED and no data extra.
        finish();
    }

    @OnClick(R.id.rl_type1)
    public void onClickType1(View view) {
        // The images are redrawn before the result is set and the screen closes; this row returns
        // 2 as "data".
        gender = 2;
        initView();
        Intent intent = new Intent();
        intent.putExtra("data",gender);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.rl_type2)
    public void onClickType2(View view) {
        gender = 1;
        initView();
        Intent intent = new Intent();
        intent.putExtra("data",gender);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.rl_type3)
    public void onClickType3(View view) {
        // Returns 0, a value that initView also treats as the third row.
        gender = 0;
        initView();
        Intent intent = new Intent();
        intent.putExtra("data",gender);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through rl_back's click listener, so both paths end in
        // onClickBack with no result set.
        rl_back.performClick();
    }
}
