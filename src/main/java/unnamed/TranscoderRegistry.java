/*
 * Keeps an ordered list of transcoder entries and answers lookups by source type and requested
 * type, with every method holding the instance lock. If the requested type is already assignable
 * from the source type, both lookups short-circuit: findTranscoder returns the identity transcoder
 * and findTranscodeTargets returns the requested type alone. Otherwise an entry matches when its
 * source accepts the given source type and its target is a subtype of the requested type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    /**
     * Read and appended only inside the synchronized methods here.
     */
    public final List transcoders = new ArrayList();

    public synchronized List findTranscodeTargets(Class sourceType, Class transcodeType) {
        List transcodeTypes;
        transcodeTypes = new ArrayList();
        if (transcodeType.isAssignableFrom(sourceType)) {
            transcodeTypes.add(transcodeType);
            return transcodeTypes;
        }

        // Targets are collected in registration order without duplicates; an empty list means no
        // route exists.
        for (TranscoderEntry entry : (List<TranscoderEntry>)transcoders) {
            if (entry.matches(sourceType, transcodeType) && !transcodeTypes.contains(entry.targetType)) {
                transcodeTypes.add(entry.targetType);
            }
        }
        return transcodeTypes;
    }

    public synchronized Transcoder findTranscoder(Class sourceType, Class transcodeType) {
        if (transcodeType.isAssignableFrom(sourceType)) {
            return Transcoders.identity();
        }

        // The first matching entry in registration order wins, so the order of registration
        // decides between overlapping entries.
        for (TranscoderEntry entry : (List<TranscoderEntry>)transcoders) {
            if (entry.matches(sourceType, transcodeType)) {
                return entry.transcoder;
            }
        }

        // Unlike findTranscodeTargets, a miss here throws instead of returning an empty result.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + sourceType + " to " + transcodeType);
    }

    public synchronized void register(Class sourceType, Class targetType, Transcoder transcoder) {
        transcoders.add(new TranscoderEntry(sourceType, targetType, transcoder));
    }

    public static final class TranscoderEntry {
        public final Class sourceType;
        public final Class targetType;
        public final Transcoder transcoder;

        public TranscoderEntry(Class sourceType, Class targetType, Transcoder transcoder) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.transcoder = transcoder;
        }

        public boolean matches(Class sourceType, Class targetType) {
            // For example, an entry from Object to String matches a request from Integer to
            // CharSequence.
            return this.sourceType.isAssignableFrom(sourceType) && targetType.isAssignableFrom(this.targetType);
        }
    }
}
