/*
 * Latest version info: the version string and the package download address, read through getters.
 */
package com.syronia.ywdf.mvp.model.version;

import java.io.Serializable;

public class DataVersion implements Serializable {
    private String version;//最新版本号
    private String download;//安装包下载地址

    public String getVersion() {
        return version;
    }

    public String getDownload() {
        return download;
    }
}
