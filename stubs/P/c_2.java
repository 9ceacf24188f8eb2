// Stand-in for androidx.cursoradapter.widget.CursorAdapter (R8 name): n is its cursor.
package P;

import android.database.Cursor;

public abstract class c_2 {
    public Cursor n;
}
