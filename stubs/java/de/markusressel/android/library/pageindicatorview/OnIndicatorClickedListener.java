/* Stand-in for markusressel's PageIndicatorView library: told which dot was tapped. */
package de.markusressel.android.library.pageindicatorview;

public interface OnIndicatorClickedListener {
    void onIndicatorClicked(PageIndicatorView view, int position);
}
