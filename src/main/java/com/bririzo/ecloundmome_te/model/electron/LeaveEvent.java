/*
 * An Event of type 0 carrying start and end dates as longs. The constructor sets the type so
 * objects built in code match the code the deserializers map to this class.
 */
package com.bririzo.ecloundmome_te.model.electron;

import java.io.Serializable;

/**
 *
 * 请假申请
 */

public class LeaveEvent extends Event implements Serializable {

    private long startDate;
    private long endDate;

    public LeaveEvent() {
        setType(0);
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
}
