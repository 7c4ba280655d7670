// Stand-in for a Firebase Performance trace (com.google.firebase.perf.metrics.Trace): keeps its
// name and start/stop times and logs them.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

    private final String name;
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        Log.i("FirebasePerformance", "trace " + name + " started");
    }

    public void stop() {
        stopTime = SystemClock.elapsedRealtime();
        Log.i("FirebasePerformance", "trace " + name + " stopped after " + (stopTime - startTime) + " ms");
    }
}
