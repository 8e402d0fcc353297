// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), not served: one image of the
// grid, by its URL.
package com.lwkandroid.widget.ninegridview;

public class NineGridBean {
    private String originUrl;

    public NineGridBean(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
