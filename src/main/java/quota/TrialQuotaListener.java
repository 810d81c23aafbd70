package quota;

/** Told about a trial-quota grant; GrantTrialQuotaCallback keeps one but calls nothing on it. */
public interface TrialQuotaListener {
}
