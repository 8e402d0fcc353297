/*
 * Top node of the region tree. Its nodes are RegionInfo entries, whose own nodes are Region
 * entries, which gives three levels.
 */
package com.syronia.ywdf.mvp.model.address;

import java.io.Serializable;
import java.util.List;

public class DataRegion implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String level;
    private String letters;
    private List<RegionInfo> nodes;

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

    public List<RegionInfo> getNodes() {
        return nodes;
    }
}
