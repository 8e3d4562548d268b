/*
 * Collects per-frame rendering durations from activity windows into millisecond histograms and
 * hands them out on request. At API 24 and above the constructor picks Api24Impl, which registers
 * a frame-metrics listener on each added activity's window; below that level nothing is recorded.
 * The aggregation mask chooses which of nine histogram slots are filled, and slot i is used when
 * bit i is set. Callers add activities first and then call takeMetrics to collect and reset the
 * histograms.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FrameMetricsAggregator {
    private final BaseImpl mImpl;

    public FrameMetricsAggregator() {
        // The default mask 1 sets only bit 0, so only the total-duration histogram is collected.
        this(1);
    }

    public FrameMetricsAggregator(int aggregation) {
        if (Build.VERSION.SDK_INT >= 24) {
            this.mImpl = new Api24Impl(aggregation);
        } else {
            this.mImpl = new BaseImpl();
        }
    }

    public void addActivity(Activity activity) {
        this.mImpl.addActivity(activity);
    }

    public SparseIntArray[] takeMetrics() {
        return this.mImpl.takeMetrics();
    }

    /**
     * Used below API 24, where addActivity does nothing and takeMetrics returns null.
     */
    private static class BaseImpl {
        BaseImpl() {
        }

        public void addActivity(Activity activity) {
        }

        public SparseIntArray[] takeMetrics() {
            return null;
        }
    }

    private static class Api24Impl extends BaseImpl {
        /**
         * Shared by every Api24Impl instance: one background thread, started by the first
         * addActivity, on which all listener callbacks run.
         */
        private static HandlerThread sThread;
        private static Handler sHandler;
        private final ArrayList<WeakReference<Activity>> mActivities = new ArrayList<>();
        /**
         * Runs on the shared thread once per frame. Holding the instance lock keeps recording from
         * interleaving with takeMetrics swapping out mDurations. Each set mask bit sends its
         * metric to the slot with the same index as the bit, so bit 64 writes slot 6 and bit 32
         * writes slot 5.
         */
        Window.OnFrameMetricsAvailableListener mListener = new Window.OnFrameMetricsAvailableListener() {
            public void onFrameMetricsAvailable(Window activityWindow, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
                synchronized (Api24Impl.this) {
                if ((Api24Impl.this.mMask & 1) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
                }
                if ((Api24Impl.this.mMask & 2) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[1], frameMetrics.getMetric(1));
                }
                if ((Api24Impl.this.mMask & 4) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[2], frameMetrics.getMetric(3));
                }
                if ((Api24Impl.this.mMask & 8) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
                }
                if ((Api24Impl.this.mMask & 16) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
                }
                if ((Api24Impl.this.mMask & 64) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
                }
                if ((Api24Impl.this.mMask & 32) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
                }
                if ((Api24Impl.this.mMask & 128) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
                }
                if ((Api24Impl.this.mMask & 256) != 0) {
                    Api24Impl.this.recordDuration(Api24Impl.this.mDurations[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
                }
                }
            }
        };
        int mMask;
        /**
         * Each slot maps a duration in whole milliseconds to the number of frames that took that
         * long. A slot stays null when its bit is not set.
         */
        SparseIntArray[] mDurations = new SparseIntArray[9];

        Api24Impl(int aggregation) {
            this.mMask = aggregation;
        }

        @Override
        public void addActivity(Activity activity) {
            if (sThread == null) {
                sThread = new HandlerThread("FrameMetricsAggregator");
                sThread.start();
                sHandler = new Handler(sThread.getLooper());
            }
            // Creates only missing histograms for set bits, so histograms that already hold counts
            // are kept. Bits above 8 have no slot.
            for (int i = 0; i <= 8; i++) {
                if (this.mDurations[i] == null && (this.mMask & (1 << i)) != 0) {
                    this.mDurations[i] = new SparseIntArray();
                }
            }
            // From here on, every frame of this window is delivered to mListener on the shared
            // thread.
            activity.getWindow().addOnFrameMetricsAvailableListener(this.mListener, sHandler);
            this.mActivities.add(new WeakReference(activity));
        }

        @Override
        public synchronized SparseIntArray[] takeMetrics() {
            SparseIntArray[] returnDurations = this.mDurations;
            this.mDurations = new SparseIntArray[9];
            return returnDurations;
        }

        /**
         * Adds one frame to the bucket for its rounded duration. For example, 16,600,000 ns gives
         * (500,000 + 16,600,000) / 1,000,000 = 17, so bucket 17 goes up by one. A null histogram
         * or a negative duration leaves the counts unchanged.
         */
        void recordDuration(SparseIntArray durations, long duration) {
            if (durations != null) {
                // nanoseconds rounded to the nearest millisecond
                int durationMs = (int) ((500000L + duration) / 1000000L);
                if (duration >= 0L) {
                    durations.put(durationMs, durations.get(durationMs) + 1);
                }
            }
        }
    }
}
