/*
 * An Event of type 2 that adds a list of bus numbers and start and end dates as longs. getCarList
 * joins the bus numbers into one display string.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 外出用车申请
 */

public class CarEvent extends Event implements Serializable {

    private List<String> busNumList;
    private long startDate;
    private long endDate;

    /**
     * Sets type 2, the flowType code the deserializers map to CarEvent, so objects built in code
     * carry the same code. When Gson builds one, a flowType in the JSON overwrites it.
     */
    public CarEvent() {
        setType(2);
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

    public List<String> getBusNumList() {
        return busNumList;
    }

    public void setBusNumList(List<String> mBusNumList) {
        busNumList = mBusNumList;
    }

    public String getCarList() {

        // When StringUtils.isEmpty reports the list empty, an empty string is returned and nothing
        // is joined.
        if (StringUtils.isEmpty(busNumList)) {
            return "";
        } else {
            StringBuffer cars = new StringBuffer();

            // size holds the last index. The loop appends every earlier item with "、" and the last
            // item is added without one. For example ["A","B","C"] gives "A、B、C", and ["A"] skips
            // the loop and gives "A".
            int size = busNumList.size() - 1;

            for (int i = 0; i < size; i++) {
                cars.append(busNumList.get(i)).append("、");
            }

            cars.append(busNumList.get(size));

            return cars.toString();
        }
    }
}
