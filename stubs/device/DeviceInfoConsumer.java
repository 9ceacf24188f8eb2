// Stand-in for the device-name library's callback, as DispatchRunnable calls it.
package device;

public interface DeviceInfoConsumer {
    void accept(DeviceInfo deviceInfo);
}
