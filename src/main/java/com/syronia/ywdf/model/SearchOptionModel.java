/*
 * Holds one search keyword. Its id, name and flag match the columns of the hot_search and
 * history_search tables.
 */
package com.syronia.ywdf.model;

/**
 * A search keyword kept by RecordDao (hot_search and history_search tables).
 */
public class SearchOptionModel {
    private int id;
    private String name;
    /**
     * Matches the tables' flag integer column.
     */
    private int flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
