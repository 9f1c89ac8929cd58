/*
 * Turns a JSON array into a list of Event subclasses, picking each element's class from its
 * flowType through a map of codes 0 to 4 and 6. Elements with no flowType, an unmapped code, or
 * JSON Gson cannot parse as that class are left out, so the list can be shorter than the array.
 * Input that is not an array gives null instead of a list.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDeserializerList implements JsonDeserializer<List<Event>> {

    @Override
    public List<Event> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        List<Event> resultList = null;

        if (json.isJsonArray()) {

            resultList = new ArrayList<>();

            JsonArray array = json.getAsJsonArray();

            Gson gson = new Gson();

            // Built again on each call, with the same code-to-class pairs as the switch in
            // EventDeserializer.
            Map<Integer, Class> classMap = new HashMap<>();

            classMap.put(0, LeaveEvent.class);
            classMap.put(1, RepairEvent.class);
            classMap.put(2, CarEvent.class);
            classMap.put(3, ExpenseEvent.class);
            classMap.put(4, NoticeEvent.class);
            classMap.put(6, RoomEvent.class);

            for (JsonElement element : array) {

                // An element that is not an object, such as a bare number, throws
                // IllegalStateException and ends the whole call, unlike the per-element parse
                // errors caught below.
                JsonObject object = element.getAsJsonObject();

                if (object != null && object.get("flowType") != null) {
                    int type = object.get("flowType").getAsInt();

                    Class eventClass = classMap.get(type);

                    if (eventClass != null) {

                        try {
                            Event event = (Event) gson.fromJson(element, eventClass);
                            resultList.add(event);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return resultList;
    }
}
