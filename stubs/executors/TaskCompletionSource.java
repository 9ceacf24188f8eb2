// Stand-in for Play services' TaskCompletionSource as the library copy names it: keeps the result or failure.
package executors;

public final class TaskCompletionSource {
    public Object result;
    public Exception exception;

    public void set(Object value) {
        result = value;
    }

    public void setException(Exception e) {
        exception = e;
    }
}
