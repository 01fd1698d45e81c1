// Stand-in for a library on/off value; only the members the copied code calls.
package unnamed;

public enum OnOff { On, Off }
