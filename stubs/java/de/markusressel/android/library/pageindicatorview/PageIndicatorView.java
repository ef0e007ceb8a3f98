/* Stand-in for markusressel's PageIndicatorView library: a row of dots, one a page, the current one marked; a tapped dot goes to the listener. */
package de.markusressel.android.library.pageindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private OnIndicatorClickedListener listener;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int page, boolean animate) {
        currentPage = page;
        invalidate();
    }

    public void setOnIndicatorClickedListener(OnIndicatorClickedListener listener) {
        this.listener = listener;
    }

    /** The dots sit in a centred row, one slot as wide as the view is high. */
    private float firstSlot() {
        return (getWidth() - getHeight() * pageCount) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? 0xFF1565C0 : 0xFFBDBDBD);
            canvas.drawCircle(firstSlot() + getHeight() * (i + 0.5f), getHeight() / 2f, getHeight() / 4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int position = (int) Math.floor((event.getX() - firstSlot()) / getHeight());
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && position >= 0 && position < pageCount) {
            listener.onIndicatorClicked(this, position);
        }
        return true;
    }
}
