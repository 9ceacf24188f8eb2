/*
 * Carries one feedback message in the shape Gson sends it: each field name becomes a JSON key, so
 * renaming a field changes the payload. The constructor rejects a null userMail, message or
 * version, while device may be null and is then left out by the sender's writer. equals, hashCode
 * and toString all cover the same five fields.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

public final class JsonMessage {
    public final String userMail;
    public final String message;
    /**
     * FeedbackSender fills this with the index of the selected tab.
     */
    public final int smiley;
    public final String version;
    public final String device;

    public JsonMessage(String userMail, String message, int smiley, String version, String device) {
        Intrinsics.checkNotNullParameter(userMail, "userMail");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(version, "version");
        this.userMail = userMail;
        this.message = message;
        this.smiley = smiley;
        this.version = version;
        this.device = device;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonMessage)) {
            return false;
        }
        JsonMessage jsonMessage = (JsonMessage) obj;
        // Fields are compared in declaration order and the first mismatch returns false; device
        // uses a null-aware comparison because it may be null.
        if (!Intrinsics.areEqual(this.userMail, jsonMessage.userMail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, jsonMessage.message)) {
            return false;
        }
        if (this.smiley == jsonMessage.smiley) {
            return Intrinsics.areEqual(this.version, jsonMessage.version) && Intrinsics.areEqual(this.device, jsonMessage.device);
        }
        return false;
    }

    // The constants are the hash codes of the fixed program and platform values.
    @Override
    public final int hashCode() {
        int hashCode = this.userMail.hashCode() * 31;
        // Fields are folded in declaration order with multiplier 31, over the same five fields
        // equals compares, so equal messages hash alike; a null device counts 0.
        return ((this.device == null ? 0 : this.device.hashCode()) + (((this.version.hashCode() + (((((this.message.hashCode() + hashCode) * 31 + (-894087392)) * 31) + this.smiley) * 31)) * 31))) * 31 + 803262031;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JsonMessage(userMail=");
        sb.append(this.userMail);
        sb.append(", message=");
        sb.append(this.message);
        // program and platform appear only in this text; they are not fields, so Gson never writes
        // them.
        sb.append(", program=selrovan, smiley=");
        sb.append(this.smiley);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", device=");
        return sb.append(this.device).append(", platform=Android)").toString();
    }
}
