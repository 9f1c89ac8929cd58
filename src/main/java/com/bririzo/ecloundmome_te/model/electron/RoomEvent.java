/*
 * An Event of type 6 with start and end dates, a list of Room objects and a list of room names.
 * getRoomTextList joins the names into one display string.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.inspection.Room;

import java.io.Serializable;
import java.util.List;

/**
 * 使用教室申请
 */

public class RoomEvent extends Event implements Serializable {

    private long startDate;
    private long endDate;
    private List<Room> roomList;
    private List<String> roomNameList;

    public RoomEvent() {
        setType(6);
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long mStartDate) {
        startDate = mStartDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long mEndDate) {
        endDate = mEndDate;
    }

    public List<String> getRoomNameList() {
        return roomNameList;
    }

    public void setRoomNameList(List<String> mRoomNameList) {
        roomNameList = mRoomNameList;
    }

    /**
     * Uses the same join as CarEvent.getCarList: ["101","102"] gives "101、102", and a list that
     * StringUtils.isEmpty reports as empty gives "".
     */
    public String getRoomTextList() {
        if (StringUtils.isEmpty(roomNameList)) {
            return "";
        } else {
            StringBuffer cars = new StringBuffer();

            // size holds the last index; the loop adds every earlier name with "、" and the last
            // one is added without it.
            int size = roomNameList.size() - 1;

            for (int i = 0; i < size; i++) {
                cars.append(roomNameList.get(i)).append("、");
            }

            cars.append(roomNameList.get(size));

            return cars.toString();
        }
    }
}
