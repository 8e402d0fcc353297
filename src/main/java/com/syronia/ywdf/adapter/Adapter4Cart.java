/*
 * Binds each shopping-cart row: checkbox state, title, joined spec values, price, quantity field
 * and product image. It turns taps and edits into callbacks to listeners set by the owning screen.
 * Reduce, add and typed edits never change the row data here; they only send the proposed new
 * quantity through OnNumberChangedListener. Rows are recycled, so the delete listener reads its
 * position from a view tag. The quantity field's text watcher is also kept in a tag, so the
 * previous watcher can be removed before the text is reset.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.cart.DataCart;
import com.syronia.ywdf.mvp.model.cart.OptionCart;
import com.syronia.ywdf.ui.activity.GoodsActivity;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.widget.MyImageView;

import java.util.List;

public class Adapter4Cart extends BaseRecyclerViewAdapter2<DataCart> {

    private List<DataCart> dataCartList = null;
    private Context context;
    private OnDeleteClickLister mDeleteClickListener;
    private OnCheckClickLister mCheckClickListener;
    private OnNumberChangedListener mOnNumberChangedListener;

    public Adapter4Cart(Context context, List<DataCart> datas) {
        super(context, datas, R.layout.list_item_cart);
        this.context = context;
        this.dataCartList = datas;
    }

    /**
     * The list shared with the superclass is emptied in place.
     */
    public void clear() {
        dataCartList.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DataCart data, int position) {
        final View view = holder.getView(R.id.tv_delete);
        // The tag carries the current position, so the single listener attached on the first bind
        // still reports the right row after the view is recycled.
        view.setTag(Integer.valueOf(position));
        // Attached only once per view; later binds update the tag instead of stacking more
        // listeners.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }

        RelativeLayout rl_layout = holder.getView(R.id.rl_check);
        final ImageView iv_checkbox = holder.getView(R.id.iv_checkbox);
        MyImageView imageView = holder.getView(R.id.imageView);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_spec = holder.getView(R.id.tv_spec);
        final EditText et_num = holder.getView(R.id.et_num);
        Button bt_reduce = holder.getView(R.id.bt_reduce);
        Button bt_add = holder.getView(R.id.bt_add);

        // Purchase cap parsed from buy_max_number; non-numeric text throws NumberFormatException
        // here.
        int maxNum = 0;
        if (!TextUtils.isEmpty(data.getBuy_max_number())) {
            maxNum = Integer.parseInt(data.getBuy_max_number());
        }

        // A missing or zero cap becomes 1, so add sends nothing once the quantity text is "1".
        if (maxNum == 0) {
            maxNum = 1;
        }

        Log.d("cc", "-------------adapter isCheck= " + data.isCheck());
        if (data.isCheck()) {
            iv_checkbox.setSelected(true);
        } else {
            iv_checkbox.setSelected(false);
        }

        tv_name.setText(data.getTitle());

        // Spec values are joined with a space after each; values Red and XL give "Red XL " with a
        // trailing space.
        String value = "";
        List<OptionCart> spec = data.getSpec();
        if (spec != null && !spec.isEmpty()) {
            for (OptionCart optionCart : spec) {
                value += optionCart.getValue() + " ";
            }
        }
        tv_spec.setText(value);

        tv_price.setText("¥ " + data.getPrice());

        // The quantity shown comes from getStock and defaults to 1 when that is empty.
        int numInt = 1;
        if (!TextUtils.isEmpty(data.getStock())) {
            numInt = Integer.parseInt(data.getStock());
        }

        // Removing the watcher from the previous bind keeps watchers from piling up on the
        // recycled field, where each would report changes for the row it was first bound to.
        TextWatcher oldWatcher = (TextWatcher) et_num.getTag(R.id.et_num);
        if (oldWatcher != null) {
            et_num.removeTextChangedListener(oldWatcher);
        }
        et_num.setText(String.valueOf(numInt));

        // The minus icon shows as disabled at quantity 1, which matches the reduce handler sending
        // nothing when the text is "1".
        if (numInt == 1) {
            bt_reduce.setBackgroundResource(R.drawable.ic_num_minus_disable);
        } else {
            bt_reduce.setBackgroundResource(R.drawable.ic_num_minus);
        }

        Glide.with(context).load(data.getImages()).into(imageView);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, GoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", data.getGoods_id());
                it.putExtras(bundle);
                context.startActivity(it);
            }
        };
        imageView.setOnClickListener(onClickListener);
        tv_name.setOnClickListener(onClickListener);

        // Uses the position captured at bind time, unlike delete, which reads it from the view
        // tag.
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCheckClickListener != null) {
                    mCheckClickListener.onCheckClick(position);
                }
            }
        });

        bt_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A text of "3" sends "2"; empty text or "1" sends nothing, so the quantity is not
                // reduced below 1 by this button.
                if (!TextUtils.isEmpty(et_num.getText()) && !et_num.getText().toString().equals("1")) {
                    int num = Integer.valueOf(et_num.getText().toString()) - 1;
                    String mNum = num + "";
                    if (mOnNumberChangedListener != null) {
                        mOnNumberChangedListener.onNumberChanged(data.getId(), data.getGoods_id(), mNum);
                    }
                }
            }
        });

        // Add stops when the text reaches the cap. With a cap of 5, a text of "4" sends "5" and a
        // text of "5" sends nothing.
        final int finalNum = maxNum;
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_num.getText()) && Integer.valueOf(et_num.getText().toString()) < finalNum) {
                    int num = Integer.valueOf(et_num.getText().toString()) + 1;
                    String mNum = num + "";
                    if (mOnNumberChangedListener != null) {
                        mOnNumberChangedListener.onNumberChanged(data.getId(), data.getGoods_id(), mNum);
                    }
                }
            }
        });


        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    // Only edits made while the field has focus are reported, so programmatic text
                    // changes do not trigger a quantity update.
                    if (et_num.isFocused()) {

                        String mNum = s.toString().trim();
                        // Only a parsed value above zero is sent, and it is sent as the trimmed
                        // text rather than the parsed number.
                        if (Arith.parseI(mNum) > 0) {
                            if (mOnNumberChangedListener != null) {
                                mOnNumberChangedListener.onNumberChanged(data.getId(), data.getGoods_id(), mNum);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the listener is printed and swallowed, so
                    // it does not propagate out of the text change.
                    e.printStackTrace();
                }
            }
        };
        et_num.addTextChangedListener(watcher);
        // Stored under the field's own id as the key, so the next bind can find this watcher and
        // remove it.
        et_num.setTag(R.id.et_num, watcher);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister lister) {
        this.mDeleteClickListener = lister;
    }

    public void setOnCheckClickListener(OnCheckClickLister lister) {
        this.mCheckClickListener = lister;
    }

    public void setOnNumberChangedListener(OnNumberChangedListener lister) {
        this.mOnNumberChangedListener = lister;
    }

    /**
     * Receives the row id, the goods id and the proposed new quantity as text.
     */
    public interface OnNumberChangedListener {
        void onNumberChanged(String ids, String goods_id, String number);// changes the quantity of a cart item
    }

    public interface OnDeleteClickLister {
        /**
         * position comes from the delete view's tag set during the latest bind.
         */
        void onDeleteClick(View view, int position);
    }

    public interface OnCheckClickLister {
        void onCheckClick(int position);
    }
}
