/*
 * Gson deserializer that turns one JSON object into the Event subclass chosen by its numeric
 * flowType. Codes 0 to 4 and 6 each name one subclass. A missing flowType or an unknown code
 * yields null. The chosen class is parsed with a new Gson, so this deserializer is not entered
 * again for it.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EventDeserializer implements JsonDeserializer<Event> {

    @Override
    public Event deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Event event = null;

        // Throws IllegalStateException if json is not an object, so the check below only ever sees
        // an object.
        JsonObject object = json.getAsJsonObject();

        // With no flowType key, the method skips the switch and returns null.
        if (object != null && object.get("flowType") != null) {
            // A flowType that is JSON null or not numeric makes getAsInt throw instead of
            // returning a code.
            int type = object.get("flowType").getAsInt();

            // This fresh Gson has none of the caller's adapters. Parsing the subclass therefore
            // does not come back here, and any other custom adapters are ignored too.
            Gson gson = new Gson();

            switch (type) {
                case 0:
                    // 请假申请
                    event = gson.fromJson(json, LeaveEvent.class);
                    break;
                case 1:
                    // 报修申请
                    event = gson.fromJson(json, RepairEvent.class);
                    break;
                case 2:
                    // 用车申请
                    event = gson.fromJson(json, CarEvent.class);
                    break;
                case 3:
                    // 报销申请
                    event = gson.fromJson(json, ExpenseEvent.class);
                    break;
                case 4:
                    // 通知
                    event = gson.fromJson(json, NoticeEvent.class);
                    break;
                case 6:
                    // 用教室
                    event = gson.fromJson(json, RoomEvent.class);
                    break;
                // Code 5 and any number other than 0 to 4 and 6 end up here and leave event null.
                default:
                    break;
            }
        }

        return event;
    }
}
