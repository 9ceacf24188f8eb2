// Stand-in for the device-name library's device info (named FeedbackSender in the library copy).
package feedback;

public final class FeedbackSender {
    public String name;
}
