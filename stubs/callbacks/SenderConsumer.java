// Stand-in for the device-name library's callback, as DispatchRunnable names it.
package callbacks;

public interface SenderConsumer {
    void accept(feedback.FeedbackSender deviceInfo);
}
