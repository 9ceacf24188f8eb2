// Stands for androidx.lifecycle.Lifecycle.Event (R8 name) of the events the library copy sends.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE(Lifecycle.Event.ON_PAUSE),
    ON_STOP(Lifecycle.Event.ON_STOP);

    public final Lifecycle.Event event;

    l_2(Lifecycle.Event event) {
        this.event = event;
    }
}
