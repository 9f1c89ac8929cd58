/*
 * Gson deserializer that turns a JSON array of news into a list of BaseNews, building each element
 * as Honor or Rectification according to its type key.
 */
package com.bririzo.ecloundmome_te.model.news;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsDeserializerList implements JsonDeserializer<List<BaseNews>> {

    @Override
    public List<BaseNews> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Stays null when the input is not an array, so callers get null rather than an empty
        // list.
        List<BaseNews> newses = null;
        if (json.isJsonArray()) {
            newses = new ArrayList<BaseNews>();
            JsonArray array = json.getAsJsonArray();
            Iterator it = array.iterator();
            while (it.hasNext()) {
                JsonElement e = (JsonElement) it.next();
                // getAsJsonObject throws IllegalStateException for a non-object element such as a
                // number, so one such element ends the whole parse.
                JsonObject object = e.getAsJsonObject();
                if (object != null) {
                    // Elements without a "type" key, or with a type other than 0 or 1, are dropped
                    // without error.
                    if (object.get("type") != null) {
                        BaseNews news;
                        // A fresh default Gson parses each element into the chosen subclass by
                        // plain field mapping, rather than going back through the context.
                        Gson gson = new Gson();
                        // pick the concrete news class by its "type" field
                        switch (object.get("type").getAsInt()) {
                            case 1:
                                news = gson.fromJson(e,Rectification.class);
                                newses.add(news);
                                break;
                            case 0:
                                news = gson.fromJson(e, Honor.class);
                                newses.add(news);
                                break;
                        }
                    }
                }
            }
        }
        return newses;
    }
}
