package unnamed;

public abstract class LocaleSpec implements ConsentSettings {
    public static final ConsentSettings DEFAULT;

    static {
        // Same fallbacks as create uses, with both flags false.
        DEFAULT = newInstance(
                UuidUtils.emptyUuid(),
                LocaleCodes.defaultLocale(),
                StorageSubject.getDefault(),
                ConsentOptionValue.getDefault(),
                false,
                false);
    }

    public static ConsentSettings create(
            String uuid,
            String locale,
            StorageSubject storageSubject,
            ConsentOptionValue consentState,
            boolean isExperimental,
            boolean forceValid) {
        // Unless forceValid is set, an invalid locale or uuid replaces both with the empty uuid
        // and default locale, and the result is marked invalid. The other arguments are kept
        // either way.
        return !forceValid && (!LocaleCodes.isValid(locale) || !UuidUtils.isValid(uuid)) ? newInstance(UuidUtils.emptyUuid(), LocaleCodes.defaultLocale(), storageSubject, consentState, isExperimental, false) : newInstance(uuid, locale, storageSubject, consentState, isExperimental, true);
    }

    public static ConsentSettingsRecord newInstance(
            String subject,
            String b,
            StorageSubject state,
            ConsentOptionValue version,
            boolean identifier,
            boolean disposition) {
        return new ConsentSettingsRecord(subject, b, state, version, identifier, disposition);
    }

    public abstract boolean isValid();
}
