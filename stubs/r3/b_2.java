// Stands for the device-name lookup's callback (R8 name): b receives the device info.
package r3;

public interface b_2 {
    void b(q0.o_2 deviceInfo);
}
