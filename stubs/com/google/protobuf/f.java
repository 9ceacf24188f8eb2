// Stand-in for protobuf's CodedOutputStream.ArrayEncoder (R8 name): f is the write position.
package com.google.protobuf;

public final class f {
    public final byte[] buffer;
    public final int limit;
    public int f;

    public f(int limit, byte[] buffer) {
        this.limit = limit;
        this.buffer = buffer;
    }
}
