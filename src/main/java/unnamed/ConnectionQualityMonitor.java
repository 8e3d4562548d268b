/*
 * Keeps a running average of measured transfer speed and maps it to a ConnectionQuality band,
 * telling one listener on the main thread when the band changes. recordTransfer is the only input:
 * it drops small or instant transfers, folds each sample into the average, and classifies after
 * the fifth sample, or after the second while quality is still UNKNOWN. The counters are changed
 * only while synchronized on the instance.
 */
package unnamed;

import com.androidnetworking.common.ConnectionQuality;

public class ConnectionQualityMonitor {
    private static ConnectionQualityMonitor instance = null;
    private int averageKbps;
    private ConnectionQualityListener listener;
    private int lastKbps;
    private ConnectionQuality quality;
    private int sampleCount;

    public ConnectionQualityMonitor() {
        this.quality = ConnectionQuality.UNKNOWN;
        this.averageKbps = 0;
        this.sampleCount = 0;
        this.lastKbps = 0;
    }

    public static ConnectionQualityMonitor getInstance() {
        if (instance == null) {
            synchronized (ConnectionQualityMonitor.class) {
                if (instance == null) {
                    instance = new ConnectionQualityMonitor();
                }
            }
        }
        return instance;
    }

    public synchronized void setListener(ConnectionQualityListener listener) {
        this.listener = listener;
    }

    public void recordTransfer(long bytes, long durationMs) {
        synchronized (this) {
            // Transfers under 20000 bytes or with zero duration are ignored; the zero check also
            // keeps the division below finite.
            if (!(durationMs == 0 || bytes < 20000)) {
                // Bytes per millisecond times 8 gives kilobits per second: 100000 bytes in 1000 ms
                // gives 800 kbps, which lands in GOOD.
                double kbps = ((double) ((((double) bytes) * 1.0d) / ((double) durationMs))) * 8.0d;
                if (kbps >= 10.0d) {
                    // Incremental mean truncated to int: after samples of 100 and 300 the average
                    // is (100*1+300)/2 = 200, which on the second sample from UNKNOWN classifies
                    // as MODERATE.
                    this.averageKbps = (int) ((((double) (this.averageKbps * this.sampleCount)) + kbps) / ((double) (this.sampleCount + 1)));
                    this.sampleCount++;
                    if (this.sampleCount == 5 || (this.quality == ConnectionQuality.UNKNOWN && this.sampleCount == 2)) {
                        ConnectionQuality oldQuality = this.quality;
                        this.lastKbps = this.averageKbps;
                        if (this.averageKbps <= 0) {
                            this.quality = ConnectionQuality.UNKNOWN;
                        } else if (this.averageKbps < 150) {
                            this.quality = ConnectionQuality.POOR;
                        } else if (this.averageKbps < 550) {
                            this.quality = ConnectionQuality.MODERATE;
                        } else if (this.averageKbps < 2000) {
                            this.quality = ConnectionQuality.GOOD;
                        } else if (this.averageKbps >= 2000) {
                            this.quality = ConnectionQuality.EXCELLENT;
                        }
                        // After five samples the average restarts from zero, so each later band
                        // reflects only the newest batch of up to five.
                        if (this.sampleCount == 5) {
                            this.averageKbps = 0;
                            this.sampleCount = 0;
                        }
                        if (!(this.quality == oldQuality || this.listener == null)) {
                            CoreHolder.instance().executors().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads quality and lastKbps when the task runs on the main
                                    // thread, not when it was posted.
                                    ConnectionQualityMonitor.this.listener.onQualityChanged(ConnectionQualityMonitor.this.quality, ConnectionQualityMonitor.this.lastKbps);
                                }
                            });
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
