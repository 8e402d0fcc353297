/*
 * Feeds a ViewPager with gift cash cards built from ValueInfo entries, inflating one view per
 * entry in the constructor and reusing it whenever the pager asks for that position.
 * instantiateItem loads only the entry's image into the card, attaches the view and records the
 * first card's elevation. getBaseElevation and getCardViewAt expose that elevation and the cards
 * through CardAdapter. Each card gets a click listener whose body is empty.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.giftCash.ValueInfo;

import java.util.List;

public class CashCardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<ValueInfo> mCardList;
    private Context mContext;
    private View[] mViews;
    private float mBaseElevation;

    public CashCardPagerAdapter(Context context, List<ValueInfo> list){
        this.mContext = context;
        this.mCardList = list;

        initView();
    }

    /**
     * One card view per entry is inflated up front without a parent, so mViews index i always
     * pairs with list entry i.
     */
    private void initView() {
        mViews = new View[mCardList.size()];
        LayoutInflater mLayoutInflate = LayoutInflater.from(mContext);

        int count = mCardList.size();
        for(int i = 0; i < count; i++){
            mViews[i] = mLayoutInflate.inflate(R.layout.card_item_gift_cash, null, false);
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
        // Position is taken modulo the list size, e.g. 4 with 3 entries gives 1, which matches the
        // index used in instantiateItem.
        int realPos = position % mCardList.size();

        container.removeView(mViews[realPos]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPos = position % mCardList.size();

        ImageView imgView = mViews[realPos].findViewById(R.id.img_cardview);

        String url = mCardList.get(realPos).getImages();

        // Glide shows the default cat drawable while the image loads and also when loading fails.
        Glide.with( mContext )
                .load( url )
                .apply(new RequestOptions()
                        .error( R.drawable.ic_default_cat )
                        .placeholder( R.drawable.ic_default_cat ) )
                .into( imgView );

        // If the cached view still has a parent, every child of that parent is removed before the
        // view is added at index 0; exceptions are printed and the method goes on.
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

        // Only the first bound card sets the base elevation; the maximum is eight times it, e.g.
        // 1.5 gives 12.
        if(mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(mBaseElevation * 8.0F);

        setOnClickListener(mViews[realPos].findViewById(R.id.cardView), realPos);

        return mViews[realPos];
    }

    /**
     * The listener replaces any earlier one on the card, and its onClick does nothing.
     */
    private void setOnClickListener(View cardView, final int index) {
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
