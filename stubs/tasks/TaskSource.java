// Stand-in for Play services' TaskCompletionSource as the library copy names it.
package tasks;

public final class TaskSource {
    public Object result;

    public void setResult(Object value) {
        result = value;
    }
}
