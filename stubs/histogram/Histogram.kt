// Minimal type stand-ins for dead merged code that nothing runs (see README, "Stand-ins").
package histogram

class HistogramReporterDelegate

class HistogramReporter(val delegate: HistogramReporterDelegate)
