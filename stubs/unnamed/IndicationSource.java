// Stand-in for Compose foundation's Indication (foundation is not on the class path): a marker here.
package unnamed;

public interface IndicationSource {}
