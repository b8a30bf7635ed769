package livecommerce;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.sec.android.milksdk.core.net.finance.model.LiveCommerceSkuDetails;

import java.util.ArrayList;
import java.util.List;

import data.LoadResult;

/**
 * Loads a live stream's skus off the main thread: each one is preloaded (its catalog product
 * looked up) and only those that can be shown are kept, in the stream's order.
 */
public class LiveCommerceSkuLoader extends AsyncTaskLoader<LoadResult> {

    /** The skus of the stream that can be shown. */
    public static class Result extends LoadResult {
        private final List<LiveCommerceSkuDetails> skus;

        Result(List<LiveCommerceSkuDetails> skus) {
            this.skus = skus;
        }

        public List<LiveCommerceSkuDetails> getSkus() {
            return skus;
        }
    }

    private final List<LiveCommerceSkuDetails> skus;

    public LiveCommerceSkuLoader(Context context, List<LiveCommerceSkuDetails> skus) {
        super(context);
        this.skus = new ArrayList<>(skus);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public LoadResult loadInBackground() {
        List<LiveCommerceSkuDetails> shown = new ArrayList<>();
        for (LiveCommerceSkuDetails details : skus) {
            if (details != null && details.preload()) {
                shown.add(details);
            }
        }
        return new Result(shown);
    }
}
