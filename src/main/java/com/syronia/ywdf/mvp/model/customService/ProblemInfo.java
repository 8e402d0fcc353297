/*
 * Read-only question entry: a title string paired with its answer string.
 */
package com.syronia.ywdf.mvp.model.customService;

import java.io.Serializable;

public class ProblemInfo implements Serializable {
    private String title;
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
