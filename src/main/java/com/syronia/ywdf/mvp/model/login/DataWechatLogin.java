package com.syronia.ywdf.mvp.model.login;

import java.io.Serializable;

/**
 * 微信登录数据; no caller reads its fields yet.
 */
public class DataWechatLogin implements Serializable {
}
