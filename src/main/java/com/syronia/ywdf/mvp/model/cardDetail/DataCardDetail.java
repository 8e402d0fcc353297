/*
 * Four read-only strings describing one card: name, describe, images and synopsis. The class never
 * assigns them itself, so each getter returns null until the object is populated.
 */
package com.syronia.ywdf.mvp.model.cardDetail;

import java.io.Serializable;

public class DataCardDetail implements Serializable {
    private String name;
    private String describe;
    private String images;
    private String synopsis;

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImages() {
        return images;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
