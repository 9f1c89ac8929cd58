package com.bririzo.ecloundmome_te.control.jpush;

/**
 * 推送消息Type
 */
public class JPushType {

    /**
     * 班级德育新消息
     */
    public final static int TYPE_CLASS_MORAL = 0;

    /**
     * 学校新通知
     */
    public final static int TYPE_SCHOOL_NOTICE = 1;

    /**
     * 当月绩效工资
     */
    public final static int TYPE_WAGE = 2;

    /**
     * 绩效事件审核结果
     */
    public final static int TYPE_EVENT_RESULT = 3;

    /**
     * 绩效事件新办理
     */
    public final static int TYPE_EVENT_PROCESS = 4;

    /**
     * 其他绩效工资
     */
    public final static int TYPE_OTHER_WAGE = 5;

    /**
     * 作业
     */
    public final static int TYPE_TASK = 6;

    /**
     * 通知回复
     */
    public final static int TYPE_NEWS_REPLY = 7;

}
