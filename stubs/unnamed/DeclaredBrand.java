// Stand-in for a media3 sniff-failure marker (NoBrand is media3's "no declared brand" sniff failure); it is a SniffFailure.
package unnamed;

public interface DeclaredBrand extends androidx.media3.extractor.SniffFailure {}
