// Stands for com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection as the library copy names it.
package progress;

public enum SpinDirection {
    TO_RIGHT,
    TO_LEFT
}
