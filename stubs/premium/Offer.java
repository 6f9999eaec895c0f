package premium;

import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in for the PremiumHelper SDK's offer: a SKU, its type and its billing details.
 */
public class Offer {

    public final String sku;
    public final String skuType;
    public final SkuDetails skuDetails;

    public Offer(String sku, String skuType, SkuDetails skuDetails) {
        this.sku = sku;
        this.skuType = skuType;
        this.skuDetails = skuDetails;
    }
}
