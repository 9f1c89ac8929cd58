/*
 * Wraps one Event as the row view model and turns its fields into display strings: status,
 * description, sender name, a line saying who acted and when, and a label for the numeric type.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.electron.Event;

public class EventInfo {

    Event mEvent;

    public EventInfo(Event mEvent) {
        this.mEvent = mEvent;
    }

    /**
     * A null event yields null here, while getFrom yields an empty string.
     */
    public String getStatus() {
        return mEvent == null ? null : mEvent.getStatus();
    }

    /**
     * An event whose status is the not-yet-approved label reads as submitted by its name at its
     * commit date. Any other status reads as handled by its reviewer at its deal-with date. Both
     * dates use a year-month-day hour:minute pattern.
     */
    public String getTime() {
        String s = mEvent == null ? null :
                ("未审批".equals(mEvent.getStatus()) ?
                        "由" + mEvent.getName() + "于" + StringUtils.format(mEvent.getCommitDate(), "yyyy年MM月dd日 HH:mm") + "提交" :
                        "由" + mEvent.getReviewer() + "于" + StringUtils.format(mEvent.getDealWithDate(), "yyyy年MM月dd日 HH:mm") + "处理");
        return s;
    }

    public String getDesc() {
        return mEvent == null ? null : mEvent.getDesc();
    }

    /**
     * Maps type codes 0 to 4 and 6 to request labels; any other code, such as 5, gives an empty
     * string. It expects a non-null event.
     */
    public String getType() {
        String s = "";
        switch (mEvent.getType()) {
            case 0:
                s = "请假申请";
                break;
            case 1:
                s = "报修申请";
                break;
            case 2:
                s = "用车申请";
                break;
            case 3:
                s = "报销申请";
                break;
            case 4:
                s = "审核通知";
                break;
            case 6:
                s = "教室使用申请";
                break;
        }
        return s;
    }

    public String getFrom() {
        return mEvent != null ? mEvent.getName() : "";
    }

    public Event getEvent() {
        return mEvent;
    }

    public void setEvent(Event mEvent) {
        this.mEvent = mEvent;
    }
}
