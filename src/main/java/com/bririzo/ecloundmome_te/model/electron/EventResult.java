/*
 * Holds a package-private list of Event that starts as an empty ArrayList rather than null.
 */
package com.bririzo.ecloundmome_te.model.electron;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回事件集合
 */
public class EventResult {

    List<Event> data = new ArrayList<>();
}
