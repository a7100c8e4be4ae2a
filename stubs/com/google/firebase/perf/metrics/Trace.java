// Stand-in for Firebase Performance's Trace: the app only declares a field of this type and never
// starts a trace, so nothing else is needed.
package com.google.firebase.perf.metrics;

public final class Trace {
    private Trace() {
    }
}
