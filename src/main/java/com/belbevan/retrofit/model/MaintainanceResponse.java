/*
 * Plain holder for a server status reply: a maintenance flag and message, optional and required
 * update flags with an update message, and a version string, each with a getter and setter. The
 * three flags are primitives, so they read false until set.
 */
package com.belbevan.retrofit.model;

public class MaintainanceResponse {

    private String update_msg;
    private String maintaince_msg;
    private boolean isMaintance;
    private boolean isOptionalUpdate,isUpdatedNeeded;
    private String versionNumber;

    public String getUpdate_msg() {
        return update_msg;
    }

    public void setUpdate_msg(String update_msg) {
        this.update_msg = update_msg;
    }

    public String getMaintaince_msg() {
        return maintaince_msg;
    }

    public void setMaintaince_msg(String maintaince_msg) {
        this.maintaince_msg = maintaince_msg;
    }

    public boolean isMaintance() {
        return isMaintance;
    }

    public void setMaintance(boolean maintance) {
        isMaintance = maintance;
    }

    public boolean isOptionalUpdate() {
        return isOptionalUpdate;
    }

    public void setOptionalUpdate(boolean optionalUpdate) {
        isOptionalUpdate = optionalUpdate;
    }

    public boolean isUpdatedNeeded() {
        return isUpdatedNeeded;
    }

    public void setUpdatedNeeded(boolean updatedNeeded) {
        isUpdatedNeeded = updatedNeeded;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
