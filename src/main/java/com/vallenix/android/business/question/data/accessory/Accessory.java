/*
 * Describes an accessory of a question and, through the JsonAdapter annotation, has Gson read it
 * as the subclass its type field names. Reading parses the value into a JsonElement, picks a class
 * from type and binds the tree to it. Writing sends a subclass to Gson's adapter for its runtime
 * class and a plain Accessory to the delegate adapter.
 */
package com.vallenix.android.business.question.data.accessory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vallenix.android.common.data.BaseData;

import java.io.IOException;

/** A part of a question beside its content, told apart by its type; a choice accessory holds the options' texts. */
@JsonAdapter(Accessory.ByType.class)
public class Accessory extends BaseData {
    public int type;
    public String[] options;

    public int getType() {
        return type;
    }

    /** Reads an accessory as the class of its type (103 option sub-question, 151 translation, 181 label content, 183 laws, 185 audio). */
    public static class ByType implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
            // plain is Accessory's delegate adapter, used for a plain Accessory, a null value and
            // any unlisted type.
            TypeAdapter<Accessory> plain = gson.getDelegateAdapter(this, TypeToken.get(Accessory.class));
            return (TypeAdapter<T>) new TypeAdapter<Accessory>() {
                @Override
                public void write(JsonWriter out, Accessory value) throws IOException {
                    // A subclass goes to its own class's adapter, so its extra fields, such as url
                    // or label, are written too.
                    if (value == null || value.getClass() == Accessory.class) {
                        plain.write(out, value);
                    } else {
                        ((TypeAdapter<Accessory>) gson.getAdapter(value.getClass())).write(out, value);
                    }
                }

                @Override
                public Accessory read(JsonReader in) throws IOException {
                    // Reads the whole value into a tree first, because type must be known before
                    // the class is chosen and the stream can't be rewound.
                    JsonElement json = gson.getAdapter(JsonElement.class).read(in);
                    // A JSON null, array or primitive yields null rather than an error.
                    if (!(json instanceof JsonObject)) {
                        return null;
                    }
                    JsonElement type = ((JsonObject) json).get("type");
                    // A missing or null type counts as 0 and falls to default. For example,
                    // {"type":183} binds as LawAccessory and {"type":102} as plain Accessory; a
                    // type that can't be read as an int throws.
                    switch (type == null || type.isJsonNull() ? 0 : type.getAsInt()) {
                        case 103: return gson.fromJson(json, OptionSubAccessory.class);
                        case 151: return gson.fromJson(json, TranslationAccessory.class);
                        case 181: return gson.fromJson(json, LabelContentAccessory.class);
                        case 183: return gson.fromJson(json, LawAccessory.class);
                        case 185: return gson.fromJson(json, AudioAccessory.class);
                        default: return plain.fromJsonTree(json);
                    }
                }
            };
        }
    }
}
