/*
 * Draws a ball over a wood bitmap and moves it with accelerometer readings, like a bubble level.
 * start subscribes to accelerometer events delivered on the main thread; each event shifts the
 * ball, redraws, and, when a listener is set, compares the two tilt values with the threshold to
 * report centering or not and to tint the ball green or red. stop disposes the subscription, and
 * onDraw paints the current offsets and tint.
 */
package com.library.applicationcontroller.spiritlevel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.DrawableIds;
import unnamed.SensorSourceFactory;

public class HorizontalSpiritLevelView extends View {
    public HorizontalSpiritLevelView(Context context) {
        super(context);
        initResources();
    }

    public HorizontalSpiritLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public HorizontalSpiritLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }

    private Bitmap ballBitmap, woodBitmap;
    private float offsetX, offsetY, baseX, baseY;
    /**
     * A reading at or beyond plus or minus this value leaves the ball where it was on that axis.
     */
    private final float tiltLimit = 30;
    /**
     * lastCenteredTime starts at 0, so the first centered reading is reported at once.
     */
    private final long centeredDelayMs = 2000;
    private Paint paint;
    private PorterDuffColorFilter colorFilter;
    private final PorterDuff.Mode filterMode = PorterDuff.Mode.MULTIPLY;
    private SpiritLevelListener listener;
    private Disposable subscription;
    /**
     * Defaults to 0, which no reading can meet since it must lie strictly between -0 and 0, so
     * onCentered never fires until setThreshold gives a positive value.
     */
    private int threshold;
    private long lastCenteredTime;

    private void initResources() {
        paint = new Paint();
        colorFilter = new PorterDuffColorFilter(Color.RED, filterMode);

        ballBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.ball);
        ballBitmap = Bitmap.createScaledBitmap(ballBitmap, 50, 50, true);
        woodBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.wood);
        // center the 50x50 ball on the wood
        offsetX = (woodBitmap.getWidth() / 2) - (50 / 2);
        // Integer division: a 300 by 200 wood gives offsets 125 and 75.
        offsetY = (woodBitmap.getHeight() / 2) - (50 / 2);
        // The centered offsets are kept so each reading is measured from them, not from the
        // previous position.
        baseX = offsetX;
        baseY = offsetY;
    }

    private void updateOffset(float pitch, float roll) {
        if (roll < tiltLimit && roll > -tiltLimit) {
            // Example: wood 300 wide, base 125, roll 15 gives 125 + 15*300/90 = 175; the full
            // range of plus or minus 30 moves the ball a third of the width either way.
            offsetX = baseX + (roll * woodBitmap.getWidth()) / (tiltLimit * 3);
        }
        if (pitch < tiltLimit && pitch > -tiltLimit) {
            offsetY = baseY + (pitch * woodBitmap.getHeight()) / (tiltLimit * 3);
        }
        invalidate();
    }

    private void handleSensorValue(final SensorEvent event) {
        // values[1] is used as pitch and values[2] as roll; the ball moves even when no listener
        // is set.
        updateOffset(event.values[1], event.values[2]);

        if (listener == null) return;

        listener.sensorValue(event);

        float pitch = event.values[1];
        float roll = event.values[2];

        if (pitch < threshold && pitch > -threshold
                && roll < threshold && roll > -threshold) {

            // report centering at most once per delay interval
            if (System.currentTimeMillis() - lastCenteredTime > centeredDelayMs) {
                // Within the delay after a report, a centered reading changes neither tint nor
                // listener; the tint set here still reaches the next onDraw because this whole
                // call runs on the main thread after invalidate.
                colorFilter = new PorterDuffColorFilter(Color.GREEN, filterMode);
                listener.onCentered();
                lastCenteredTime = System.currentTimeMillis();
            }

        } else {
            colorFilter = new PorterDuffColorFilter(Color.RED, filterMode);
            // Unlike onCentered, this is called for every off-centre reading with no delay.
            listener.offCentered();
        }
    }

    public void start() {
        // Events are observed on the main thread so handleSensorValue can call invalidate and the
        // listener there; an error is only printed and ends the stream.
        subscription = SensorSourceFactory.create(getContext(), Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI, 0)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SensorEvent>() {
                    @Override
                    public void accept(SensorEvent sensorEvent) {
                        handleSensorValue(sensorEvent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void stop() {
        // Guards a stop before any start.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColorFilter(colorFilter);
        // The wood is drawn with no paint, so only the ball gets the red or green multiply tint.
        canvas.drawBitmap(woodBitmap, 0, 0, null);
        canvas.drawBitmap(ballBitmap, offsetX, offsetY, paint);
    }

    public void setListener(SpiritLevelListener listener) {
        this.listener = listener;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Called on the main thread: sensorValue for every event, offCentered for every reading
     * outside the threshold, onCentered at most once per two-second interval.
     */
    public interface SpiritLevelListener {
        void onCentered();

        void offCentered();

        void sensorValue(SensorEvent value);
    }
}
