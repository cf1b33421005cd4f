package domain;

public final class DomainSummary {
    private DomainSummary() {
    }

    /**
     * The trimmed domain, or null (no summary) when it is null or blank.
     */
    public static String summarize(String domain) {
        if (domain == null || domain.trim().isEmpty()) {
            return null;
        }
        return domain.trim();
    }
}
