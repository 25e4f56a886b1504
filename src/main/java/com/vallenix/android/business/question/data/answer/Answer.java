package com.vallenix.android.business.question.data.answer;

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

/** An answer to a question; each kind of answer is a subclass. */
@JsonAdapter(Answer.ByType.class)
public abstract class Answer extends BaseData {

    /** The kind of answer (203 rich text, 204 writing); 0 when the kind has no number. */
    public int getType() {
        return 0;
    }

    /** Whether anything was answered. */
    public boolean isDone() {
        return true;
    }

    /** Reads an answer as the class of its type: 203 rich text, 204 writing, others choices. */
    public static class ByType implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
            return (TypeAdapter<T>) new TypeAdapter<Answer>() {
                @Override
                public void write(JsonWriter out, Answer value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        ((TypeAdapter<Answer>) gson.getAdapter(value.getClass())).write(out, value);
                    }
                }

                @Override
                public Answer read(JsonReader in) throws IOException {
                    JsonElement json = gson.getAdapter(JsonElement.class).read(in);
                    if (!(json instanceof JsonObject)) {
                        return null;
                    }
                    JsonElement type = ((JsonObject) json).get("type");
                    int kind = type == null || type.isJsonNull() ? 0 : type.getAsInt();
                    return gson.fromJson(json, kind == 203 ? RichTextAnswer.class : kind == 204 ? WritingAnswer.class : ChoiceAnswer.class);
                }
            };
        }
    }
}
