// Stand-in for Firebase Performance's PerfMetric (R8 name): one of three metrics; it serializes to nothing here.
package R2;

import java.io.IOException;

public final class t_2 {
    public Object metric;

    /** newBuilder */
    public static s_2 A() {
        return new s_2();
    }

    /** setTraceMetric */
    public static void v(t_2 message, o_2 metric) {
        message.metric = metric;
    }

    /** setNetworkRequestMetric */
    public static void w(t_2 message, A_2 metric) {
        message.metric = metric;
    }

    /** setGaugeMetric */
    public static void x(t_2 message, r_2 metric) {
        message.metric = metric;
    }

    /** getSerializedSize */
    public int h(Object schema) {
        return 0;
    }

    /** writeTo */
    public void i(com.google.protobuf.f output) throws IOException {
    }
}
