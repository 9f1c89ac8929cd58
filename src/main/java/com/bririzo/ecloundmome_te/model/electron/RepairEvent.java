/*
 * An Event of type 1 that adds a photo list, a device name, a location read from the address key
 * and a maintenanceS string. It also has its own desc, read from faultDescription.
 * getCurrentStatus turns the inherited status text into a small integer code.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 报修申请
 * 报修有一些特殊 比如 附带图片和地点
 */

public class RepairEvent extends Event implements Serializable {

    private List<String> photos;

    private String deviceName;
    @SerializedName("address")
    private String repairLocal;

    private String maintenanceS;

    /**
     * This field hides Event's desc, and the overridden accessors below touch only this one.
     * getDesc therefore returns the faultDescription value, while Event's own desc keeps whatever
     * a desc key held.
     */
    @SerializedName("faultDescription")
    private String desc;

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setDesc(String mDesc) {
        desc = mDesc;
    }

    public String getRepairLocal() {
        return repairLocal;
    }

    public void setRepairLocal(String mRepairLocal) {
        repairLocal = mRepairLocal;
    }

    public RepairEvent() {
        setType(1);
    }

    // 上传的图片
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    // 设备名
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String mDeviceName) {
        deviceName = mDeviceName;
    }

    // 得到报修状态
    public int getCurrentStatus() {

        // The three status literals map in order to 0, 1 and 2. Any other text, including a null
        // status, gives -1.
        if ("未审批".equals(getStatus())) {
            return 0;
        } else if ("已审批待维修".equals(getStatus())) {
            return 1;
        } else if ("已维修".equals(getStatus())) {
            return 2;
        } else {
            return -1;
        }
    }

    public String getMaintenanceS() {
        return maintenanceS;
    }

    public void setMaintenanceS(String mMaintenanceS) {
        maintenanceS = mMaintenanceS;
    }
}
