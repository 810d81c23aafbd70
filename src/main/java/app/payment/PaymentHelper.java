package app.payment;

import quota.TrialQuotaListener;

/** The listener AuthManager.grantTrialQuota hands to its grant request. */
public final class PaymentHelper implements TrialQuotaListener {
}
