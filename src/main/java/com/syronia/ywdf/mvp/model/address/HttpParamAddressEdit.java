/*
 * Request body for editing an address; it has no fields yet.
 */
package com.syronia.ywdf.mvp.model.address;

import java.io.Serializable;

public class HttpParamAddressEdit implements Serializable {
}
