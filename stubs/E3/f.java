// Stands for com.google.gson.JsonIOException (R8 name), which is final: a JsonParseException with the same cause.
package E3;

public final class f extends com.google.gson.JsonParseException {
    public f(Throwable cause) {
        super(cause);
    }
}
