/*
 * Feeds a ViewPager with gift goods cards, keeping one pre-inflated view for each entry of the
 * list passed in. The constructor inflates every card up front. instantiateItem then fills that
 * card with the entry's image, title, spec, description and price, attaches it to the pager and
 * sets a click that opens GoodsActivity. The elevation read from the first bound card is kept, and
 * getBaseElevation and getCardViewAt expose it and the cards through the CardAdapter interface.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.giftGoodsCard.GiftGoodsCardHot;
import com.syronia.ywdf.ui.activity.GoodsActivity;

import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * mViews is sized from this list at construction, and index i in mViews pairs with entry i
     * here.
     */
    private List<GiftGoodsCardHot> mCardList;
    private Context mContext;
    private View[] mViews;
    private float mBaseElevation;

    public CardPagerAdapter(Context context, List<GiftGoodsCardHot> list){
        this.mContext = context;
        this.mCardList = list;

        initView();
    }

    /**
     * Inflates one card layout per list entry with no parent, so instantiateItem can attach each
     * view later; with 3 entries, mViews holds 3 separate views.
     */
    private void initView() {
        mViews = new View[mCardList.size()];
        LayoutInflater mLayoutInflate = LayoutInflater.from(mContext);

        int count = mCardList.size();
        for(int i = 0; i < count; i++){
            mViews[i] = mLayoutInflate.inflate(R.layout.card_item_gift_goods, null, false);
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return (CardView)mViews[position];
    }

    @Override
    public int getCount() {
        return mCardList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Maps the pager position to a list index, e.g. position 5 with 3 cards gives 2, so the
        // same cached view that was bound is detached.
        int realPos = position % mCardList.size();

        container.removeView(mViews[realPos]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPos = position % mCardList.size();

        ImageView imgView = mViews[realPos].findViewById(R.id.img_cardview);

        String url = mCardList.get(realPos).getImages();

        Glide.with( mContext )
                .load( url )
                .apply(new RequestOptions()
                        .error( R.drawable.ic_goods_default_small )
                        .placeholder( R.drawable.ic_goods_default_small ) )
                .into( imgView );

        // The cached view may still sit in a parent; if so, every child of that parent is cleared
        // before the view is added at index 0, and any failure is printed and ignored so binding
        // goes on.
        try {
            if (mViews[realPos].getParent() == null) {
                container.addView(mViews[realPos], 0);
            } else {
                ((ViewGroup) mViews[realPos].getParent()).removeAllViews();
                container.addView(mViews[realPos], 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        CardView cardView = mViews[realPos].findViewById(R.id.cardView);

        TextView tv_title = mViews[realPos].findViewById(R.id.tv_title);
        TextView tv_subTitle = mViews[realPos].findViewById(R.id.tv_subTitle);
        TextView tv_price = mViews[realPos].findViewById(R.id.tv_price);
        TextView tv_desc = mViews[realPos].findViewById(R.id.tv_desc);

        tv_title.setText(mCardList.get(realPos).getTitle());
        tv_subTitle.setText(mCardList.get(realPos).getSpec());
        tv_desc.setText(mCardList.get(realPos).getDesc());

        // The price value is appended after a yen sign as it comes from the model, with no number
        // formatting.
        tv_price.setText("\u00a5" + mCardList.get(realPos).getPrice());

        // The first bound card's elevation becomes the base for all later cards, e.g. a base of 2
        // gives a maximum of 16, leaving room to raise a card up to eight times its base.
        if(mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(mBaseElevation * 8.0F);

        // The click is set again each time the view is instantiated, capturing the list index
        // rather than the pager position.
        setOnClickListener(mViews[realPos].findViewById(R.id.cardView), realPos);

        return mViews[realPos];
    }

    private void setOnClickListener(View cardView, final int index) {
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GoodsActivity with the card's id under the extra key data.
                Intent intent = new Intent(mContext, GoodsActivity.class);
                intent.putExtra("data", mCardList.get(index).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
