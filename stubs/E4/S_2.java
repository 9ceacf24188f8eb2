// Stand-in for kotlin-reflect's protobuf WireFormat.FieldType (R8 name).
package E4;

public enum S_2 {
    INT32,
    MESSAGE
}
