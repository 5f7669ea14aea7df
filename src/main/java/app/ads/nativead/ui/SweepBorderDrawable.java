/*
 * Draws a rectangular border with rounded corners whose sweep-gradient colors spin around its
 * center. The drawable holds the settings and delegates to an inner RotationState, created lazily,
 * which owns the paint, the path and the start time. onBoundsChange rebuilds the path and shader,
 * and draw rotates the shader by an angle taken from elapsed time. While the animation runs, each
 * draw schedules invalidateTask, which invalidates the drawable and so leads to the next draw.
 * start only records the start time, so frames begin with the next draw, and stop clears the time
 * and cancels any pending frame.
 */
package app.ads.nativead.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SweepBorderDrawable extends Drawable implements Animatable {
    public final Lazy state$delegate;
    public float strokeWidth;
    public long durationMillis;
    public float cornerRadius;
    public final int[] colors;
    /**
     * Frame tick: invalidateSelf makes the host call draw again, and draw reschedules this task
     * while the animation is running.
     */
    public final Runnable invalidateTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            invalidateSelf();
        }
    };

    public SweepBorderDrawable(float strokeWidth, float cornerRadius, long durationMillis, int[] colors) {
        super();
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.durationMillis = durationMillis;
        this.colors = colors;
        // Factory passed to LazyKt.lazy; super(0) declares a function that takes no arguments.
        final class StateFactory extends Lambda<RotationState> implements Function0<RotationState> {
            @Override
            public final RotationState invoke() {
                return new RotationState();
            }

            StateFactory() {
                super(0);
            }
        }
        this.state$delegate = LazyKt.lazy(new StateFactory());
    }

    public final RotationState getRotationState() {
        return (RotationState) state$delegate.getValue();
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final int[] getColors() {
        return colors;
    }

    @Override
    public void draw(Canvas canvas) {
        long drawStart = System.currentTimeMillis();
        getRotationState().drawSweep(canvas);
        long timeConsumed = System.currentTimeMillis() - drawStart;
        // For example, a draw that takes 5 ms schedules the next frame 11 ms later, while one that
        // takes 20 ms is clamped to 1 ms.
        if (isRunning()) {
            // scheduleSelf expects an absolute uptime, aiming for roughly 16 ms per frame
            scheduleSelf(invalidateTask, SystemClock.uptimeMillis() + Math.max(16L - timeConsumed, 1L));
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        getRotationState().updateBounds(bounds);
    }

    public final float computeDegreesPerMillis() {
        // Gives one full turn per duration, e.g. 360 / 2000 ms = 0.18 degrees per ms.
        // durationMillis must not be zero: here it would give Infinity, and the long modulo in
        // getRotationAngle would throw ArithmeticException.
        return 360.0f / durationMillis;
    }

    @Override
    public void start() {
        if (!isRunning()) {
            getRotationState().start();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            getRotationState().stop();
        }
        // Unscheduling runs even when the animation is not running, so any frame queued earlier is
        // cancelled.
        unscheduleSelf(invalidateTask);
    }

    @Override
    public boolean isRunning() {
        return getRotationState().isRunning();
    }

    public final class RotationState implements Animatable {
        public final Paint paint;
        public final Rect bounds;
        public Path path;
        /**
         * Starts at 2 and is replaced by computeDegreesPerMillis on every bounds change.
         */
        public float degreesPerMillis;
        /**
         * Zero means stopped; isRunning treats any positive recorded uptime as running.
         */
        public long startTimeMillis;

        public RotationState() {
            super();
            this.paint = new Paint(1);
            this.bounds = new Rect();
            this.degreesPerMillis = 2.0F;
        }

        @Override
        public void start() {
            startTimeMillis = SystemClock.uptimeMillis();
        }

        @Override
        public void stop() {
            startTimeMillis = 0L;
        }

        @Override
        public boolean isRunning() {
            return startTimeMillis > 0L;
        }

        public final long getElapsedMillis() {
            return SystemClock.uptimeMillis() - startTimeMillis;
        }

        public final float getRotationAngle() {
            // Elapsed time wraps every duration, so the angle stays within one turn. With a 2000
            // ms duration and 0.18 degrees per ms, 2500 ms elapsed gives 500 * 0.18 = 90 degrees.
            return (float) (getElapsedMillis() % durationMillis) * degreesPerMillis;
        }

        public final void updateBounds(Rect bound) {
            bounds.set(bound);
            path = new Path();
            // Inset by half the stroke so the border is drawn inside the bounds
            int pathPadding = (int) (strokeWidth / 2);
            // The int cast of half the stroke truncates, e.g. a 5 px stroke gives a 2 px inset on
            // each side.
            bounds.left += pathPadding;
            bounds.top += pathPadding;
            bounds.right -= pathPadding;
            bounds.bottom -= pathPadding;
            path.moveTo((float) bounds.left, (float) bounds.top);
            path.lineTo((float) bounds.right, (float) bounds.top);
            path.lineTo((float) bounds.right, (float) bounds.bottom);
            path.lineTo((float) bounds.left, (float) bounds.bottom);
            path.close();
            // With null positions the gradient spaces the colors evenly around the inset
            // rectangle's center, and CornerPathEffect rounds the four path corners by
            // cornerRadius.
            SweepGradient shader = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, null);
            paint.setShader(shader);
            paint.setPathEffect(new CornerPathEffect(cornerRadius));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            degreesPerMillis = computeDegreesPerMillis();
        }

        public final void drawSweep(Canvas canvas) {
            // Nothing is drawn until the first bounds change has built the path.
            if (path == null) {
                return;
            }

            canvas.save();
            applyRotation(getRotationAngle());
            canvas.drawPath(path, paint);
            canvas.restore();
        }

        public final void applyRotation(float degrees) {
            Shader shader = this.paint.getShader();
            if (shader != null) {
                Matrix matrix = new Matrix();
                shader.getLocalMatrix(matrix);
                // Sets an absolute rotation about the bounds center for each frame, so only the
                // shader's colors turn while the path itself stays fixed.
                matrix.setRotate(degrees, (float) bounds.centerX(), (float) bounds.centerY());
                shader.setLocalMatrix(matrix);
            }
        }
    }
}
