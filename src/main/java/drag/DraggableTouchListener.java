package drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Makes a view draggable inside its parent. Constructing it installs itself as the view's touch
 * listener. The view follows the finger, kept within the parent's bounds less the view's margins.
 * On release a sticky mode moves it to the nearer edge of the chosen axis (animated or at once).
 * A touch that moved the view by no more than DRAG_TOLERANCE pixels counts as a tap and goes to
 * the view's click listener.
 */
public final class DraggableTouchListener<T extends View> implements View.OnTouchListener {

    /** Largest movement, in pixels, that still counts as a tap. */
    public static final float DRAG_TOLERANCE = 16f;
    /** Duration of the move to an edge when animated. */
    public static final long DURATION_MILLIS = 250L;

    public enum Mode {
        NON_STICKY,
        STICKY_X,
        STICKY_Y,
        STICKY_XY
    }

    /** Told each time the view's position changes, during a drag and while it moves to an edge. */
    public interface Listener {
        void onPositionChanged(View view);
    }

    public final T targetView;
    public final Mode mode;
    public final boolean animated;
    public final Listener listener;

    private float offsetX;
    private float offsetY;
    private float startX;
    private float startY;

    /**
     * The last argument is the Kotlin default-arguments marker and is not used.
     */
    public DraggableTouchListener(T targetView, Mode mode, boolean animated, Listener listener, DefaultConstructorMarker marker) {
        this.targetView = targetView;
        this.mode = mode == null ? Mode.NON_STICKY : mode;
        this.animated = animated;
        this.listener = listener;
        targetView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View parent = (View) v.getParent();
        if (parent == null) {
            return false;
        }
        float minX = marginStart(v);
        float minY = marginTop(v);
        float maxX = Math.max(minX, parent.getWidth() - v.getWidth() - marginEnd(v));
        float maxY = Math.max(minY, parent.getHeight() - v.getHeight() - marginBottom(v));

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = v.getX() - event.getRawX();
                offsetY = v.getY() - event.getRawY();
                startX = v.getX();
                startY = v.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                v.setX(Math.min(maxX, Math.max(minX, event.getRawX() + offsetX)));
                v.setY(Math.min(maxY, Math.max(minY, event.getRawY() + offsetY)));
                notifyMoved(v);
                return true;
            case MotionEvent.ACTION_UP: {
                boolean tap = Math.abs(v.getX() - startX) <= DRAG_TOLERANCE
                        && Math.abs(v.getY() - startY) <= DRAG_TOLERANCE;
                if (tap) {
                    // A tap puts the view back where it was and clicks it.
                    v.setX(startX);
                    v.setY(startY);
                    v.performClick();
                    return true;
                }
                // The view's centre decides the nearer edge.
                float centreX = v.getX() + v.getWidth() / 2f;
                float centreY = v.getY() + v.getHeight() / 2f;
                if (mode == Mode.STICKY_X || mode == Mode.STICKY_XY) {
                    float targetX = centreX >= parent.getWidth() / 2f ? maxX : minX;
                    moveTo(v, targetX, mode == Mode.STICKY_XY
                            ? (centreY >= parent.getHeight() / 2f ? maxY : minY) : v.getY());
                } else if (mode == Mode.STICKY_Y) {
                    moveTo(v, v.getX(), centreY >= parent.getHeight() / 2f ? maxY : minY);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }

    private void moveTo(final View v, float x, float y) {
        if (animated) {
            v.animate().x(x).y(y).setDuration(DURATION_MILLIS)
                    .setUpdateListener(animation -> notifyMoved(v))
                    .start();
        } else {
            v.setX(x);
            v.setY(y);
            notifyMoved(v);
        }
    }

    private void notifyMoved(View v) {
        if (listener != null) {
            listener.onPositionChanged(v);
        }
    }

    private static float marginStart(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).getMarginStart() : 0f;
    }

    private static float marginEnd(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0f;
    }

    private static float marginTop(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0f;
    }

    private static float marginBottom(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).bottomMargin : 0f;
    }
}
