// Stands for com.google.gson.Gson (R8 name; Gson is final, so this holds one): c is toJson(Object, Type, JsonWriter).
package c3;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

public final class k_2 {
    private final Gson gson = new Gson();

    public void c(Object source, Type type, JsonWriter writer) {
        gson.toJson(source, type, writer);
    }
}
