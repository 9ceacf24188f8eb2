package app.characters;

/**
 * Only b acts, passing the tab's b value to selectTab. a and c ignore the tab.
 */
public final class FilterTabListener implements I1.d {
    public final FilterDialogFragment fragment;

    public FilterTabListener(FilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(I1.h_2 tab) {
        // Nothing to do
    }

    @Override
    public final void b(I1.h_2 tab) {
        int position = tab.b;
        this.fragment.selectTab(position);
    }

    @Override
    public final void c(I1.h_2 tab) {
        // Nothing to do
    }
}
