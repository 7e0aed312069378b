/*
 * Holds the fields of the version-check response as plain string getters and setters on top of
 * BaseBean: the status, the newest app version, the update address and the instruction text.
 * Nothing here validates or derives a value, and each field stays null until it is set.
 */
package com.pelmelix.hyl.net.model;

/**
 * 版本检测响应，status 为 "0" 时无需更新
 */
public class CheckVersionRsp extends BaseBean {
    private String status;
    private String lastAppVersion;
    private String updateUrl;
    private String instruction;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastAppVersion() {
        return lastAppVersion;
    }

    public void setLastAppVersion(String lastAppVersion) {
        this.lastAppVersion = lastAppVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
