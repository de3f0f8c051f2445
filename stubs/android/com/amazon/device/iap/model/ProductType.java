// Stand-in for the Amazon in-app purchasing SDK (not served here).
package com.amazon.device.iap.model;

public enum ProductType { CONSUMABLE, ENTITLED, SUBSCRIPTION }
