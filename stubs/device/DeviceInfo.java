// Stand-in for the device-name library's device info.
package device;

public final class DeviceInfo {
    public String name;
}
