/*
 * Builds a crash report from a map of named byte arrays: the arrays become attachments, which
 * AttachmentFiles saves using the configured minimum file age. Storage and policy are handed to
 * the base class.
 */
package unnamed;

import java.util.Map;

/**
 * Crash reports builder.
 *
 */
public final class CrashReportBuilder extends CrashReportBase implements CrashReportCreator {

    /**
     * Read on every createReport call, so the storage path and minimum read age are never cached
     * here.
     */
    private final CrashConfig config;

    public CrashReportBuilder(
            final CrashConfig config,
            final ReportStorage storage,
            final ReportPolicy policy
    ) {
        super(storage, policy);
        this.config = config;
    }

    @Override
    public CrashReport createReport(final Map<String, byte[]> attachments) {
        // The attachments are stored under the configured crash storage path.
        final CrashReport report = CrashReport.builder()
            .setAttachments(AttachmentFiles.Companion.save(
                ByteAttachment.Companion.fromMap(attachments),
                config.getCrashStoragePath(),
                config.getMinFileAgeForReadMillis()
            ))
            .build();
        return report;
    }

}
