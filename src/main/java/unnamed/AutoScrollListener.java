/*
 * Drives automatic scrolling of a view while a touch stays near one of its edges. onTouch turns
 * each pointer position into a signed speed per axis through computeScrollDelta, interpolateEdge
 * and computeEdgeValue, gives it to the shared ScrollAnimator, and starts ScrollRunnable through
 * scheduleScroll. The runnable starts the animator on its first run. On each animation frame it
 * takes pixel deltas from the animator and passes them to the subclass's scrollBy, until the
 * animator has ramped down or the subclass reports it cannot scroll that way. The flags active,
 * scheduled, pendingCancel and delayPosted are shared between the touch path and the runnable and
 * carry state through one gesture.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class AutoScrollListener implements View.OnTouchListener {
    /**
     * Default start delay, so scrolling begins only after a touch has lasted one tap timeout.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final View view;
    public final ScrollAnimator scroller;
    public final Interpolator interpolator;

    /**
     * In each of these per-axis arrays, index 0 is the horizontal axis and index 1 the vertical
     * one, matching the index passed to computeScrollDelta.
     */
    public float[] relativeEdges;
    public float[] maxScroll;

    public float[] speedFactors;
    public float[] minSpeeds;
    public float[] maxSpeeds;

    public int delayMillis;
    public Runnable scrollRunnable;
    public int edgeType;
    public boolean enabled;
    /**
     * Set on ACTION_DOWN and cleared by the runnable after it sends one ACTION_CANCEL, so the
     * cancel goes out at most once per gesture.
     */
    public boolean pendingCancel;
    /**
     * True from scheduleScroll until the runnable's first run starts the animator; stopScroll uses
     * it to tell whether the animator is running yet.
     */
    public boolean scheduled;
    public boolean active;
    public boolean consumeEvents;
    /**
     * Reset on ACTION_DOWN; once set, later scheduling in the same gesture runs the runnable at
     * once instead of waiting delayMillis.
     */
    public boolean delayPosted;

    public AutoScrollListener(View view) {
        this.scroller = new ScrollAnimator();
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[]{0.0f, 0.0f};
        this.maxScroll = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.speedFactors = new float[]{0.0f, 0.0f};
        this.minSpeeds = new float[]{0.0f, 0.0f};
        this.maxSpeeds = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = view;

        float density = Resources.getSystem().getDisplayMetrics().density;

        // Converts 1575 dp to pixels, rounding by adding 0.5 before the cast; at density 2.0 this
        // gives 3150 px, which setMaxSpeed stores as 3.15 px per ms.
        int toPixels = (int) ((1575.0f * density) + 0.5f);

        setMaxSpeed(toPixels, toPixels);

        // At density 2.0, 315 dp is 630 px, stored as a minimum of 0.63 px per ms.
        toPixels = (int) ((315.0f * density) + 0.5f);

        setMinSpeed(toPixels, toPixels);

        // 1: inner edge zones, which also count positions before the view start while scrolling
        setEdgeType(1);

        setMaxScroll(Float.MAX_VALUE, Float.MAX_VALUE);

        // Each edge zone covers 20% of the view's size along its axis.
        setRelativeEdges(0.2f, 0.2f);

        setSpeedFactors(1.0f, 1.0f);

        setDelayMillis(tapTimeout);

        setRampUpDuration(500);

        setScrollDuration(500);
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Sends a synthetic ACTION_CANCEL straight to the view's onTouchEvent, so the view drops the
     * press or drag it was tracking once auto-scroll takes over; the pooled event is recycled
     * right after dispatch.
     */
    public void sendCancelEvent() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        this.view.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    /**
     * Returns the signed speed in pixels per millisecond for one axis: mv sizes the edge zones and
     * sv scales the speed. With a speed factor of 0.001 (set as 1.0), sv of 1000 px and an edge
     * strength of 0.5, the raw speed is 0.5 px/ms, which the default minimum at density 2.0 raises
     * to 0.63.
     */
    public final float computeScrollDelta(int index, float position, float mv, float sv) {
        float b = interpolateEdge(this.relativeEdges[index], mv, this.maxScroll[index], position);

        // Outside both edge zones the axis gets no speed, so the minimum speed is not applied
        // there.
        if (b == 0.0f) {
            return 0.0f;
        }

        float xv = this.speedFactors[index] * sv;
        float minS = this.minSpeeds[index];
        float maxS = this.maxSpeeds[index];

        // Clamping works on the magnitude and the sign is put back, so the min and max speeds hold
        // in both directions.
        if (b > 0.0f) {
            return clamp(xv * b, minS, maxS);
        }

        return -clamp(xv * (-b), minS, maxS);
    }

    /**
     * Gives how deep the position lies in a zone that starts at 0 and is maxV wide, from 0 at the
     * zone's inner border up to 1 at the edge.
     */
    public final float computeEdgeValue(float position, float maxV) {
        float value = 0.0f;

        // A zero-width zone gives no strength and avoids a division by zero.
        if (maxV == 0.0f) {
            return value;
        }

        // Edge types: 0 and 1 measure inside the view (1 also counts positions before the start
        // while active), 2 measures only positions before the start.
        switch (this.edgeType) {
            case 0:
            case 1:

                // For example, with maxV 200, position 50 gives 1 - 50/200 = 0.75, and position
                // 200 or more gives 0.
                if (position < maxV) {
                    if (position >= 0.0f) {
                        value = 1.0f - (position / maxV);
                    } else if (this.active && this.edgeType == 1) {
                        return 1.0f;
                    }
                }
                break;

            case 2:

                if (position < 0.0f) {
                    // For example, position -100 with maxV 200 gives 0.5; values above 1 are left
                    // to the clamp in interpolateEdge.
                    value = position / (-maxV);
                }
                break;
        }
        return value;
    }

    /**
     * Combines both zones of one axis into a strength in [-1, 1], negative near the start and
     * positive near the end. The end zone is measured by passing size - position, so the same
     * start-zone math serves both sides.
     */
    public final float interpolateEdge(float relativeEdge, float size, float maxEdge, float position) {

        // Zone width: with relativeEdge 0.2 and size 1000 this is 200, capped by maxEdge.
        float maxV = clamp(relativeEdge * size, 0.0f, maxEdge);

        float valueStart = computeEdgeValue(position, maxV);

        float valueEnd = computeEdgeValue(size - position, maxV);

        // Position 50 in that view gives 0.75 at the start and 0 at the end, so interp is -0.75.
        float interp = valueEnd - valueStart;

        float interpolated = 0.0f;

        // The accelerate curve is applied to the magnitude so the sign survives; for -0.75 the
        // default AccelerateInterpolator gives -(0.75 * 0.75) = -0.5625.
        if (interp < 0.0f) {
            interpolated = -this.interpolator.getInterpolation(-interp);
        } else if (interp > 0.0f) {
            interpolated = this.interpolator.getInterpolation(interp);
        }
        return clamp(interpolated, -1.0f, 1.0f);
    }

    /**
     * If the runnable has not started the animator yet, clearing active is enough to make its next
     * run exit. Otherwise the animator is told to ramp down, and the runnable stops once
     * isFinished is true.
     */
    public final void stopScroll() {
        if (this.scheduled) {
            this.active = false;
        } else {
            this.scroller.requestStop();
        }
    }

    /**
     * The first call in a gesture posts the runnable after delayMillis. Later calls in the same
     * gesture, or any call with a delay of 0 or less, run it at once.
     */
    public final void scheduleScroll() {

        if (this.scrollRunnable == null) {
            this.scrollRunnable = new ScrollRunnable();
        }
        this.active = true;
        this.scheduled = true;

        if (!this.delayPosted && this.delayMillis > 0) {

            ViewCompat.postOnAnimationDelayed(this.view, this.scrollRunnable, this.delayMillis);

        } else {
            this.scrollRunnable.run();
        }
        this.delayPosted = true;
    }

    public abstract boolean canScrollHorizontally(int direction);

    public abstract boolean canScrollVertically(int direction);

    public abstract void scrollBy(int deltaX, int deltaY);

    public AutoScrollListener setDelayMillis(int delay) {
        this.delayMillis = delay;
        return this;
    }

    public AutoScrollListener setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    /**
     * Only a change from enabled to disabled stops a running scroll.
     */
    public AutoScrollListener setEnabled(boolean enabled) {
        if (this.enabled && !enabled) {
            stopScroll();
        }
        this.enabled = enabled;
        return this;
    }

    public AutoScrollListener setMaxScroll(float max1, float max2) {
        this.maxScroll[0] = max1;
        this.maxScroll[1] = max2;
        return this;
    }

    /**
     * Speeds are given in pixels per second and stored per millisecond, the unit that update
     * multiplies by the elapsed frame time.
     */
    public AutoScrollListener setMaxSpeed(float x, float y) {
        this.maxSpeeds[0] = x / 1000.0f;
        this.maxSpeeds[1] = y / 1000.0f;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        switch (event.getActionMasked()) {

            // There is no break here, so DOWN also runs the MOVE code and a touch that lands in an
            // edge zone gets its speed at once.
            case MotionEvent.ACTION_DOWN:
                this.pendingCancel = true;
                this.delayPosted = false;

            case MotionEvent.ACTION_MOVE:
                // The touched view's size sets the edge zones, while the target view's size scales
                // the speed.
                float deltaX = computeScrollDelta(0, event.getX(), (float) view.getWidth(), (float) this.view.getWidth());
                float deltaY = computeScrollDelta(1, event.getY(), (float) view.getHeight(), (float) this.view.getHeight());
                this.scroller.setVelocity(deltaX, deltaY);
                // Schedules only when no scroll is active and the new velocity points in a
                // direction the subclass can still scroll.
                if (!(this.active || !canScroll())) {
                    scheduleScroll();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopScroll();
                break;
        }
        // Events count as consumed only while consumeEvents is set and a scroll is active.
        if (!this.consumeEvents || !this.active) {
            return false;
        }
        return true;
    }

    public AutoScrollListener setMinSpeed(float x, float y) {
        this.minSpeeds[0] = x / 1000.0f;
        this.minSpeeds[1] = y / 1000.0f;
        return this;
    }

    public AutoScrollListener setScrollDuration(int duration) {
        this.scroller.setDuration(duration);
        return this;
    }

    public AutoScrollListener setRampUpDuration(int rampUpDuration) {
        this.scroller.setRampUpDuration(rampUpDuration);
        return this;
    }

    public AutoScrollListener setRelativeEdges(float x, float y) {
        this.relativeEdges[0] = x;
        this.relativeEdges[1] = y;
        return this;
    }

    public AutoScrollListener setSpeedFactors(float x, float y) {
        // Stored divided by 1000, so a factor of 1.0 turns a 1000 px view size into 1 px/ms before
        // edge strength and clamping.
        this.speedFactors[0] = x / 1000.0f;
        this.speedFactors[1] = y / 1000.0f;
        return this;
    }

    /**
     * Directions come from the signs of the current velocity; an axis with zero velocity is
     * skipped.
     */
    public boolean canScroll() {

        ScrollAnimator scroller = this.scroller;

        int dY = scroller.getDirectionY();

        int dX = scroller.getDirectionX();

        return dY != 0 && canScrollVertically(dY) || dX != 0 && canScrollHorizontally(dX);
    }

    /**
     * Turns a velocity into pixel deltas per frame, using a speed curve that rises after start()
     * and falls after requestStop(). computeInterpolation maps time to a value that climbs from 0
     * to 0.5 during ramp-up and moves on toward 1 after a stop. parabolicCurve turns that value
     * into a speed multiplier that peaks at 0.5.
     */
    public static class ScrollAnimator {

        public long startTime;

        public float velocityX;
        public float velocityY;

        public int duration;
        public int rampUpDuration;
        public int rampDownDuration;

        /**
         * Stays -1 until requestStop, and isFinished only counts values above 0.
         */
        public long stopTime;
        public long lastUpdateTime;

        public float stopFraction;

        public int deltaX;
        public int deltaY;

        public ScrollAnimator() {

            this.startTime = Long.MIN_VALUE;
            this.stopTime = -1;
            this.lastUpdateTime = 0;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        public int getDeltaX() {
            return this.deltaX;
        }

        public int getDeltaY() {
            return this.deltaY;
        }

        /**
         * Returns the sign of velocityX as -1, 0 or 1; a velocity of 0 gives NaN from 0/0, which
         * the int cast turns into 0.
         */
        public int getDirectionX() {
            float velocity = this.velocityX;
            return (int) (velocity / Math.abs(velocity));
        }

        /**
         * Before a stop, elapsed time over rampUpDuration is clamped and halved, so 250 ms of a
         * 500 ms ramp gives 0.25. After a stop, the value moves from 1 - stopFraction to 1 over
         * rampDownDuration.
         */
        public final float computeInterpolation(long currentTimeGets) {

            if (currentTimeGets < this.startTime) {
                return 0.0f;
            }

            long stopAt = this.stopTime;

            if (stopAt < 0 || currentTimeGets < stopAt) {

                long deltaTime = currentTimeGets - this.startTime;
                return clamp(((float) deltaTime) / ((float) this.rampUpDuration), 0.0f, 1.0f) * 0.5f;
            }

            float fraction = this.stopFraction;

            float elapsed = currentTimeGets - stopAt;

            float progress = (elapsed / ((float) this.rampDownDuration));

            // With stopFraction 0.25 the value moves to 0.75, where parabolicCurve gives the same
            // 0.75 as at 0.25. Speed therefore carries on without a jump and then falls to 0 at 1.
            return (fraction * clamp(progress, 0.0f, 1.0f)) + (1.0f - fraction);
        }

        /**
         * Deltas scale with the milliseconds since the previous update, so frame rate does not
         * change the distance covered per second.
         */
        public void update() {
            // lastUpdateTime stays 0 until start(); without it the message goes to Logger5.error
            // and the deltas keep their old values.
            if (this.lastUpdateTime != 0) {

                long currentTime = AnimationUtils.currentAnimationTimeMillis();

                float interpolatedInt = computeInterpolation(currentTime);

                float parabolicCurve = parabolicCurve(interpolatedInt);
                long elapsed = currentTime - this.lastUpdateTime;
                this.lastUpdateTime = currentTime;
                // For example, 16 ms at full curve with a velocity of 2 px/ms gives 32 px; the int
                // cast truncates toward zero.
                float scale = ((float) elapsed) * parabolicCurve;
                this.deltaX = (int) (this.velocityX * scale);
                this.deltaY = (int) (scale * this.velocityY);
                return;
            }
            Logger5.error("Cannot compute scroll delta before calling start()");
        }

        public int getDirectionY() {
            float velocity = this.velocityY;
            return (int) (velocity / Math.abs(velocity));
        }

        /**
         * 4v - 4v^2 is 0 at 0 and at 1 and reaches its peak of 1 at 0.5.
         */
        public final float parabolicCurve(float value) {
            return (-4.0f * value * value) + (4.0f * value);
        }

        public boolean isFinished() {

            long stopAt = this.stopTime;

            // True only after a stop has been requested and its whole ramp-down time has passed.
            return stopAt > 0 && AnimationUtils.currentAnimationTimeMillis() > stopAt + ((long) this.rampDownDuration);
        }

        public void requestStop() {

            long currentTime = AnimationUtils.currentAnimationTimeMillis();

            // Ramp-down lasts as long as the scroll has run, capped at duration; stopping after
            // 250 ms with a duration of 500 gives a 250 ms ramp-down.
            int t = (int) (currentTime - this.startTime);

            this.rampDownDuration = clampInt(t, 0, this.duration);

            // Read before stopTime is set, so it captures the ramp-up value at this moment.
            this.stopFraction = computeInterpolation(currentTime);

            this.stopTime = currentTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setRampUpDuration(int rampUpDuration) {
            this.rampUpDuration = rampUpDuration;
        }

        public void setVelocity(float velocityX, float velocityY) {
            this.velocityX = velocityX;
            this.velocityY = velocityY;
        }

        public void start() {

            this.startTime = AnimationUtils.currentAnimationTimeMillis();

            this.stopTime = -1L;

            // The first update measures its elapsed time from the start.
            this.lastUpdateTime = this.startTime;

            this.stopFraction = 0.5f;

            this.deltaX = 0;
            this.deltaY = 0;
        }
    }

    /**
     * Runs once per animation frame while active and reposts itself with postOnAnimation.
     */
    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (AutoScrollListener.this.active) {
                // The first run after scheduleScroll starts the animator, so the start delay is
                // not counted in its timing.
                if (AutoScrollListener.this.scheduled) {
                    AutoScrollListener.this.scheduled = false;
                    AutoScrollListener.this.scroller.start();
                }
                ScrollAnimator scroller = AutoScrollListener.this.scroller;
                // Clearing active here ends the loop and lets the next touch schedule a new
                // scroll.
                if (scroller.isFinished() || !AutoScrollListener.this.canScroll()) {
                    AutoScrollListener.this.active = false;
                    return;
                }
                // The cancel is sent only once scrolling actually begins, so a touch released
                // during the start delay still reaches the view normally.
                if (AutoScrollListener.this.pendingCancel) {
                    AutoScrollListener.this.pendingCancel = false;
                    AutoScrollListener.this.sendCancelEvent();
                }
                scroller.update();
                AutoScrollListener.this.scrollBy(scroller.getDeltaX(), scroller.getDeltaY());
                ViewCompat.postOnAnimation(AutoScrollListener.this.view, this);
            }
        }
    }

}
