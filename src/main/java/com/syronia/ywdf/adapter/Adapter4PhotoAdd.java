/*
 * Feeds a grid of picked photos from a PictureInfo list that the caller supplies. setData stores
 * that list itself, so the add, delete and modify methods change the caller's list too. An item
 * with an empty path renders as the add-photo icon. Each mutator catches its own failures, prints
 * them and returns false instead of throwing, and notifies the view only on success.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.model.PictureInfo;

import java.util.List;

public class Adapter4PhotoAdd extends BaseAdapter {

    private Context context = null;
    private List<PictureInfo> listPhoto = null;
    private int mTargetWidth = 60, mTargetHeight = 60;

    public Adapter4PhotoAdd(Context context) {
        this.context = context;
    }

    public void setData(List<PictureInfo> data) {
        Log.d("cc","listPhoto.size()= "+data.size());
        listPhoto = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == listPhoto) {
            return 0;
        }
        return listPhoto.size();
    }

    @Override
    public PictureInfo getItem(int position) {
        PictureInfo info = null;
        try {
            info = listPhoto.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is and only its image is reloaded.
        View curView = (convertView == null) ? LayoutInflater.from(context).inflate(R.layout.item_photo, null) : convertView;

        ImageView imageView_photo = (ImageView) curView.findViewById(R.id.imageView_photo);

        PictureInfo picture = getItem(position);
        String path = picture.getPath();
        Log.d("cc","-------------adapter path= "+path);
        // A null or empty path marks the slot as the add-photo placeholder rather than a picture.
        if (TextUtils.isEmpty(path)) {
            Glide.with(context).load(R.drawable.ic_add_photo).into(imageView_photo);
        } else {
            Glide.with(context).load(path).into(imageView_photo);
        }

        return curView;
    }

    /**
     * 移除item
     *
     * @return 是否成功
     */
    public boolean deletePhoto(int pos) {
        boolean deleteResult = false;
        try {
            // 如果pos 时0,则不允许删除
            if (0 == pos) {
                throw (new Exception("0 item can't be delete "));
            }
            if (null == listPhoto) {
                throw (new Exception("list is invalid"));
            }

            // An out-of-range pos makes remove throw; the exception is caught below and the method
            // returns false.
            listPhoto.remove(pos);
            notifyDataSetChanged();
            deleteResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteResult;
    }

    /**
     * 添加item
     *
     * @return 是否成功
     */
    public boolean addPhoto(PictureInfo picture) {
        boolean addResult = false;
        try {
            // A null picture is refused, so this method never puts a null entry into the list.
            if (null == picture) {
                throw (new Exception("param picture is invalid"));
            }
            if (null == listPhoto) {
                throw (new Exception("list is invalid"));
            }

            listPhoto.add(picture);
            notifyDataSetChanged();
            addResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addResult;
    }

    /**
     * 修改对应item
     *
     * @return 是否成功
     */
    public boolean modifyPhoto(int pos, PictureInfo picture) {
        boolean modifyResult = false;
        try {
            if (null == picture) {
                throw (new Exception("param picture is invalid"));
            }
            if (null == listPhoto) {
                throw (new Exception("list is invalid"));
            }

            // As with remove, set throws for an out-of-range pos, which ends as false; the list
            // size never changes here.
            listPhoto.set(pos, picture);
            notifyDataSetChanged();
            modifyResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modifyResult;

    }

    /**
     * 判断是否是最后一个
     *
     * @param pos position to judge
     */
    public boolean isLast(int pos) {
        boolean isLast = false;
        try {
            if (null == listPhoto) {
                throw (new Exception("list is invalid"));
            }

            // True only for the final index: with three items only pos 2 qualifies; an empty list
            // makes the target -1, and a missing list yields false.
            if (pos == listPhoto.size() - 1)
                isLast = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLast;
    }
}
