// Stands for com.google.gson.stream.JsonWriter (R8 name); s is serializeNulls.
package i3;

import java.io.Writer;

import com.google.gson.stream.JsonWriter;

public final class a_2 extends JsonWriter {
    public boolean s;

    public a_2(Writer out) {
        super(out);
        this.s = true;
    }
}
