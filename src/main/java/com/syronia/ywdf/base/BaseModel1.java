package com.syronia.ywdf.base;

import com.syronia.ywdf.mvp.model.BaseModel;

/**
 * The result that BaseView1.onErrorCode receives: the shop's code and message.
 */
public class BaseModel1 extends BaseModel {
}
