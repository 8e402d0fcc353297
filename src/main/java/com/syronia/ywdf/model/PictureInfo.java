/*
 * Holds one picture picked for upload. Its fields match the columns of the TablePicture table: id,
 * userId, name, path and syncStatus.
 */
package com.syronia.ywdf.model;

/**
 * A picture picked for upload; one row of RecordDao's TablePicture.
 */
public class PictureInfo {
    /**
     * Matches the table's autoincrement key.
     */
    private int id;
    private String userId;
    private String name;
    private String path;
    /**
     * Matches the syncStatus integer column.
     */
    private int syncStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
