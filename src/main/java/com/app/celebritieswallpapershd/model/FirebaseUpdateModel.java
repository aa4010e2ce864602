/*
 * Holds the flags and latest version string, mapped from a Firestore document, that say whether
 * ads are shown and whether an optional or forced update is offered. @IgnoreExtraProperties lets
 * Firestore map a document that holds other fields as well.
 */
package com.app.celebritieswallpapershd.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class FirebaseUpdateModel {
    /**
     * Defaults stay in place when a document lacks a field: ads shown, no update, no forced update
     * and a null latestVersion.
     */
    private boolean isShowAd = true;
    private boolean isUpdate = false;
    private boolean isForceUpdate = false;
    private String latestVersion;


    /**
     * Each flag has two accessor pairs, getIsX/setIsX and isX/setX, over a single field, so a
     * value written through either pair reads back through both.
     */
    public boolean getIsShowAd() {
        return isShowAd;
    }

    public void setIsShowAd(boolean showAd) {
        this.isShowAd = showAd;
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsForceUpdate() {
        return this.isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * Lists all four fields, which makes a fetched configuration easy to inspect in logs.
     */
    @Override
    public String toString() {
        return "FirebaseUpdateModel{" +
                "isShowAd=" + isShowAd +
                ", isUpdate=" + isUpdate +
                ", isForceUpdate=" + isForceUpdate +
                ", latestVersion='" + latestVersion + '\'' +
                '}';
    }
}
