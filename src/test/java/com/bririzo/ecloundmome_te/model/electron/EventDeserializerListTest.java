/*
 * Parses JSON arrays into List<Event> with EventDeserializerList registered for exactly that list
 * type. It checks that flowType picks the Event subclass and its own fields, and that elements
 * with flowType 5 or with no flowType are left out.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EventDeserializerListTest {

    /**
     * The same Type object is used for registration and for fromJson, so Gson applies the adapter.
     */
    private static final Type LIST = new TypeToken<List<Event>>() {}.getType();

    private static List<Event> parse(String json) {
        return new GsonBuilder().registerTypeAdapter(LIST, new EventDeserializerList()).create().fromJson(json, LIST);
    }

    /** flowType picks the subclass with its own fields; a type no screen knows, or none, is dropped. */
    @Test
    public void flowTypePicksTheKindAndDropsUnknownOnes() {
        List<Event> events = parse("[{\"id\":\"a\",\"flowType\":6,\"roomNameList\":[\"302\"]},{\"id\":\"b\",\"flowType\":5},"
                + "{\"id\":\"c\",\"flowType\":3,\"sum\":12.5},{\"id\":\"d\"},{\"id\":\"e\",\"flowType\":4,\"title\":\"运动会\"}]");
        // Of five elements, b (flowType 5) and d (no flowType) are dropped, leaving a, c and e in
        // input order.
        assertEquals(3, events.size());
        assertTrue(events.get(0) instanceof RoomEvent);
        assertEquals("302", ((RoomEvent) events.get(0)).getRoomNameList().get(0));
        assertEquals(12.5f, ((ExpenseEvent) events.get(1)).getSum(), 0f);
        assertEquals("运动会", ((NoticeEvent) events.get(2)).getTitle());
        // A JSON object instead of an array yields null.
        assertNull(parse("{}"));
    }
}
