/*
 * Leaf region. Unlike the two levels above it, it has setters, so it can be filled in code, for
 * example from the region table, whose id, name, level, letters and pid columns it matches.
 */
package com.syronia.ywdf.mvp.model.address;

import java.io.Serializable;

public class Region implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String level;
    private String letters;
    /**
     * Has no counterpart in the region table or in the other two region levels.
     */
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
