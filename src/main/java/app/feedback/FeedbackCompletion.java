/*
 * Finishes the feedback screen after a send: TaskRunnable kind 0 posts kind 0 here once the server
 * reply has been read, which hides the progress bar, shows the sent message, blocks input and
 * schedules kind 1 a second later. Kind 1 closes the activity. Both kinds need the owning fragment
 * still attached, since requireView and requireActivity throw otherwise.
 */
package app.feedback;

import android.content.Context;
import android.view.View;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.AppUtils;

public final class FeedbackCompletion implements Runnable {
    public final int kind;
    public final MessageFragment owner;

    public FeedbackCompletion(MessageFragment messageFragment, int i) {
        this.kind = i;
        this.owner = messageFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;

        MessageFragment messageFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                View view = messageFragment.progressBar;
                if (view != null) {
                    // 8 is View.GONE, so the bar also stops taking layout space.
                    view.setVisibility(8);

                    View currentView = messageFragment.requireView();
                    // The text comes from MainActivity.instance, which must be set; a null
                    // instance throws here.
                    Context context = MainActivity.instance;
                    Intrinsics.checkNotNull(context);
                    String sentText = context.getString(R.string.sendMessageSent);
                    Intrinsics.checkNotNullExpressionValue(sentText, "getString(...)");
                    AppUtils.showMessage(currentView, sentText);
                    // Disabling the view stops clicks on it during the one-second delay before the
                    // screen closes.
                    messageFragment.requireView().setEnabled(false);
                    // Closes the screen shortly after the confirmation is shown.
                    messageFragment.requireView().postDelayed(new FeedbackCompletion(messageFragment, 1), 1000L);
                    return;
                }
                // Reached only when progressBar was never assigned, and then the sent message is
                // not shown.
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            // Every kind other than 0 finishes the fragment's activity.
            default:
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                messageFragment.requireActivity().finish();
                return;
        }
    }
}
