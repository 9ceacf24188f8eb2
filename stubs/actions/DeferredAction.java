// Stand-in for ActivityRecreator's two posted lambdas (merged): kind 6 unregisters the callbacks.
package actions;

import android.app.Application;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) argument);
        }
    }
}
