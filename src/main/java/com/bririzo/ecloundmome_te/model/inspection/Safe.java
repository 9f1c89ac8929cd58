/*
 * Carries one safety inspection entry as a Serializable bean: a user id, a room id, remarks, the
 * hiddenTrouble text and an address, each a String behind a plain getter and setter with no
 * checks. No @SerializedName is declared, so any JSON mapping of these fields goes by their field
 * names.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import java.io.Serializable;

public class Safe implements Serializable {
    private String userId;
    private String roomId;
    private String remarks;
    private String hiddenTrouble;
    private String address;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String mRoomId) {
        roomId = mRoomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String mUserId) {
        userId = mUserId;
    }

    public String getHiddenTrouble() {
        return hiddenTrouble;
    }

    public void setHiddenTrouble(String mHiddenTrouble) {
        hiddenTrouble = mHiddenTrouble;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        address = mAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String mRemarks) {
        remarks = mRemarks;
    }
}
