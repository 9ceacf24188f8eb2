// Stand-in for androidx.appcompat.widget.SuggestionsAdapter (R8 name): v the search view, w the searchable, g() the suggestions query, c() convertToString, b() changeCursor.
package l;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

public final class m1_2 extends P.c_2 {
    public final View v;
    public final SearchableInfo w;

    public m1_2(View searchView, SearchableInfo searchable) {
        this.v = searchView;
        this.w = searchable;
    }

    public Cursor g(SearchableInfo searchable, String query) {
        return null;
    }

    public CharSequence c(Cursor cursor) {
        return null;
    }

    public void b(Cursor cursor) {
        n = cursor;
    }
}
