/*
 * Adds to SampleProvider a lookup of the sample at a given timeUs.
 */
package unnamed;

public interface TimedSampleSource extends SampleProvider {

    Sample getSampleAt(long timeUs);
}
