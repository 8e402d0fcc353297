/*
 * One topic entry made of title, describe, images and url strings, and listed by DataCardTopic;
 * with getters only, every value is read-only from Java code.
 */
package com.syronia.ywdf.mvp.model.cardDetail;

import java.io.Serializable;

public class Topic implements Serializable {
    private String title;
    private String describe;
    private String images;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }
}
