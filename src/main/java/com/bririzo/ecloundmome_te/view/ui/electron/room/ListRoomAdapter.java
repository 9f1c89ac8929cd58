/*
 * Lists rooms as removable rows labelled by name, adding a room only if no listed room has the
 * same id.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.room;

import android.content.Context;

import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.view.ui.base.ListDeleteAdapter;

import java.util.List;

/**
 * 审批教室使用时已安排的教室，可删除
 */
public class ListRoomAdapter extends ListDeleteAdapter<Room> {

    public ListRoomAdapter(Context context, List<Room> list) {
        super(context, list);
    }

    public void addRoom(Room room) {
        add(room);
    }

    @Override
    protected String getId(Room room) {
        return room.getId();
    }

    @Override
    protected String getText(Room room) {
        return room.getName();
    }
}
