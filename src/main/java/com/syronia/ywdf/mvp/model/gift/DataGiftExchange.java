package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;

/**
 * 兑换卡兑换结果; no caller reads its fields yet.
 */
public class DataGiftExchange implements Serializable {
}
