// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.FirebasePerformance):
// makes traces that keep their start and stop times and write them to the log; nothing is sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static FirebasePerformance instance;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
