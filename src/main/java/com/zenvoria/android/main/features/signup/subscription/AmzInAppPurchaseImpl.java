/*
 * Drives Amazon in-app subscription purchases and reacts to the callbacks that PurchasingService
 * delivers to this listener. makePurchase first fills skuList from two getSubscriptions calls
 * (non-trial, then trial) and only then issues the purchase, so later receipts can be matched
 * against the app's own products. A new or restored purchase flows through handleReceipt, which
 * turns away foreign SKUs, and then doRvs, which sends the receipt, the Amazon user id and ctToken
 * to the backend; on success it grants the purchase and reports fulfillment to Amazon. The
 * isGranted flag, shared across callbacks, keeps grantPurchase from advancing the screen more than
 * once, and the ct setters reset it.
 */
package com.zenvoria.android.main.features.signup.subscription;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.data.analytics.AnalyticsBus;
import com.zenvoria.android.main.data.analytics.AnalyticsEvent;
import com.zenvoria.android.main.data.network.api.NetworkTry;
import com.zenvoria.android.main.data.network.values.GlobalAppData;
import com.zenvoria.android.main.features.signup.subscription.details.SubscriptionDetails;
import com.zenvoria.android.main.features.signup.subscription.details.SubscriptionProduct;
import com.zenvoria.android.main.features.subscribe.RVSRequestBody;
import com.zenvoria.android.main.features.subscribe.RVSResponse;
import com.zenvoria.android.main.features.subscribe.SubscriptionActivity;
import com.zenvoria.android.main.features.user.UserEntity;
import com.zenvoria.android.main.flow.Container;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.android.util.MarketingSDKHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AmzInAppPurchaseImpl implements PurchasingListener {

	/**
	 * Not final: setActivity swaps it, so grantPurchase and the ALREADY_PURCHASED branch act on
	 * whichever screen currently hosts the purchase, while mContext stays the application context
	 * taken at construction.
	 */
	private Activity mActivity;
    private final Context mContext;
    private final UserEntity mUserEntity;
    /**
     * Filled by setCtUserInfo and setCtUserId; ctUserId goes only to the subscription lookups,
     * while ctToken goes to both the lookups and the RVS request body, as "" while still null.
     */
    private String ctToken = null;
    private String ctUserId = null;
    /**
     * Amazon user id and marketplace, refreshed by onUserDataResponse and by every successful
     * purchase response; currentUserId is copied into the RVS body.
     */
    private String currentUserId = null;
    private String currentMarketplace = null;
    private final AnalyticsBus analyticBus = AnalyticsBus.Companion.getInstance();
    /**
     * Public in-flight marker: set when a purchase request is issued and cleared as soon as any
     * purchase response arrives.
     */
    public boolean subscriptionClickedFlag = false;
    /**
     * Product ids and parent product ids from the backend, used by isOurSKU; entries are only
     * appended, never deduplicated or cleared by this class.
     */
    private final ArrayList<String> skuList = new ArrayList<>();
    /**
     * Remembered by makePurchase so the asynchronous lookup chain can buy it once skuList is
     * ready.
     */
    private String purchasedSku = "";
    /**
     * Set by grantPurchase; reset by both ct setters and by a final updates page with no receipts,
     * so repeated RVS successes advance the screen once.
     */
    private boolean isGranted;
    /**
     * Values for the last RVSRequestBody argument; prepareRVSBody always passes RELEASE_FLAG.
     */
    public static final int RELEASE_FLAG = 0;
    public static final int DEBUG_FLAG = 1;

    public AmzInAppPurchaseImpl(Activity act, UserEntity user) {
        mActivity = act;
        mContext = mActivity.getApplicationContext();
        mUserEntity = user;
    }

    /**
     * First lookup step: collects non-trial ids, then requests trial products with
     * subscriptionDetailsTrial as callback. A null or empty response ends the chain here, so no
     * purchase is issued. Returns null as the Unit result the callback type expects.
     */
    private Unit subscriptionDetailsNoTrial(Boolean success, SubscriptionDetails response) {
        if (response != null && response.getProducts() != null && response.getProducts().size() > 0) {
            for(SubscriptionProduct product:response.getProducts())
            {
                // Both a product's own id and its parent id are stored, so a receipt carrying
                // either form passes isOurSKU; empty strings are skipped.
                if (product.getProductIdentifier() != null && product.getProductIdentifier().length() > 0) {
                    skuList.add(product.getProductIdentifier());
                }
                if (product.getParentProductId() != null && product.getParentProductId().length() > 0) {
                    skuList.add(product.getParentProductId());
                }
            }
            SubscriptionActivity.Companion.getSubscriptions(mUserEntity, ctUserId, ctToken, true, this::subscriptionDetailsTrial);
        }
        return null;
    }
    /**
     * Second lookup step: appends trial ids and then buys purchasedSku; with an empty trial list
     * the purchase is not started, although the non-trial ids are already in skuList.
     */
    private Unit subscriptionDetailsTrial(Boolean success, SubscriptionDetails response) {
        if (response != null && response.getProducts() != null && response.getProducts().size() > 0) {
            for(SubscriptionProduct product:response.getProducts())
            {
                if (product.getProductIdentifier() != null && product.getProductIdentifier().length() > 0) {
                    skuList.add(product.getProductIdentifier());
                }
                if (product.getParentProductId() != null && product.getParentProductId().length() > 0) {
                    skuList.add(product.getParentProductId());
                }
            }
            doThePurchase(purchasedSku);
        }
        return null;
    }

    /**
     * Starts the chain with the non-trial request (false); the purchase itself happens at the end
     * of subscriptionDetailsTrial.
     */
    private void populateSKUList() {
        SubscriptionActivity.Companion.getSubscriptions(mUserEntity, ctUserId, ctToken, false, this::subscriptionDetailsNoTrial);
    }
    
    public void setActivity(Activity act) {
        this.mActivity = act;
    }

    /**
     * Stores the Amazon user id and marketplace on success; any other status keeps the previous
     * values.
     */
    @Override
    public void onUserDataResponse(UserDataResponse response) {
        Timber.d("AAA AmzInAppPurchaseImpl onUserDataResponse()");
        final UserDataResponse.RequestStatus status = response.getRequestStatus();
        Timber.d("AAA RequestStatus is %s",status.name());
        switch (status) {
            case SUCCESSFUL:
                currentUserId = response.getUserData().getUserId();
                currentMarketplace = response.getUserData().getMarketplace();
                Timber.d(
                        "\nAAA userID: " + currentUserId +
                        "\nAAA marketplace: " + currentMarketplace);
                break;
            case FAILED:
            case NOT_SUPPORTED:
            default: break;
        }
    }

	/**
	 * Reports the result of SKU validation; stops at the first unavailable SKU.
	 */
	@Override
	public void onProductDataResponse(ProductDataResponse response) {

		Timber.d("onProductDataResponse()");
		final ProductDataResponse.RequestStatus status = response.getRequestStatus();
		switch(status) {
			case SUCCESSFUL:
				Timber.d("ProductDataResponse status SUCCESSFUL");
				//TODO will we ever have >1 unavailable SKU?
				for(final String sku:response.getUnavailableSkus()) {
					// Returns on the first entry, so one toast appears and the completion log
					// below is skipped for that response.
					Timber.e("Unavailable SKU:%s",sku);
					Toast.makeText(mContext,R.string.iap_sku_unavail,Toast.LENGTH_LONG).show();
					return;
				}
				break;
			case FAILED:
				Timber.e("ProductDataResponse status FAILED");
				Toast.makeText(mContext,R.string.iap_productdata_failed,Toast.LENGTH_SHORT).show();
				Map<AnalyticsEvent.Data, String> data = new HashMap<>();
				data.put(AnalyticsEvent.Data.Message.INSTANCE, AnalyticsEvent.Data.Message.Keys.INSTANCE.fromText("SKU Failure"));
				analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.FAILURE, data));
				break;
			case NOT_SUPPORTED:
			default: break;
		}
		Timber.d("SKU Validation with Amazon complete.");
	}

    @Override
	public void onPurchaseResponse(PurchaseResponse response) {
		// Cleared before the null check so the in-flight flag drops even when the response is
		// unusable.
		subscriptionClickedFlag = false;
        Timber.d("CCC AmzInAppPurchaseImpl onPurchaseResponse()%s",response);
		//Defending against NPE
		if(response == null || response.getRequestStatus() == null) {
			Timber.d("CCC Failing fast because response or status is null");
			return;
		}
		final PurchaseResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
            	Timber.tag("AMZ_IAP").w("PurchaseResponse is SUCCESSFUL! routing to RVS...");
                // Taken from the purchase itself so the RVS body carries the buyer's id even if
                // onUserDataResponse has not run.
                currentUserId = response.getUserData().getUserId();
                currentMarketplace = response.getUserData().getMarketplace();
                Timber.d("\n\tAMZ userID " + currentUserId + "\n\tAMZ marketplace " + currentMarketplace);
                handleReceipt(response.getReceipt());
                break;
            case FAILED:
                Timber.d("PurchaseResponse is FAILED. User clicked cancel?");
                Map<AnalyticsEvent.Data, String> data = new HashMap<>();
                data.put(AnalyticsEvent.Data.Message.INSTANCE, AnalyticsEvent.Data.Message.Keys.INSTANCE.fromText("Purchase Failure"));
                analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.FAILURE, data));

						// requireNonNull throws here if global app data is not loaded yet.
						String supportPhoneNumber = Objects.requireNonNull(GlobalAppData.Companion.getInstance().getAppData()).supportPhoneNumber;
						Toast.makeText(mContext, mContext.getString(R.string.amazon_iap_purchase_limit_error, supportPhoneNumber), Toast.LENGTH_LONG).show();
                break;
				// Without a receipt the user sees a notice and any activity other than
				// PatientSignUpActivity is finished; with a receipt, purchase updates are queried
				// and the receipts come back through onPurchaseUpdatesResponse and handleReceipt.
				case ALREADY_PURCHASED:
					Timber.tag("AMZ_IAP").w("PurchaseResponse is ALREADY_PURCHASED; granting...");
					analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.ALREADY_PURCHASED));
					if (response.getReceipt() == null) {
						Toast.makeText(mContext, R.string.iap_already_purchased, Toast.LENGTH_LONG).show();
						if (!(mActivity instanceof PatientSignUpActivity)) {
							mActivity.finish();
						}
					} else {
						PurchasingService.getPurchaseUpdates(false);
					}
				break;

            case INVALID_SKU:
            case NOT_SUPPORTED:
            default: break;
        }
    }

    /**
     * Calls initiateRVS on the io scheduler and handles the result on the main thread, where the
     * toasts and screen changes in the handlers must run.
     */
    private void doRvs(final Receipt receipt) {
        Timber.d("Calling RVS...");
        mUserEntity.initiateRVS(prepareRVSBody(receipt))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetworkTry<RVSResponse>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        Toast error;
						String stringSupportEmail;

						Timber.e("Error calling RVS: %s", e.toString());
						if(mContext != null) {
							stringSupportEmail = Objects.requireNonNull(GlobalAppData.Companion.getInstance().getAppData()).supportEmail;
							error = Toast.makeText(mContext,mContext.getString(R.string.iap_rvs_error) + " " + mContext.getString(R.string.error_api, stringSupportEmail),Toast.LENGTH_LONG);
							error.show();
						}
						Map<AnalyticsEvent.Data, String> data = new HashMap<>();
						data.put(AnalyticsEvent.Data.Message.INSTANCE, AnalyticsEvent.Data.Message.Keys.INSTANCE.fromText(e.getMessage()));
						// A null receipt id is sent as an empty token.
						data.put(AnalyticsEvent.Data.PurchaseToken.INSTANCE, AnalyticsEvent.Data.PurchaseToken.Keys.INSTANCE.fromText(receipt.getReceiptId() == null ? "" : receipt.getReceiptId()));
						analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.FAILURE, data));
                    }

                    @Override
                    public void onNext(NetworkTry<RVSResponse> response) {
	                    Timber.d("Got RVS Response ");
						String stringSupportEmail;
	                    Toast error;

	                    // Counts as success when the server status is "success" or when the try
	                    // holds neither a network nor an API exception; e.g. a null response with
	                    // both exceptions null still succeeds.
	                    if ((response.getResponse() != null && "success".equals(response.getResponse().getStatus())) || (response.getNetException() == null && response.getApiException() == null)) {
		                    Timber.d("RVS Response OK; granting if not granted");
		                    // Only the first success advances the screen; fulfillment, the success
		                    // event and purchaseBranch still run on every success.
		                    if(!isGranted) {
			                    grantPurchase(true);
			                    Timber.d("Notifying Amazon of fulfillment for receipt %s", receipt.getReceiptId());
		                    }
		                    analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.SUCCESS));
		                    // FULFILLED tells Amazon that the entitlement for this receipt id was
		                    // delivered.
		                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
		                    MarketingSDKHelper.purchaseBranch(receipt.getSku());
	                    } else if(response.isError()){
		                    Timber.e("RVS Response error; ");
							// The API exception takes priority; String.valueOf turns a null
							// network exception into "null".
							String errorText = response.getApiException() != null ? response.getApiException().toString() : String.valueOf(response.getNetException());
							Timber.e("Error: %s", errorText);

							if(mContext != null) {
								stringSupportEmail = Objects.requireNonNull(GlobalAppData.Companion.getInstance().getAppData()).supportEmail;
								error = Toast.makeText(mContext, mContext.getString(R.string.iap_rvs_error) + " " + mContext.getString(R.string.error_api, stringSupportEmail), Toast.LENGTH_LONG);
								error.show();
							}
		                    Map<AnalyticsEvent.Data, String> data = new HashMap<>();
		                    data.put(AnalyticsEvent.Data.Message.INSTANCE, AnalyticsEvent.Data.Message.Keys.INSTANCE.fromText(errorText));
		                    data.put(AnalyticsEvent.Data.PurchaseToken.INSTANCE, AnalyticsEvent.Data.PurchaseToken.Keys.INSTANCE.fromText(receipt.getReceiptId() == null ? "" : receipt.getReceiptId()));
		                    analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.FAILURE, data));
	                    }
                    }
                });
    }

	/**
	 * @param receipt Amazon's Receipt Class
	 */
    private void handleReceipt(final Receipt receipt) {
        Timber.d("handleReceipt() called in AmzInAppPurchaseImpl");
        Timber.d("Receipt json:%s",receipt == null ? "null" : receipt.toJSON());
        // Receipts without an id or a term SKU are dropped with no fulfillment call to Amazon.
        if (receipt == null || receipt.getReceiptId() == null) {
            return;
        }
        // The term SKU, not getSku(), is matched against skuList and later sent in the RVS body.
        final String skuToVerify = receipt.getTermSku();
        if (skuToVerify == null || skuToVerify.length() == 0) {
            return;
        }
        // Foreign SKUs are reported to Amazon as UNAVAILABLE and never reach RVS. While skuList is
        // empty, e.g. for restored receipts before any makePurchase, every receipt lands here.
        if (!isOurSKU(skuToVerify)) {
            Timber.e("Inputted SKU " + skuToVerify + " BAD; notifying unavailable");
            PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);
            return;
        }
        Timber.d("handleReceipt() all checks passed; calling doRvs()...");
        doRvs(receipt);
    }


    /**
     * Builds the backend request from the receipt id, term SKU, product type name, purchase time
     * in epoch milliseconds, Amazon user id and ctToken (null ids become ""), plus RELEASE_FLAG;
     * the log masks the token.
     */
    private RVSRequestBody prepareRVSBody(final Receipt receipt) {
        Timber.d("Preparing RVS Body... " +
                "\n ReceiptID: " + (receipt.getReceiptId()==null ? "" : receipt.getReceiptId()) +
                "\n SKU: " + (receipt.getSku()==null ? "" : receipt.getTermSku()) +
                " \n Product Type: " + (receipt.getProductType()==null ? "" : receipt.getProductType().toString()) +
                "\n PurchaseDate: " + (receipt.getPurchaseDate().getTime()) +
                "\n CurrentUserId: " + (currentUserId ==null ? "" : currentUserId) +
                "\n CT Token: " + (ctToken ==null ? "" : "[hidden]") +
                "\n AMZ User: " + (currentUserId ==null ? "" : currentUserId));

        return new RVSRequestBody(
                receipt.getReceiptId(),
                receipt.getTermSku(),//User Request SKU
                receipt.getProductType().toString(),
                receipt.getPurchaseDate().getTime(),
                (currentUserId ==null ? "" : currentUserId),
                (ctToken ==null ? "" : ctToken),
                RELEASE_FLAG);
    }

    /**
     * Linear, exact, case-sensitive match; duplicate entries do not change the result.
     */
    private boolean isOurSKU(String purchasedSKU) {
        for(String sku:skuList) {
        	if(sku.equals(purchasedSKU)) {
        		return true;
            }
        }
		return false;
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        Timber.d("DDD AmzInAppPurchaseImpl onPurchaseUpdatesResponse()");
        Timber.d("DDD response null ? \nrequestStatus: " + response.getRequestStatus());
        switch(status) {
        	case SUCCESSFUL:
				Timber.d("Successfully obtained " + response.getReceipts().size() + " receipt(s)!");
        		// Every receipt goes through handleReceipt, so a restored subscription takes the
        		// same RVS path as a new purchase.
        		for(Receipt r:response.getReceipts()) {
					Timber.d("RECEIPT: %s",r.toJSON());
					Timber.d("Cancel Date: %s",r.getCancelDate());
					handleReceipt(r);
				}
				if(response.hasMore()) {
					//If there's more, just flip the flag right here
					PurchasingService.getPurchaseUpdates(true);
				}
				else {
					// On the last page, an empty receipt list clears isGranted so a later RVS
					// success can advance the screen again; a non-empty page leaves the flag as it
					// is.
					boolean grantIt = (response.getReceipts()!=null && response.getReceipts().size()!=0);
					if (!grantIt) {
						isGranted = false;
					}
				}
				break;
            case FAILED:
				// FAILED shows a toast and logs a FAILURE event; no receipt is handled.
				Toast.makeText(mContext,"Failed to fetch purchase updates.",Toast.LENGTH_SHORT).show();
				Timber.tag("AMZ_IAP").w("onPurchaseUpdatesResponse() response status FAILED");
				Map<AnalyticsEvent.Data, String> data = new HashMap<>();
				data.put(AnalyticsEvent.Data.Message.INSTANCE, AnalyticsEvent.Data.Message.Keys.INSTANCE.fromText("Unable to receive Amazon Receipts "));
				analyticBus.send(new AnalyticsEvent(AnalyticsEvent.Types.AmazonPurchaseEvent.INSTANCE, AnalyticsEvent.Types.AmazonPurchaseEvent.SubTypes.FAILURE, data));
				break;
            case NOT_SUPPORTED:
            default: break;
        }
    }

    /**
     * The first call starts the asynchronous lookup and buys when it finishes; later calls buy at
     * once because skuList is filled. If the lookup yields nothing, skuList stays empty and every
     * call repeats the lookup.
     */
    public void makePurchase(final String sku) {
        this.purchasedSku = sku;

        if(skuList.size() == 0){
            populateSKUList();
        } else {
            doThePurchase(sku);
        }
    }

    /**
     * purchase returns a request id at once; the outcome arrives later in onPurchaseResponse.
     */
    private void doThePurchase(final String sku) {
        subscriptionClickedFlag = true;
        Timber.d("Calling PurchasingService.purchase( sku " + sku + " )");
        Timber.d("Purchase request issued! requestId: %s",PurchasingService.purchase(sku));
    }

	/**
	 * Marks the purchase as granted; when doNext is set, moves the current screen on
	 * (next() on SubscriptionScreen, or postSubscriptionSuccess() on SubscriptionActivity).
	 */
    private void grantPurchase(final boolean doNext) {
        // Set before the doNext check, so a grant without navigation also blocks later grants from
        // moving the screen.
        isGranted = true;
        Timber.d("grantPurchase()...");
        if(!doNext) return;
        if(mActivity != null) {
            // In sign-up, only a SubscriptionScreen container is advanced; SubscriptionActivity
            // gets a toast and postSubscriptionSuccess; other activities are only logged.
            if( mActivity instanceof PatientSignUpActivity)	{
                Container container = ((PatientSignUpActivity)mActivity).getScreen();
                if(container instanceof SubscriptionScreen) {
                    Timber.d("SubscriptionScreen detected! calling next()...");
                    ((SubscriptionScreen) (container)).next();
                }
            } else if(mActivity instanceof SubscriptionActivity) {
				Toast.makeText(mContext,"Thank you for subscribing with Bluefield Learning!",Toast.LENGTH_LONG).show();
                ((SubscriptionActivity) mActivity).postSubscriptionSuccess();
			} else {
				Timber.e("Unknown mActivity classname: %s",mActivity.getClass().getName());
            }
        }
    }

    /**
     * A null or empty token keeps the previous value; in both cases isGranted is reset so the next
     * successful purchase can advance the screen.
     */
    public void setCtUserInfo(String token) {
        if(token != null && token.length() > 0) {
            this.ctToken = token;
        }
        isGranted = false;
    }

    /**
     * Same rule as setCtUserInfo, for the user id passed to the subscription lookups.
     */
    public void setCtUserId(String userId) {
        if(userId != null && userId.length() > 0) {
            this.ctUserId = userId;
        }
        isGranted = false;
    }
}
