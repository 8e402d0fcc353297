/*
 * Swipeable image viewer. It reads a list of image URLs and a starting index from the launching
 * Intent. It creates one zoomable PhotoView per URL and loads each one with Glide. A ViewPager
 * then pages through these prebuilt views. A text counter shows the current page as "n/total", and
 * tapping any photo closes the screen. initView must run before initData, because initData uses
 * the pager and the counter view.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseActivity {

	private int size = 0;
	private int position;

    private Context mContext;//上下文

	private LinearLayout vp_ll;
	private TextView vp_text;
	private ViewPager vp;

	private DisplayImageOptions options;
	/**
	 * Holds one view per URL in the same order as urls; the adapter indexes into this list by page
	 * position.
	 */
	private List<ImageView> imageViews = new ArrayList<>();
	//图片地址
    private List<String> urls = new ArrayList<>();
	//图片适配器
	private MyViewPagerAdapter adapter = new MyViewPagerAdapter();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo);

		mContext = this;
		initView();
		// Read before initData, which uses it for the first page and the first counter text; 0
		// when the extra is absent.
		position =  getIntent().getIntExtra("position", 0);
		initData();
		// The listener is attached after initData, so the first counter text comes from initData
		// and later pages update it, e.g. selecting index 2 of 5 URLs shows "3/5".
		vp.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				vp_text.setText((index+1)+"/"+urls.size());
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			
			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void initView() {
		vp = (ViewPager) findViewById(R.id.vp);
		vp_ll = (LinearLayout) findViewById(R.id.vp_ll);
		vp_text = (TextView) findViewById(R.id.vp_text);
	}

	private void initData() {
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_goods_default_small)
		.showImageOnLoading(R.drawable.ic_goods_default_small)
		.showImageOnFail(R.drawable.ic_goods_default_small).cacheInMemory(true).cacheOnDisk(true)
		.displayer(new FadeInBitmapDisplayer(5)).build();

		// The Intent has to carry "urls"; without it this list is null and the loop below fails on
		// size().
		urls = getIntent().getStringArrayListExtra("urls");
		for (int i = 0; i < urls.size(); i++) {
			PhotoView iv = new PhotoView(mContext);
			iv.setScaleType(ScaleType.FIT_CENTER);
			// A single tap on a photo closes the viewer, so no separate close button is needed.
			iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					PhotoActivity.this.finish();
				}
			});
			// Glide loads each image asynchronously into its view, so all pages start loading
			// here, before the pager shows them.
			Glide.with(mActivity).load(urls.get(i)).into(iv);
			imageViews.add(iv);
		}
		vp.setAdapter(adapter);
		// Jumps to the requested index, with a smooth-scroll animation.
		vp.setCurrentItem(position, true);
		vp_text.setText((position+1)+"/"+urls.size());
	}
	
	/**
	 * Works with the prebuilt views instead of creating pages. instantiateItem adds the stored
	 * view for a position and returns that same view as the page key, which is why
	 * isViewFromObject can compare by identity. destroyItem removes the view from the container,
	 * but the view stays in imageViews, so it can be added again later.
	 */
	private class MyViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
            final ImageView iv = imageViews.get(position);
			container.addView(iv);
			return iv;
		}

	}

	@Override
	public void finish() {
		// The window is forced out of fullscreen before the activity finishes.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		super.finish();
	}
	
}
