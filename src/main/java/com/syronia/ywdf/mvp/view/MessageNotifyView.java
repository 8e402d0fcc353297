/*
 * Callbacks for loading the message list as HttpResultMessageNotify, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotify;

public interface MessageNotifyView extends BaseView{
    void getMessageListSuccess(HttpResultMessageNotify result);

    void getDataFail(String error);
}
