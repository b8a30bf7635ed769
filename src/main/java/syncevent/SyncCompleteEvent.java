package syncevent;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * A catalog or pricing sync finished: the transaction id of its request, and whether the
 * database now holds its data.
 */
public class SyncCompleteEvent extends BaseEvent {

    public enum SyncType {
        CATALOG,
        PRICING
    }

    private final SyncType mType;
    private final Long mTransactionId;
    public final boolean dbUpdated;

    public SyncCompleteEvent(SyncType type, Long transactionId, boolean dbUpdated) {
        mType = type;
        mTransactionId = transactionId;
        this.dbUpdated = dbUpdated;
    }

    public boolean isCatalogSync() {
        return mType == SyncType.CATALOG;
    }

    public boolean isPricingSync() {
        return mType == SyncType.PRICING;
    }

    public Long getTransactionId() {
        return mTransactionId;
    }

    @Override
    public String toString() {
        return "SyncCompleteEvent{" + mType + ", " + mTransactionId + ", dbUpdated=" + dbUpdated + '}';
    }
}
