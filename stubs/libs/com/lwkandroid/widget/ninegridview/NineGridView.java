// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), not served: shows up to maxNum
// images in a grid of columnCount square cells (one image alone at singleImageSize dp), drawn by
// the given loader, and reports taps on a cell. Only display mode: the app never switches on
// editing, so the add-more cell and deleting don't appear.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {

    /**
     * This stub only ever calls onNineGirdItemClick; the library calls the add-more and deleted
     * callbacks from its edit mode.
     */
    public interface onItemClickListener {
        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        void onNineGirdAddMoreClick(int dValue);

        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    private final float mDensity;
    private INineGridImageLoader mImageLoader;
    private onItemClickListener mListener;
    private List<NineGridBean> mDataList = new ArrayList<>();
    private int mColumnCount = 3;
    private int mSingleImageSize = 150;
    private int mMaxNum = 9;
    private int mSpaceSize = 4;
    private int mCellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setImageLoader(INineGridImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
        requestLayout();
    }

    /** Side in dp of the cell when there is only one image. */
    public void setSingleImageSize(int singleImageSize) {
        mSingleImageSize = singleImageSize;
        requestLayout();
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
    }

    /** Gap in dp between cells. */
    public void setSpcaeSize(int spaceSize) {
        mSpaceSize = spaceSize;
        requestLayout();
    }

    /** Icon of edit mode's add-more cell; display mode shows none. */
    public void setIcAddMoreResId(int resId) {
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void setDataList(List<NineGridBean> dataList) {
        mDataList = new ArrayList<>(dataList.subList(0, Math.min(dataList.size(), mMaxNum)));
        removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            final NineGridBean bean = mDataList.get(i);
            final NineGirdImageContainer cell = new NineGirdImageContainer(getContext());
            mImageLoader.displayNineGridImage(getContext(), bean.getOriginUrl(), cell.getImageView());
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onNineGirdItemClick(position, bean, cell);
                    }
                }
            });
            addView(cell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int space = (int) (mSpaceSize * mDensity);
        int padding = getPaddingLeft() + getPaddingRight();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (count == 1) {
            mCellSize = (int) (mSingleImageSize * mDensity);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            mCellSize = (int) (mSingleImageSize * mDensity) / 2;
        } else {
            mCellSize = Math.max(0, (width - padding - space * (mColumnCount - 1)) / mColumnCount);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int columns = Math.min(count, mColumnCount);
            int wanted = padding + columns * mCellSize + Math.max(0, columns - 1) * space;
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (count + mColumnCount - 1) / mColumnCount;
        int height = rows == 0 ? 0 : rows * mCellSize + (rows - 1) * space;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = (int) (mSpaceSize * mDensity);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % mColumnCount) * (mCellSize + space);
            int top = getPaddingTop() + (i / mColumnCount) * (mCellSize + space);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
