/*
 * Moves a writing quiz forward by one character step and returns Unit as a Kotlin zero-argument
 * function. Inside a multi-character text it loads the next character. On the last character it
 * adjusts the progress bar, then either moves to the next item or repeats the same text, and may
 * show a completion dialog. The position lives in the quiz's itemIndex and charIndex. The dialog's
 * buttons pass control to ConfirmDialogListener.
 */
package app.characters;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;

import app.base.AppSettings;

public final class CharacterRoundAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>
{
    public final WritingFragment quiz;

    public CharacterRoundAction(WritingFragment quiz) {
        super(0);
        this.quiz = quiz;
    }

    @Override
    public final Object invoke() {
        // The text being written is the source character itself when the quiz has no items,
        // otherwise the item at itemIndex.
        String text = quiz.getSource().character;

        if (!quiz.getItems().isEmpty()) {
            text = (String) quiz.getItems().get(quiz.itemIndex);
        }
        if (quiz.charIndex == text.length() - 1) {
            // Last character of the current text: update the progress and move on
            int newProgress = quiz.getProgressBar().getProgress();
            // Non-kana sources and quizzes without items move in steps of ten. A round with no
            // drawing errors adds 10; a round with errors subtracts 10, but only when progress is
            // above 0. So 30 becomes 40 or 20, and 0 stays 0. Kana quizzes with items add 1 for
            // each finished item.
            if (!quiz.getSource().isKana || quiz.getItems().isEmpty()) {
                if (quiz.getDrawingView().getErrors() == 0) {
                    newProgress += 10;
                } else if (quiz.getProgressBar().getProgress() > 0) {
                    newProgress -= 10;
                }
            } else newProgress += 1;
            ProgressBar progressBar = quiz.getProgressBar();
            // Animates the bar from its current value to the new one over 300 ms. The title and
            // the goal check use the computed value, not the bar's animated state.
            ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), newProgress);
            progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimation.setDuration(300L);
            progressAnimation.start();
            quiz.updateTitle(newProgress);
            int finalProgress = newProgress;
            // showWelcome stays true only when the last item of an item list is finished. The
            // branches below clear it whenever the quiz goes on.
            boolean showWelcome = true;
            if (!quiz.getItems().isEmpty())
                WritingFragment.updateLearnedLevel(quiz);
            // Without items the same text repeats. A multi-character text rewinds to its first
            // character; a single-character text already has charIndex 0.
            if (quiz.getItems().isEmpty()) {
                if (text.length() > 1) {
                    quiz.charIndex = 0;
                    quiz.loadCurrentCharacter();
                }
                showWelcome = false;
            } else if (quiz.itemIndex < quiz.getItems().size() - 1) {
                quiz.charIndex = 0;
                quiz.itemIndex++;
                quiz.loadCharacters(false);
                showWelcome = false;
            }

            // The goal is a count of rounds, compared with progress measured in steps of 10. A
            // goal of 5 shows the dialog once progress reaches 50.
            final int goalReachedCount = (!quiz.getSource().isKana) ? AppSettings.instance.drawingStrokeCount : AppSettings.instance.kanaStrokeCount;
            boolean showRemoveAd = ((quiz.getItems().isEmpty() && finalProgress >= goalReachedCount * 10) || showWelcome);
            if (showRemoveAd) {
                // Kana quizzes without items update the learned level only here, once the goal is
                // reached. Quizzes with items already did so above.
                if (quiz.getItems().isEmpty() && quiz.getSource().isKana) {
                    WritingFragment.updateLearnedLevel(quiz);
                }
                // Returns early without a dialog. The progress and position changes above remain
                // in effect.
                if (quiz.getActivity().isFinishing() || quiz.getActivity().isDestroyed()) {
                    return kotlin.Unit.INSTANCE;
                }
                try {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(quiz.getActivity(), R.style.MaterialAlertDialog_rounded);
                    builder.setTitle(R.string.messageTitleDrawing);
                    // The icon follows the night mode: the white drawing icon in dark mode, the
                    // black one otherwise.
                    int attItemRes = (MainActivity.instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
                            ? R.drawable.write_black
                            : R.drawable.write_white
                            ;
                    builder.setIcon(attItemRes);
                    builder.setMessage(MainActivity.instance.getResources().getString(R.string.messageTextDrawing));
                    String okString = MainActivity.instance.getResources().getString(R.string.messageYes);
                    // Yes uses kind 0 and restarts the drawing. No uses kind 1, refreshes kana
                    // progress and closes the activity. Because the dialog is not cancelable, one
                    // of the two buttons must be pressed.
                    builder.setPositiveButton(okString, new ConfirmDialogListener(quiz, 0));
                    String noString = MainActivity.instance.getResources().getString(R.string.messageNo);
                    builder.setNegativeButton(noString, new ConfirmDialogListener(quiz, 1));
                    builder.setCancelable(false);
                    builder.create().show();
                } catch (Exception ignored) {
                }
            }
        } else {
            // This is not the last character yet. For multi-character sources the completed view
            // shows the first character followed by a blank placeholder, then the next character
            // is loaded.
            if (quiz.getSource().character.length() > 1) {
                quiz.getCompletedTextView().setText(quiz.getSource().character.charAt(0) + " _");
            }
            quiz.charIndex++;
            quiz.loadCurrentCharacter();
        }
        return kotlin.Unit.INSTANCE;
    }
}
