// Stand-in for an exporter memory mode (OpenTelemetry-like MemoryMode); only the members the copied code calls.
package unnamed;

public enum DataMode { REUSABLE_DATA, IMMUTABLE_DATA }
