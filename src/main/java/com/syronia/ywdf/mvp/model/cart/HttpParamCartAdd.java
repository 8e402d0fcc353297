/*
 * Empty Serializable class: it has no fields or methods, so it carries nothing.
 */
package com.syronia.ywdf.mvp.model.cart;

import java.io.Serializable;

public class HttpParamCartAdd implements Serializable {
}
