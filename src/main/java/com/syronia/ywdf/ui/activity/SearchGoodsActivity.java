/*
 * Shows a two-column grid of goods found by a search, either for a category id or for keywords
 * taken from the launching intent. getGoodsList builds the request map for the current pageNum and
 * hands it to the presenter. The presenter reports back through getGoodsListSuccess or
 * getDataFail, which end the refresh or load-more animation and merge the page into dataList.
 * Pull-to-refresh restarts at page 1, and load-more asks for the page after the last one that
 * returned rows, so pageNum, loadedPageNum, pageTotal and dataList are state shared between the
 * listeners and the callbacks. The inner adapter renders dataList and opens a goods detail screen
 * when an image is tapped.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.search.DataGoods;
import com.syronia.ywdf.mvp.model.search.Goods;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.presenter.SearchGoodsPresenter;
import com.syronia.ywdf.mvp.view.SearchGoodsView;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsActivity extends MvpActivity<SearchGoodsPresenter> implements SearchGoodsView {

    private Unbinder unbinder=null;
    @BindView(R.id.tv_search)TextView tv_search=null;
    @BindView(R.id.rl_search) RelativeLayout rl_search=null;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout=null;
    @BindView(R.id.gridView_goods) NoScrollGridview gridView_goods=null;
    @BindView(R.id.ll_empty) LinearLayout ll_empty=null;
    private RecordAdapter recordAdapter=null;
    private int position=0;
    private String keywords=null;
    private String category_id=null;

    //分页
    private int pageNum=1;
    /**
     * Last page number whose response held at least one row; load-more asks for the page after it.
     */
    private int loadedPageNum=0;
    /**
     * Page count reported by the last successful response; refresh resets it to 1 before asking
     * again.
     */
    private int pageTotal=0;
    /**
     * Rows shown in the grid; null until the first non-empty page and again after an empty page 1.
     * The adapter holds this same list object, so addAll changes what it shows once setData
     * notifies it.
     */
    private List<Goods> dataList=null;
    private int screenWidth=0;
    /**
     * Side length in px of each cell's image area, computed once in onCreate; 0 makes getView
     * leave the layout sizes alone.
     */
    private int goodsImageWidth=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        CacheActivity.addActivity(this);

        // Must run after setContentView so the bound ids exist in the inflated layout; a missing
        // required id makes bind fail.
        unbinder=ButterKnife.bind(this);

        // Either extra may be absent; getGoodsList sends category_id in preference to keywords.
        keywords=this.getIntent().getStringExtra("keywords");
        category_id=this.getIntent().getStringExtra("category_id");

        if(!TextUtils.isEmpty(keywords)){
            tv_search.setText(keywords);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = dm.widthPixels;
        // Two columns share the width left after 55dp of spacing, e.g. a 1080 px screen where 55dp
        // converts to 165 px gives (1080-165)/2 = 457 px by integer division.
        goodsImageWidth=(screenWidth- ViewUtils.dp2px(this,55))/2;

        // The grid starts with an empty list, so getCount is 0 until the first page arrives.
        recordAdapter = new RecordAdapter(this);
        List<Goods> list = new ArrayList<>();
        recordAdapter.setData(list);
        gridView_goods.setAdapter(recordAdapter);

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts over at page 1; getGoodsListSuccess then replaces dataList
                // rather than appending to it.
                pageNum=1;
                pageTotal=1;
                getGoodsList();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With nothing loaded yet pageNum is left as is, so the same page is asked again.
                // Example: pages 1 and 2 loaded gives loadedPageNum 2, so this requests page 3; if
                // page 3 comes back empty, loadedPageNum stays 2 and the next load-more asks for
                // page 3 again.
                if(dataList!=null){
                    pageNum=loadedPageNum+1;
                }
                getGoodsList();
            }
        });

        //请求数据
        getGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }
    @OnClick(R.id.rl_search)
    public void onClickSearch(View view){
        Intent intent = new Intent(this, SearchKeyActivity.class);
        // Stores the current keywords so SearchKeyActivity.onResume can prefill its input; with no
        // keywords nothing is written and any earlier stored values stay.
        if(!TextUtils.isEmpty(keywords)){
            sharedPreferencesManager.edit("has_keyword",true);
            sharedPreferencesManager.edit("keywords",keywords);
        }
        startActivity(intent);
        // This screen finishes, so the new search screen takes its place on the back stack.
        this.finish();
    }

    private void getGoodsList(){
        Map<String,String> map=new HashMap<>();
        map.put("application_client_type","android");
        // category_id wins when both are set; with neither, the request carries only the client
        // type and page, and the title text is rewritten only in the keyword branch.
        if(!TextUtils.isEmpty(category_id)){
            map.put("category_id",category_id);
        }else if(!TextUtils.isEmpty(keywords)){
            tv_search.setText(keywords);
            map.put("keywords",keywords);
        }
        // pageNum is read at call time, so the listeners must set it before calling.
        map.put("page", String.valueOf(pageNum));
        mvpPresenter.getGoodsList(map);
    }

    @Override
    protected SearchGoodsPresenter createPresenter() {
        return new SearchGoodsPresenter(this);
    }

    @Override
    public void getGoodsListSuccess(HttpResultSearchGoods resultSuccess) {
        // Both finish calls run on every response, so neither spinner is left running, whichever
        // one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

        if(resultSuccess.getCode()==0){
            DataGoods data=resultSuccess.getData();
            if(data!=null){
                // Example: pageTotal 3 with pageNum 2 resets the no-more-data state so load-more
                // stays available, while pageNum 3 marks the end; a total of 0 or 1 marks the end
                // at once.
                pageTotal=data.getPage_total();
                if(pageTotal<=1){
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                if(pageTotal>pageNum){
                    smartRefreshLayout.resetNoMoreData();
                }else{
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                // A null or empty page 1 empties dataList. A later one leaves it unchanged, so an
                // empty later page never clears results already shown.
                if(data.getList()!=null&&!data.getList().isEmpty()){
                    // Only a page that returned rows advances loadedPageNum, which the load-more
                    // listener builds on.
                    loadedPageNum=pageNum;
                    // The first non-empty result is taken as the list object itself; later pages
                    // append into it, and a fresh page 1 replaces it.
                    if(dataList==null||dataList.isEmpty()){
                        dataList=data.getList();
                    }else{
                        if(pageNum==1){
                            dataList=data.getList();
                        }else{
                            dataList.addAll(data.getList());
                        }
                    }
                }else if(pageNum==1){
                    dataList=null;
                }
                // Called even when dataList did not change, so the grid and the empty view always
                // match the latest state; the empty view shows for a null or empty list.
                recordAdapter.setData(dataList);
                if(dataList==null||dataList.isEmpty()){
                    ll_empty.setVisibility(View.VISIBLE);
                }else{
                    ll_empty.setVisibility(View.GONE);
                }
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
        // On failure the data and page counters are left unchanged, so a retry asks for the same
        // page.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(msg);
    }

    /**
     * Adapter over a list reference shared with the activity; a null list counts as zero rows.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity=null;
        private List<Goods> list=null;

        public RecordAdapter(Activity theActivity) {
            this.mActivity = theActivity;
        }

        public void setData(List<Goods> list) {
            this.list = list;
            notifyDataSetChanged();// 刷新列表
        }

        /**
         * Installs a fresh empty list instead of emptying the current one, so a list passed
         * earlier to setData keeps its rows.
         */
        public void clear() {
            list = new ArrayList<Goods>();
            notifyDataSetChanged();// 刷新列表
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Goods getItem(int index) {
            Goods mBannerModel=null;
            try {
                mBannerModel= list.get(index);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return mBannerModel;
        }

        @Override
        public long getItemId(int index) {
            return 0;
        }

        @Override
        public View getView(final int index, View convertView, ViewGroup parent) {
            // Stays null if anything in the binding throws, so a failed row hands null back to the
            // grid.
            View view =null;
            try {
                ViewHolder mHolder = null;
                // A recycled convertView already carries its ViewHolder in the tag, so the child
                // lookups happen only once per inflated cell.
                if (convertView == null) {
                    mHolder = new ViewHolder();
                    // Inflated with no parent, so the item root's layout attributes are ignored.
                    convertView = LayoutInflater.from(mActivity).inflate(
                            R.layout.grid_item_goods, null);
                    mHolder.imageView = (MyImageView) convertView
                            .findViewById(R.id.img);
                    mHolder.ll_desc=(LinearLayout)convertView
                            .findViewById(R.id.ll_desc);
                    mHolder.tv_title=(TextView)convertView
                            .findViewById(R.id.tv_title);
                    mHolder.tv_subTitle=(TextView)convertView
                            .findViewById(R.id.tv_subTitle);
                    mHolder.tv_price=(TextView)convertView
                            .findViewById(R.id.tv_price);
                    convertView.setTag(mHolder);
                }else {
                    mHolder = (ViewHolder)convertView.getTag();
                }
                final Goods data= list.get(index);
                Glide.with(mActivity).load(data.getHome_recommended_images()).into(mHolder.imageView);
                mHolder.tv_title.setText(data.getTitle());
                mHolder.tv_subTitle.setText(data.getDesc());
                mHolder.tv_price.setText("¥"+data.getPrice());

                // The image becomes a square of goodsImageWidth less 2dp and the text block takes
                // the full cell width; in the 1080 px example that is 457 px minus 2dp in px.
                if(goodsImageWidth>0){
                    ViewGroup.LayoutParams lp = mHolder.imageView.getLayoutParams();
                    lp.width = goodsImageWidth- ViewUtils.dp2px(mActivity,2);
                    lp.height = goodsImageWidth- ViewUtils.dp2px(mActivity,2);
                    mHolder.imageView.setLayoutParams(lp);

                    ViewGroup.LayoutParams lp1 = mHolder.ll_desc.getLayoutParams();
                    lp1.width = goodsImageWidth;
                    mHolder.ll_desc.setLayoutParams(lp1);
                }
                // A new listener is set on every bind because cells are recycled; it captures the
                // row now shown, whose id goes to GoodsActivity under the key data.
                mHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mActivity, GoodsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("data",data.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                view=convertView;
            } catch (Exception igoreException) {
                igoreException.printStackTrace();
            }
            return view;
        }

        /**
         * Caches the child views of one grid cell; stored in the cell's tag.
         */
        class ViewHolder {
            MyImageView imageView=null;
            LinearLayout ll_desc=null;
            TextView tv_title=null;
            TextView tv_subTitle=null;
            TextView tv_price=null;
        }

    }
}
