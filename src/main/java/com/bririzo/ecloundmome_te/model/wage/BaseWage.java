/*
 * Common base for serializable pay records. It holds a name, net pay as text, a creation timestamp
 * and year and month strings, plus a type code that each subclass sets in its constructor.
 * parseTime turns the creation time into display text relative to the current clock.
 */
package com.bririzo.ecloundmome_te.model.wage;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;

public class BaseWage implements Serializable{
    /**
     * Wage's constructor sets this to 0 and OtherWage's to 1.
     */
    protected int type;//0 工资条, 1 午晚修的

    private String name;
    private String netPayroll;
    private long createAt;
    private String wageYear;//年份
    private String wageMonth;//月份

    public String getWageYear() {
        return wageYear;
    }

    public void setWageYear(String mWageYear) {
        this.wageYear = mWageYear;
    }

    public String getWageMonth() {
        return wageMonth;
    }

    public void setWageMonth(String mWageMonth) {
        this.wageMonth = mWageMonth;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long mCreateAt) {
        this.createAt = mCreateAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getNetPayroll() {
        return netPayroll;
    }

    public void setNetPayroll(String mNetPayroll) {
        this.netPayroll = mNetPayroll;
    }

    public String parseTime() {
        String time = "";
        if ( createAt == 0){
            time = "";
        }else{
            // A negative elapsed time means createAt lies after the current clock, and that case
            // is handled before the relative branches.
            long cTime = System.currentTimeMillis() - createAt;
            if (cTime<0)
                time = "时间延迟";
            else if ( cTime <= 60*60*1000 ){
                if (cTime < 60*1000)
                    //秒
                    time = (cTime/1000) + "秒前";
                else
                    //分钟
                    time = (cTime/(60*1000)) + "分钟前";
            }else{
                //超过1小时格式化成 yyyy-MM-dd HH:mm，当天只显示 HH:mm
                time = StringUtils.format(createAt, "yyyy-MM-dd HH:mm");
                // Only the date part is formatted here. The full "yyyy-MM-dd HH:mm" string can
                // contain it only as its leading date, so the check passes just for timestamps
                // from today, which then shrink to HH:mm.
                String todayTime = StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
                if (time.contains(todayTime)) {
                    time = StringUtils.format(createAt, "HH:mm");
                }
            }
        }
        return time;
    }

}
