// Stands for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams (R8 name), made with wrap_content; N is a plain size field.
package androidx.constraintlayout.widget;

public class l_2 extends ConstraintLayout.LayoutParams {
    public int N;

    public l_2() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}
