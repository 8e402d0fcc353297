/*
 * Search entry screen with a text field, a clear icon and a list of two keyword groups, hot and
 * history, both read from RecordDao. Pressing the keyboard's search action or tapping a chip
 * stores the keyword as history and opens SearchGoodsActivity with it. On create the presenter
 * requests hot keywords; getDataSuccess replaces the stored hot list and rebuilds the list through
 * initData. initData also runs on every onPostResume, so history written before leaving the screen
 * appears on return. onResume prefills the field from shared preferences written by
 * SearchGoodsActivity.onClickSearch.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseViewAdapter;
import com.syronia.ywdf.db.RecordDao;
import com.syronia.ywdf.model.SearchOptionModel;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchKey;
import com.syronia.ywdf.mvp.presenter.SearchKeyPresenter;
import com.syronia.ywdf.mvp.view.SearchKeyView;
import com.syronia.ywdf.widget.FlowViewGroup;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyActivity extends MvpActivity<SearchKeyPresenter> implements SearchKeyView {

    private Unbinder unbinder=null;
    @BindView(R.id.button_cancel)
    Button button_cancel=null;
    @BindView(R.id.imageView_clear) ImageView imageView_clear=null;
    @BindView(R.id.editText)
    EditText editText=null;
    @BindView(R.id.listView)
    NoScrollListView listView=null;
    /**
     * Not a bound field, so it is looked up by hand below and is not cleared by unbind.
     */
    private TextView tv_clear=null;

    private AdapterS mAdapter = null;
    /**
     * Last keywords read from shared preferences in onResume.
     */
    private String keywords=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        CacheActivity.addActivity(this);

        unbinder= ButterKnife.bind(this);
        // These lookups reassign the views that bind has just set; tv_clear is the only one among
        // them that bind does not cover.
        button_cancel=(Button) findViewById(R.id.button_cancel);
        imageView_clear=(ImageView) findViewById(R.id.imageView_clear);
        editText=(EditText) findViewById(R.id.editText);
        listView=(NoScrollListView) findViewById(R.id.listView);
        tv_clear=(TextView) findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only history; the hot group is kept, and the list is rebuilt at once.
                RecordDao.getInstance(SearchKeyActivity.this).deleteAllHistorySearchOption();
                initData();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only text also hides the clear icon; INVISIBLE keeps its
                // space in the layout.
                String tempName=s.toString().trim();
                Log.d("cc","tempName= "+tempName);
                if (TextUtils.isEmpty(tempName)) {
                    imageView_clear.setVisibility(View.INVISIBLE);
                } else {
                    imageView_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions or an empty
                // trimmed query lets the editor's default handling proceed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String tempName=editText.getText().toString().trim();
                    Log.d("cc","tempName== "+tempName);
                    if (!TextUtils.isEmpty(tempName)) {
                        // History is written before launch, so the list rebuilt on return includes
                        // this keyword.
                        RecordDao.getInstance(SearchKeyActivity.this).insertHistorySearchOption(tempName);

                        /**隐藏软键盘**/
                        InputMethodManager inputMethodManager = (InputMethodManager) v
                                .getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(
                                    v.getApplicationWindowToken(), 0);
                        }
                        // This screen stays on the back stack behind the results screen.
                        Intent intent=new Intent(SearchKeyActivity.this,SearchGoodsActivity.class);
                        intent.putExtra("keywords", tempName);
                        startActivity(intent);
                        return true;
                    }
                }
                return false;
            }
        });

        // Results arrive later in getDataSuccess or getDataFail.
        mvpPresenter.getSearchKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("cc","searchactivity--------------onResume()");
        // Prefill happens only while has_keyword is true; the cursor goes after the last character
        // so typing continues the text.
        if(sharedPreferencesManager.getBoolean("has_keyword")){
            keywords=sharedPreferencesManager.getString("keywords");
            if(!TextUtils.isEmpty(keywords)){
                editText.setText(keywords);
                editText.setSelection(keywords.length());
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.e("cc","searchactivity--------------onPostResume()");
        // Runs on each return to the front, building a new adapter from the database rather than
        // updating the old one.
        initData();
    }

    @OnClick(R.id.button_cancel)
    public void onClickBack(View view){
        finish();
    }
    @OnClick(R.id.imageView_clear)
    public void onClickClearKey(View view){
        // Setting empty text also fires afterTextChanged, which hides the icon as well.
        editText.setText("");
        imageView_clear.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a fresh adapter with two groups in fixed order, hot first and then history, each
     * filled straight from RecordDao.
     */
    private void initData(){
        List<Record> list=new ArrayList<Record>();
        Record record=new Record();
        record.setName("热门搜索");
        record.setList(RecordDao.getInstance(this).getHotSearchOption());
        list.add(record);

        Record record1=new Record();
        record1.setName("历史搜索");
        record1.setList(RecordDao.getInstance(this).getHistorySearchOption());
        list.add(record1);

        mAdapter = new AdapterS(this,list);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected SearchKeyPresenter createPresenter() {
        return new SearchKeyPresenter(this);
    }

    @Override
    public void getDataSuccess(HttpResultSearchKey resultSuccess) {
        if(resultSuccess.getCode()==0){
            List<String> data=resultSuccess.getData();
            // A null or empty server list leaves the stored hot keywords as they are; otherwise
            // all are deleted and the new ones inserted in server order before the rebuild.
            if(data!=null&&!data.isEmpty()){
                RecordDao.getInstance(this).deleteAllHotSearchOption();
                for(String name:data) {
                    RecordDao.getInstance(this).insertHotSearchOption(name);
                }
                initData();
            }
        }else if(resultSuccess.getCode()==-401){
            toastShow(resultSuccess.getMsg());
            getToken();
        }else{
            toastShow(resultSuccess.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    /**
     * One group in the list: a caption and its keyword options.
     */
    class Record {
        private List<SearchOptionModel> list=null;
        private String id=null;
        private String name=null;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public List<SearchOptionModel> getList() {
            return list;
        }
        public void setList(List<SearchOptionModel> list) {
            this.list = list;
        }
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Renders each Record as a caption plus a flow of tappable keyword chips.
     */
    class AdapterS extends BaseViewAdapter<Record> {
        public AdapterS(Context mContext,List<Record> list){
            super(mContext,R.layout.item_search_record,list);
        }

        protected void convert(final Holder holder, final Record bean, final int position){
            holder.setView(R.id.tv_caption, TextView.class, new CallBack<TextView>() {
                @Override
                public void run(TextView view1){
                    view1.setText(bean.getName());
                }
            });
            holder.setView(R.id.bqTV, FlowViewGroup.class, new CallBack<FlowViewGroup>() {
                @Override
                public void run(FlowViewGroup view1){
                    // One params object is shared by all chips of the group; its margins are raw
                    // pixels, 15 left and right and 5 top and bottom.
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = 5;
                    params.leftMargin =15;
                    params.rightMargin =15;
                    params.topMargin =5;
                    if((bean.getList()!=null)&&!bean.getList().isEmpty()){
                        for(int i=0;i<bean.getList().size();i++){
                            final SearchOptionModel option = bean.getList().get(i);
                            TextView tv = new TextView(mContext);
                            tv.setText(option.getName());
                            tv.setTextColor(getResources().getColor(R.color.gray_33));
                            // Size 12 is in sp, the unit TextView.setTextSize uses by default.
                            tv.setTextSize(12);
                            Drawable drawable=getResources().getDrawable(R.drawable.shape_bg_search_key);
                            tv.setBackgroundDrawable(drawable);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tapped chip is recorded as history again and launches the
                                    // goods search with its name, as the keyboard action does.
                                    RecordDao.getInstance(mActivity).insertHistorySearchOption(option.getName());
                                    Intent intent=new Intent(SearchKeyActivity.this,SearchGoodsActivity.class);
                                    intent.putExtra("keywords", option.getName());
                                    startActivity(intent);
                                }
                            });
                            view1.addView(tv, params);
                        }
                    }
                }
            });
        }
    }
}
