/*
 * Lets a user review each goods item of an order: one list row per item holds a 1-to-5 star
 * rating, a comment text and a photo grid, all written into a list of ReviewsModel objects built
 * in onCreate. Photos come from the camera or the gallery through onActivityResult, are processed
 * off the main thread by TaskDealPhoto and added to the row held in clickPhotoPosition. Submitting
 * first uploads every photo through the presenter; uploadPicSuccess collects the returned names
 * per row, and once as many responses as photos have arrived, uploadReviews sends all reviews as
 * one JSON form field. The pending photo file, capture mode and row index survive recreation
 * through the saved instance state.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.Adapter4PhotoAdd;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.model.PictureInfo;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.order.OrderInfo;
import com.syronia.ywdf.mvp.model.order.OrderInfoGoods;
import com.syronia.ywdf.mvp.model.reviews.ReviewsModel;
import com.syronia.ywdf.mvp.model.reviews.ReviewsModelUpload;
import com.syronia.ywdf.mvp.presenter.ReviewsEditPresenter;
import com.syronia.ywdf.mvp.view.ReviewsEditView;
import com.syronia.ywdf.utils.FileUtil;
import com.syronia.ywdf.utils.ImageUtils;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.syronia.ywdf.widget.NoScrollListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ReviewsEditView so the presenter made in createPresenter reports upload, save and
 * failure results back through the callbacks below.
 */
public class ReviewsEditActivity extends MvpActivity<ReviewsEditPresenter> implements ReviewsEditView {

    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.listView)
    NoScrollListView listView = null;
    /**
     * Gets the same reviewsList instance as the activity, so ratings, text and photos edited in
     * rows are exactly what uploadReviews later reads.
     */
    private RecordAdapter adapter = null;

    /**
     * The order from the intent extra "data"; dataList holds its goods items and reviewsList holds
     * one ReviewsModel per item at the same index, which getView relies on when it loads a row's
     * goods image from dataList.
     */
    private OrderInfo data = null;
    private List<OrderInfoGoods> dataList = null;
    private List<ReviewsModel> reviewsList = null;

    /**
     * Target file for the next picked photo: the camera writes into it, the gallery branch copies
     * the chosen image into it, and TaskDealPhoto deletes it after building the final photo.
     */
    private File mFilePhoto = null;
    /**
     * True for camera capture, false for gallery pick; selects the branch onActivityResult takes.
     */
    private boolean mTakePicture = true;
    /**
     * Row whose photo grid was last tapped; TaskDealPhoto and the photo dialogs act on this row
     * when the result comes back.
     */
    private int clickPhotoPosition = 0;

    private String userId = null;
    /**
     * picNum is the total number of photos queued by a submit and uploadNum counts upload
     * responses; when the two are equal the review text is sent.
     */
    private int picNum = 0;
    private int uploadNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is set so a photo result that arrives after the activity was
        // recreated still finds its file, mode and row.
        if (savedInstanceState != null) {
            String strFilePhoto = savedInstanceState.getString("reviews_file_photo");
            if (strFilePhoto != null) {
                mFilePhoto = new File(strFilePhoto);
            }
            mTakePicture = savedInstanceState.getBoolean("reviews_take_picture", true);
            clickPhotoPosition = savedInstanceState.getInt("reviews_photo_position", 0);
        }
        setContentView(R.layout.activity_reviews_edit);

        // ADJUST_PAN shifts the window so the focused comment field stays visible above the
        // keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        CacheActivity.addActivity(this);

        unbinder = ButterKnife.bind(this);

        tv_title.setText("评价");

        // Read once here and used for photo names and the review submit; sendPhoto reads the same
        // key again for each upload.
        userId = sharedPreferencesManager.getString("user_info_id");
        data = (OrderInfo) getIntent().getSerializableExtra("data");
        // Without an order, dataList stays null, no rows are built and submit stops with the same
        // toast.
        if (data == null) {
            toastShow("参数错误");
        } else {
            dataList = data.getItems();
        }

        reviewsList = new ArrayList<>();
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);

        // Each goods item gets a model with its goods id, an empty photo list and its own
        // photo-grid adapter, so grids in different rows keep separate data.
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                OrderInfoGoods item = dataList.get(i);
                ReviewsModel reviewsModel = new ReviewsModel();
                reviewsModel.setGoods_id(item.getGoods_id());
                reviewsModel.setPictureInfoList(new ArrayList<PictureInfo>());
                reviewsModel.setAdapter4PhotoAdd(new Adapter4PhotoAdd(this));

                reviewsList.add(reviewsModel);
            }

            adapter.setData(reviewsList);
        }
    }

    /**
     * Writes the same three keys that onCreate reads back; the photo path is stored only when a
     * target file has been prepared.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFilePhoto != null) {
            outState.putString("reviews_file_photo", mFilePhoto.getAbsolutePath());
        }
        outState.putBoolean("reviews_take_picture", mTakePicture);
        outState.putInt("reviews_photo_position", clickPhotoPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    /**
     * Starts submission: photos are uploaded first and the review itself goes out from
     * uploadPicSuccess; with no photos at all it goes out at once. Example: rows with 2 and 0
     * photos give picNum 2, two sendPhoto calls, and uploadReviews after the second response.
     */
    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View v) {
        if (data == null) {
            toastShow("参数错误");
            return;
        }
        showLoading();

        // Counters are reset on every submit so a repeated tap starts a new count instead of
        // adding to the old one.
        uploadNum = 0;
        picNum = 0;
        for (int i = 0; i < reviewsList.size(); i++) {
            ReviewsModel model = reviewsList.get(i);
            List<PictureInfo> pictureInfoList = model.getPictureInfoList();
            if (pictureInfoList != null && !pictureInfoList.isEmpty()) {
                picNum += pictureInfoList.size();

                // Clears collected image names so each submit rebuilds them only from the new
                // upload responses.
                model.setImages("");
                for (PictureInfo info : pictureInfoList) {
                    Log.d("cc", "-------------name= " + info.getName());
                    Log.d("cc", "-------------path= " + info.getPath());

                    // 上传图片
                    sendPhoto(info);
                }
            }
        }

        if (picNum == 0) {
            uploadReviews();
        }
    }

    /**
     * Builds one multipart upload: three text parts plus the file read from the picture's path,
     * sent under the form name "file" with the picture's name as its file name.
     */
    private void sendPhoto(PictureInfo info) {
        // 请求数据
        Map<String, RequestBody> map = new HashMap<>();
        String currentUserId = sharedPreferencesManager.getString("user_info_id");

        map.put("application_client_type", convertToRequestBody("android"));
        map.put("user_id", convertToRequestBody(currentUserId));
        map.put("place", convertToRequestBody("comments"));

        File file = new File(info.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", info.getName(), requestFile);

        mvpPresenter.uploadPic(map, body);
    }

    /**
     * Wraps a plain string as a text/plain part for the multipart map.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody result = RequestBody.create(MediaType.parse("text/plain"), param);
        return result;
    }

    @Override
    protected ReviewsEditPresenter createPresenter() {
        return new ReviewsEditPresenter(this);
    }

    /**
     * Code 0 ends the flow: posts an "order_review" MessageEvent on the default EventBus for its
     * subscribers and closes the screen. Code -401 shows the message and calls the inherited
     * getToken(); any other code only shows the message.
     */
    @Override
    public void saveReviewsSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            toastShow("评价成功");

            EventBus.getDefault().post(new MessageEvent("order_review"));
            finish();
        } else if(model.getCode() == -401){
            toastShow(model.getMsg());
            getToken();
        }else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel model) {
        // Counted before the code is checked, so failed responses also count toward picNum and the
        // final submit still happens.
        uploadNum++;
        if (model.getCode() == 0) {
            // The response data is matched against local picture names: a row with a picture whose
            // name appears in it gets the data appended with a leading comma, e.g. "" then
            // ",x.jpg" then ",x.jpg,y.jpg".
            String data = model.getData();
            for (int i = 0; i < reviewsList.size(); i++) {
                List<PictureInfo> pictureInfoList = reviewsList.get(i).getPictureInfoList();
                if (pictureInfoList != null && !pictureInfoList.isEmpty()) {
                    for (PictureInfo info : pictureInfoList) {
                        if (data.contains(info.getName())) {
                            reviewsList.get(i).setImages(reviewsList.get(i).getImages() + "," + data);
                        }
                    }
                }
            }
        } else if(model.getCode() == -401){
            toastShow(model.getMsg());
            getToken();
        }else {
            toastShow(model.getMsg());
        }

        if (uploadNum == picNum) {
            uploadReviews();
        }
    }

    /**
     * Converts every row to a ReviewsModelUpload with content, goods id and rating, serializes the
     * list to a JSON array with Gson, and sends it with the order id and user id as one form map.
     */
    private void uploadReviews() {
        List<ReviewsModelUpload> reviewsModelUploadList = new ArrayList<>();
        for (ReviewsModel model : reviewsList) {
            ReviewsModelUpload item = new ReviewsModelUpload();
            item.setContent(model.getContent());
            item.setGoods_id(model.getGoods_id());
            item.setRating(model.getRating());
            String images = model.getImages();
            // Drops the leading comma added in uploadPicSuccess: ",x.jpg,y.jpg" becomes
            // "x.jpg,y.jpg". Null, empty or one-character values leave images unset on the upload
            // item.
            if(!TextUtils.isEmpty(images)&&images.length()>1){
                images = images.substring(1);
                item.setImages(images);
            }

            reviewsModelUploadList.add(item);
        }

        Gson gson = new Gson();
        String comments = gson.toJson(reviewsModelUploadList);

        Log.d("cc", "comments= " + comments);

        Map<String, String> map = new HashMap<>();
        map.put("application", "1");
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        map.put("order_id", data.getId());
        map.put("comments", comments);

        mvpPresenter.saveReviews(map);
    }

    /**
     * Acts only on request code 32767, which both the camera and the gallery choice use, and only
     * on RESULT_OK; cancelled or other results do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (32767 == requestCode) {
            switch (resultCode) {

                case Activity.RESULT_OK:
                    try {
                        // Camera branch: the capture must have left a regular file at mFilePhoto,
                        // otherwise the result is dropped without a message.
                        if (mTakePicture) {
                            if (null == mFilePhoto) {
                                return;
                            }
                            if (!mFilePhoto.exists()) {
                                return;
                            }

                            if (!mFilePhoto.isFile()) {
                                return;
                            }
                        } else {
                            // Gallery branch: resolves the returned intent to a uri via
                            // ImageUtils, reads the file path from the MediaStore DATA column and
                            // copies it into mFilePhoto, so both branches continue with the same
                            // file.
                            Cursor cursor = managedQuery(ImageUtils.getUri(this, data), new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                                String uri = cursor.getString(columnIndex);
                                FileUtil.copyFile(uri, mFilePhoto.getAbsolutePath());
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                    cursor.close();
                                }
                            } else {
                                toastShow("图片读取失败");
                                return;
                            }
                        }

                        // Processing runs on a background thread; passing request code 32767 makes
                        // TaskDealPhoto append the new picture rather than replace one.
                        TaskDealPhoto task = new TaskDealPhoto();
                        task.execute(requestCode, mFilePhoto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Presenter failures are only shown as a toast.
     */
    @Override
    public void getDataFail(String warn) {
        toastShow(warn);
    }

    /**
     * Drives the review list: one row per ReviewsModel, each with stars, a comment field and a
     * photo grid bound to that model.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;
        private List<ReviewsModel> mListData = null;

        public RecordAdapter(Activity activity) {
            super();
            mActivity = activity;
        }

        /**
         * Keeps the given list itself, so later changes to it show up on the next redraw.
         */
        public void setData(List<ReviewsModel> listData) {
            mListData = listData;
            notifyDataSetChanged();
        }

        /**
         * Swaps in a new empty list, leaving the previous list untouched.
         */
        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) {
                return 0;
            } else {
                return mListData.size();
            }
        }

        /**
         * Returns null instead of throwing when the list is unset or the index is out of range.
         */
        @Override
        public ReviewsModel getItem(int position) {
            ReviewsModel result = null;
            try {
                result = mListData.get(position);
            } catch (Exception vE) {
                vE.printStackTrace();
            }

            return result;
        }

        /**
         * Every row reports id 0.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Creates or reuses a row view, then rebinds the goods image, star listeners, comment
         * watcher and photo grid for the given position. Any exception is printed and null is
         * returned.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View result = null;
            try {
                final ViewHolder holder;

                if (convertView == null) {
                    holder = new ViewHolder();
                    result = LayoutInflater.from(mActivity).inflate(R.layout.list_item_reviews_edit, null);

                    holder.iv_goodsImg = result.findViewById(R.id.iv_goodsImg);

                    holder.rl_star1 = result.findViewById(R.id.rl_star1);
                    holder.rl_star2 = result.findViewById(R.id.rl_star2);
                    holder.rl_star3 = result.findViewById(R.id.rl_star3);
                    holder.rl_star4 = result.findViewById(R.id.rl_star4);
                    holder.rl_star5 = result.findViewById(R.id.rl_star5);

                    holder.iv_star1 = result.findViewById(R.id.iv_star1);
                    holder.iv_star2 = result.findViewById(R.id.iv_star2);
                    holder.iv_star3 = result.findViewById(R.id.iv_star3);
                    holder.iv_star4 = result.findViewById(R.id.iv_star4);
                    holder.iv_star5 = result.findViewById(R.id.iv_star5);

                    holder.et_comment = result.findViewById(R.id.et_comment);
                    holder.tv_count = result.findViewById(R.id.tv_count);

                    holder.gridView_photo = result.findViewById(R.id.gridView_photo);

                    // The comment field carries its row index as its tag, refreshed on reuse as
                    // well, so its TextWatcher writes into the row now shown rather than the row
                    // it was created for.
                    holder.et_comment.setTag(position);

                    result.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                    result = convertView;
                    holder.et_comment.setTag(position);
                }

                ReviewsModel data = mListData.get(position);

                // The goods image comes from dataList at the same index, which relies on
                // reviewsList having been built in dataList order.
                Glide.with(mActivity).load(dataList.get(position).getImages()).into(holder.iv_goodsImg);

                holder.et_comment.addTextChangedListener(new MyTextWatcher1(holder));
                // Each star sets the row's rating to its own number and fills that many icons;
                // tapping the third star gives rating 3 with stars 1 to 3 selected and 4 to 5
                // normal.
                holder.rl_star1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewsList.get(position).setRating(1);
                        holder.iv_star1.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star2.setImageResource(R.drawable.ic_rating_normal);
                        holder.iv_star3.setImageResource(R.drawable.ic_rating_normal);
                        holder.iv_star4.setImageResource(R.drawable.ic_rating_normal);
                        holder.iv_star5.setImageResource(R.drawable.ic_rating_normal);
                    }
                });
                holder.rl_star2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewsList.get(position).setRating(2);
                        holder.iv_star1.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star2.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star3.setImageResource(R.drawable.ic_rating_normal);
                        holder.iv_star4.setImageResource(R.drawable.ic_rating_normal);
                        holder.iv_star5.setImageResource(R.drawable.ic_rating_normal);
                    }
                });
                holder.rl_star3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewsList.get(position).setRating(3);
                        holder.iv_star1.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star2.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star3.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star4.setImageResource(R.drawable.ic_rating_normal);
                        holder.iv_star5.setImageResource(R.drawable.ic_rating_normal);
                    }
                });
                holder.rl_star4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewsList.get(position).setRating(4);
                        holder.iv_star1.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star2.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star3.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star4.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star5.setImageResource(R.drawable.ic_rating_normal);
                    }
                });
                holder.rl_star5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewsList.get(position).setRating(5);
                        holder.iv_star1.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star2.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star3.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star4.setImageResource(R.drawable.ic_rating_select);
                        holder.iv_star5.setImageResource(R.drawable.ic_rating_select);
                    }
                });

                // Grid data is the row's pictures plus one empty PictureInfo at the end that
                // serves as the add cell; two pictures give three cells.
                List<PictureInfo> list = new ArrayList<>();
                PictureInfo pictureNext = new PictureInfo();
                if (reviewsList.get(position).getPictureInfoList() != null) {
                    list.addAll(reviewsList.get(position).getPictureInfoList());
                }
                list.add(pictureNext);

                reviewsList.get(position).getAdapter4PhotoAdd().setData(list);

                holder.gridView_photo.setAdapter(reviewsList.get(position).getAdapter4PhotoAdd());
                // The listener is bound to this row so a tap knows which model's photos it
                // targets.
                holder.gridView_photo.setOnItemClickListener(new OnItemClickListener4Photo(position));

            } catch (Exception vE) {
                vE.printStackTrace();
                result = null;
            }

            return result;
        }

        /**
         * Copies comment text into the row's model after each edit and updates the character
         * count.
         */
        class MyTextWatcher1 implements TextWatcher {
            private ViewHolder viewHolder;

            public MyTextWatcher1(ViewHolder holder) {
                viewHolder = holder;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Acts only while the field has focus, and reads the row from the tag so a
                    // reused view updates the right model.
                    if (viewHolder.et_comment.isFocused()) {
                        int position = (int) viewHolder.et_comment.getTag();
                        String content = s.toString().trim();
                        reviewsList.get(position).setContent(content);

                        // The count shows the trimmed length: "  hi " stores "hi" and formats 2
                        // into the et_word_count string.
                        viewHolder.tv_count.setText(String.format(getString(R.string.et_word_count), content.length()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Caches a row's views in the row's tag so reused rows skip findViewById.
         */
        class ViewHolder {
            ImageView iv_goodsImg = null;
            RelativeLayout rl_star1 = null;
            RelativeLayout rl_star2 = null;
            RelativeLayout rl_star3 = null;
            RelativeLayout rl_star4 = null;
            RelativeLayout rl_star5 = null;

            ImageView iv_star1 = null;
            ImageView iv_star2 = null;
            ImageView iv_star3 = null;
            ImageView iv_star4 = null;
            ImageView iv_star5 = null;

            EditText et_comment = null;
            TextView tv_count = null;

            NoScrollGridview gridView_photo = null;
        }
    }

    /**
     * Turns the picked file into the final photo off the main thread, then records it on the row
     * in clickPhotoPosition. Params are the request code followed by the source file.
     */
    private class TaskDealPhoto extends AsyncTask<Object, Integer, File> {
        private int mRequestCode = -1;
        private String strPictureName = null;

        @Override
        protected void onPreExecute() {
            showLoading();
        }

        /**
         * Names the photo from the prefix "feedback" and userId through FileUtil, then lets
         * BuildPhoto produce the final file from the source; any failure yields null.
         */
        @Override
        protected File doInBackground(Object... params) {
            File mFile = null;

            File vFile = null;
            try {
                mRequestCode = (int) params[0];
                vFile = (File) params[1];

                strPictureName = FileUtil.BuildPhotoName("feedback", userId);
                mFile = FileUtil.BuildPhoto(strPictureName, vFile);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The source file is deleted whether or not building succeeded, so the temporary
                // capture or copy does not remain.
                if (vFile != null && vFile.isFile() && vFile.exists()) {
                    vFile.delete();
                }
            }
            return mFile;
        }

        /**
         * Hides the loading shown in onPreExecute, then adds the picture to the target row and
         * refreshes that row's grid data.
         */
        @Override
        protected void onPostExecute(File result) {
            try {
                hideLoading();

                // A null result is routed into the catch below, so nothing is added to the row.
                if (null == result) {
                    throw new Exception("param file is invalie");
                }
                // Turns a ".123" part of the built name into ".jpg" for the stored picture name.
                strPictureName = strPictureName.replace(".123", ".jpg");

                String strPath = result.getAbsolutePath();

                PictureInfo currentPic = new PictureInfo();
                currentPic.setUserId(userId);
                currentPic.setName(strPictureName);
                currentPic.setPath(strPath);

                // Request code 32767 appends the picture; any other value is used as the index of
                // the picture to replace.
                if (mRequestCode == 32767) {
                    reviewsList.get(clickPhotoPosition).getPictureInfoList().add(currentPic);
                } else {
                    reviewsList.get(clickPhotoPosition).getPictureInfoList().set(mRequestCode, currentPic);
                }

                List<PictureInfo> list = new ArrayList<>();
                PictureInfo pictureNext = new PictureInfo();
                if (reviewsList.get(clickPhotoPosition).getPictureInfoList() != null) {
                    list.addAll(reviewsList.get(clickPhotoPosition).getPictureInfoList());
                }
                // The add cell is appended only while there are fewer than 6 pictures; with 6
                // pictures the grid shows 6 cells and no add cell.
                if (list.size() < 6) {
                    list.add(pictureNext);
                }

                reviewsList.get(clickPhotoPosition).getAdapter4PhotoAdd().setData(list);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Bound to one row; a tap first makes that row the target in clickPhotoPosition, then either
     * offers camera or gallery for the add cell or offers show or delete for an existing picture.
     */
    private class OnItemClickListener4Photo implements AdapterView.OnItemClickListener {
        private int clickPosition = 0;

        public OnItemClickListener4Photo(int position) {
            clickPosition = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            clickPhotoPosition = clickPosition;
            // The add cell is the one Adapter4PhotoAdd reports as last whose index is at or past
            // the picture count; with 2 pictures only cell 2 qualifies.
            if (reviewsList.get(clickPhotoPosition).getAdapter4PhotoAdd().isLast(position) &&
                    (reviewsList.get(clickPhotoPosition).getPictureInfoList() == null
                            || (reviewsList.get(clickPhotoPosition).getPictureInfoList() != null && position >= reviewsList.get(clickPhotoPosition).getPictureInfoList().size()))) {
                DialogHelper.getThreeOptionDialog(ReviewsEditActivity.this, getString(R.string.camera), getString(R.string.gallery)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePicture = true;
                                // Each choice prepares a new target file in
                                // MSystemSetting.C_PATH_IMAGE, named by elapsed realtime with
                                // extension "123", and sets the mode read by onActivityResult.
                                mFilePhoto = new File(MSystemSetting.C_PATH_IMAGE, String.format("%d.%s", SystemClock.elapsedRealtime(), "123"));
                                takePhoto(32767, mFilePhoto.getPath());
                            }
                        }
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePicture = false;
                                mFilePhoto = new File(MSystemSetting.C_PATH_IMAGE, String.format("%d.%s", SystemClock.elapsedRealtime(), "123"));
                                getPhotoFromAlbum(32767);
                            }
                        }, null).show();
            } else {
                // Any other cell is an existing picture: cancel does nothing, show opens
                // PhotoActivity with all of the row's picture paths and the tapped index, delete
                // removes that picture.
                AlertDialog.Builder builder = new AlertDialog.Builder(ReviewsEditActivity.this)
                        .setTitle(getString(R.string.alert_title_prompt))
                        .setMessage(getString(R.string.alert_message_photo))
                        .setPositiveButton(getString(R.string.alert_button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNeutralButton(getString(R.string.alert_button_show), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PictureInfo info = reviewsList.get(clickPhotoPosition).getPictureInfoList().get(position);
                                ArrayList<String> list = new ArrayList<>();
                                for (PictureInfo info1 : reviewsList.get(clickPhotoPosition).getPictureInfoList()) {
                                    Log.d("cc", "-----------path=" + info1.getPath());
                                    list.add(info1.getPath());
                                }

                                Intent intent = new Intent(ReviewsEditActivity.this, PhotoActivity.class);
                                intent.putStringArrayListExtra("urls", list);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getString(R.string.alert_button_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After removal the grid list is rebuilt with the trailing add
                                // cell, the same way getView builds it.
                                reviewsList.get(clickPhotoPosition).getPictureInfoList().remove(position);

                                List<PictureInfo> list = new ArrayList<>();
                                PictureInfo pictureNext = new PictureInfo();
                                if (reviewsList.get(clickPhotoPosition).getPictureInfoList() != null) {
                                    list.addAll(reviewsList.get(clickPhotoPosition).getPictureInfoList());
                                }
                                list.add(pictureNext);
                                reviewsList.get(clickPhotoPosition).getAdapter4PhotoAdd().setData(list);
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }
}
