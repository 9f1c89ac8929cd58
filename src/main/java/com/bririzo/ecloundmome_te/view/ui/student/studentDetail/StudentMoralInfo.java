/*
 * Wraps a Moral record for display and adds a month-day date string, which falls back to the
 * current time when no usable time is present.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo;

public class StudentMoralInfo extends MoralInfo {
    public StudentMoralInfo(Moral mMoral) {
        super(mMoral);
    }

    /**
     * A null Moral and a time of 0 both give today's date. A stored time gives that day, formatted
     * as "MM-dd", e.g. "03-07".
     */
    public String getTime(){
        long time ;
        if(getMoral()==null||getMoral().getTime()==0){
            time = System.currentTimeMillis() ;
        }else {
            time = getMoral().getTime() ;
        }
        return StringUtils.format(time,"MM-dd");
    }
}
