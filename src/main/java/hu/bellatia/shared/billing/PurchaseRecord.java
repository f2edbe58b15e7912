/*
 * One owned purchase: its data JSON, its signature and its product id.
 */
package hu.bellatia.shared.billing;

class PurchaseRecord {
    String purchaseData;
    String signature;
    String productId;
}
