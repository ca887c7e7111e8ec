/*
 * One shared Gson that writes protobuf lite messages as a Base64 string of their bytes. It reads
 * them back through the class's static parseFrom(byte[]), found by reflection. Every other type
 * uses Gson's usual field mapping, so a bean that holds a message round-trips with that field as a
 * string.
 */
package com.garlatia.toutiao.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    /** Protobuf messages are stored as their wire bytes (Base64): their repeated and map fields can't be rebuilt from fields. */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final Class<? super T> raw = type.getRawType();
            // Returning null hands non-protobuf types back to Gson's other adapters.
            if (!GeneratedMessageLite.class.isAssignableFrom(raw)) return null;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // A null message is written as JSON null.
                    if (value == null) out.nullValue();
                    else out.value(Base64.encodeToString(((GeneratedMessageLite<?, ?>) value).toByteArray(), Base64.NO_WRAP));
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    try {
                        // NO_WRAP on both sides keeps the string on one line, matching how it was
                        // written. A missing or failing parseFrom is rethrown as an IOException.
                        return (T) raw.getMethod("parseFrom", byte[].class).invoke(null, (Object) Base64.decode(in.nextString(), Base64.NO_WRAP));
                    } catch (ReflectiveOperationException e) {
                        throw new IOException(e);
                    }
                }
            };
        }
    }).create();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public String toString(Object object) {
        return gson.toJson(object);
    }

    public <T> T toBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Pass a full generic type, such as one taken from a TypeToken of a List, so the elements are
     * built as T.
     */
    public <T> List<T> toListBean(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
