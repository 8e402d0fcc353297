/*
 * Empty Serializable class: it declares no fields, so every instance is stateless.
 */
package com.syronia.ywdf.mvp.model.card;

import java.io.Serializable;

public class RegionCard implements Serializable {
}
