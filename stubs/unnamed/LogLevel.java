// Stand-in for a library log level; only the members the copied code calls.
package unnamed;

public enum LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }
