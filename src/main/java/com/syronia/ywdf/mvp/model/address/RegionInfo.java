/*
 * Middle level of the region tree. Its children are kept as an ArrayList of Region.
 */
package com.syronia.ywdf.mvp.model.address;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionInfo implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String level;
    private String letters;
    private ArrayList<Region> nodes;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getLetters() {
        return letters;
    }

    public ArrayList<Region> getNodes() {
        return nodes;
    }
}
