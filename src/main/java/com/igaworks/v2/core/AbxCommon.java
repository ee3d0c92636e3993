/*
 * Records invite, purchase, sign-up, credit-use and app-update events. Each full method returns at
 * once when SelveDexRm.isSelvedexDisabled() is true. It builds attributes from the matching
 * CommonProperties object's toJSONObject, runs them through JsonPropertyUtils.sanitize with an
 * empty-object fallback, and adds fixed abx: keys. Purchase posts with its product list through
 * postSameAbxEvent. The other events post through postAbxEvent after parseValueWithDataType with
 * the PREFIX fix type. Null arguments are replaced with empty defaults, mostly with a log line,
 * rather than rejected.
 */
package com.igaworks.v2.core;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;
import io.selvedex.sdk.utils.JsonPropertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AbxCommon {
    public static void invite(SelveDexRm.CommonInviteChannel inviteChannel){
        invite(inviteChannel, null);
    }

    /**
     * The put and the post share one try, so a JSONException while adding abx:invite_channel skips
     * the post entirely. In purchase, by contrast, the post sits outside the try.
     */
    public static void invite(SelveDexRm.CommonInviteChannel inviteChannel, SelveDexRm.CommonProperties.Invite inviteProperties) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(inviteChannel == null){
            AbxLog.i("invite: inviteChannel is null >> Auto change null to empty CommonInviteChannel", true);
            inviteChannel = new SelveDexRm.CommonInviteChannel(null);
        }

        if(inviteProperties == null) {inviteProperties = new SelveDexRm.CommonProperties.Invite();}
        JSONObject customJson = inviteProperties.toJSONObject();
        customJson = JsonPropertyUtils.sanitize(customJson);
        if(customJson == null) { customJson = new JSONObject(); }
        try{
            customJson.put("abx:invite_channel", CommonUtils.replaceWithJSONNull(inviteChannel.toString()));
            SelveDexRm.postAbxEvent("invite", CommonUtils.parseValueWithDataType(customJson, CommonUtils.FixType.PREFIX));
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
    }

    /**
     * Omits orderSales, so the call reaches the list overload without orderSales, which fills in
     * 0. As a result abx:order_sales is sent as 0.0.
     */
    public static void purchase(String _orderId, SelveDexRm.CommerceProductModel _product, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod) {
        List<SelveDexRm.CommerceProductModel> productList = new ArrayList<>();
        productList.add(_product);
        purchase(_orderId, productList, _discount, _deliveryCharge, _paymentMethod, null);
    }
    /**
     * Passes 0.0 for orderSales directly instead of going through the list overload that supplies
     * it.
     */
    public static void purchase(String _orderId, SelveDexRm.CommerceProductModel _product, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod, SelveDexRm.CommonProperties.Purchase purchaseProperties) {
        List<SelveDexRm.CommerceProductModel> productList = new ArrayList<>();
        productList.add(_product);
        purchase(_orderId, productList, 0.0, _discount, _deliveryCharge, _paymentMethod, purchaseProperties);
    }
    public static void purchase(String _orderId, SelveDexRm.CommerceProductModel _product, double orderSales, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod) {
        List<SelveDexRm.CommerceProductModel> productList = new ArrayList<>();
        productList.add(_product);
        purchase(_orderId, productList, orderSales, _discount, _deliveryCharge, _paymentMethod, null);
    }
    public static void purchase(String _orderId, SelveDexRm.CommerceProductModel _product, double orderSales, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod, SelveDexRm.CommonProperties.Purchase purchaseProperties) {
        List<SelveDexRm.CommerceProductModel> productList = new ArrayList<>();
        productList.add(_product);
        purchase(_orderId, productList, orderSales, _discount, _deliveryCharge, _paymentMethod, purchaseProperties);
    }
    public static void purchase(String _orderId, List<SelveDexRm.CommerceProductModel> _productList, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod) {
        purchase(_orderId, _productList, _discount, _deliveryCharge, _paymentMethod, null);
    }
    /**
     * The int 0 widens to a double 0.0 for orderSales. Every overload that lacks orderSales ends
     * here or passes 0.0 itself.
     */
    public static void purchase(String _orderId, List<SelveDexRm.CommerceProductModel> _productList, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod, SelveDexRm.CommonProperties.Purchase purchaseProperties) {
        purchase(_orderId, _productList, 0, _discount, _deliveryCharge, _paymentMethod, purchaseProperties);
    }
    public static void purchase(String _orderId, List<SelveDexRm.CommerceProductModel> _productList, double orderSales, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod) {
        purchase(_orderId, _productList, orderSales, _discount, _deliveryCharge, _paymentMethod, null);
    }
    /**
     * For example, order A1 with discount 1.5, delivery charge 3.0, a payment method pm and no
     * orderSales gives abx:order_id A1, abx:discount 1.5, abx:delivery_charge 3.0,
     * abx:payment_method from pm.toString() and abx:order_sales 0.0, on top of the Purchase
     * properties.
     */
    public static void purchase(String _orderId, List<SelveDexRm.CommerceProductModel> _productList, double orderSales, double _discount, double _deliveryCharge, SelveDexRm.CommercePaymentMethod _paymentMethod, SelveDexRm.CommonProperties.Purchase purchaseProperties) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(_productList == null){
            AbxLog.i("purchase: purchaseList is null >> Auto change null to empty list", true);
            _productList = new ArrayList<>();
        }
        if(purchaseProperties == null) {purchaseProperties = new SelveDexRm.CommonProperties.Purchase();}
        JSONObject customJson = purchaseProperties.toJSONObject();
        customJson = JsonPropertyUtils.sanitize(customJson);
        if(customJson == null) { customJson = new JSONObject(); }
        // The five puts share one try, so a NaN discount stops there and leaves out the payment
        // method and order sales. The event is still posted below with the product list.
        try {

            customJson.put("abx:order_id", CommonUtils.replaceWithJSONNull(_orderId));
            customJson.put("abx:discount", _discount);
            customJson.put("abx:delivery_charge", _deliveryCharge);
            // A null payment method is replaced inside the try, before toString() is called on it.
            if (_paymentMethod == null) {
                _paymentMethod = new SelveDexRm.CommercePaymentMethod(null);
                AbxLog.i("purchase: paymentMethod is null >> Auto change null to empty CommercePaymentMethod", true);
            }
            customJson.put("abx:payment_method", CommonUtils.replaceWithJSONNull(_paymentMethod.toString()));
            customJson.put("abx:order_sales", orderSales);
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
        SelveDexRm.postSameAbxEvent(_productList, "purchase", customJson);
    }

    public static void signUp(SelveDexRm.CommonSignUpChannel signUpChannel) {
        signUp(signUpChannel, null);
    }

    /**
     * Same shape as invite: the abx:sign_channel put and the post share one try, so a failed put
     * means no event is posted.
     */
    public static void signUp(SelveDexRm.CommonSignUpChannel signUpChannel, SelveDexRm.CommonProperties.SignUp signUpProperties) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(signUpChannel == null){
            AbxLog.i("signup: signUpChannel is null >> Auto change null to empty CommonSignUpChannel", true);
            signUpChannel = new SelveDexRm.CommonSignUpChannel(null);
        }

        if(signUpProperties == null) {signUpProperties = new SelveDexRm.CommonProperties.SignUp();}
        JSONObject customJson = signUpProperties.toJSONObject();
        customJson = JsonPropertyUtils.sanitize(customJson);
        if(customJson == null) { customJson = new JSONObject(); }
        try{
            customJson.put("abx:sign_channel", CommonUtils.replaceWithJSONNull(signUpChannel.toString()));
            SelveDexRm.postAbxEvent("sign_up", CommonUtils.parseValueWithDataType(customJson, CommonUtils.FixType.PREFIX));
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
    }

    public static void useCredit() {
        useCredit(null);
    }

    /**
     * Unlike invite and signUp, a null properties object is logged before it is replaced. No abx:
     * key is added; only the UseCredit properties are sent.
     */
    public static void useCredit(SelveDexRm.CommonProperties.UseCredit useCreditProperties) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(useCreditProperties == null) {
            AbxLog.i("useCredit: useCredit property is null >> Auto change null to empty UseCredit", true);
            useCreditProperties = new SelveDexRm.CommonProperties.UseCredit();
        }

        JSONObject customJson = useCreditProperties.toJSONObject();
        customJson = JsonPropertyUtils.sanitize(customJson);
        if(customJson == null) { customJson = new JSONObject(); }
        try {
            SelveDexRm.postAbxEvent("use_credit", CommonUtils.parseValueWithDataType(customJson, CommonUtils.FixType.PREFIX));
        } catch (Exception e) { AbxLog.e(e, true); }
    }

    /**
     * The app update properties are required in practice: a null argument becomes an empty
     * AppUpdate, and null versions become empty strings.
     */
    public static void appUpdate(SelveDexRm.CommonProperties.AppUpdate appUpdateProperties) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(appUpdateProperties == null) {
            appUpdateProperties = new SelveDexRm.CommonProperties.AppUpdate();
            AbxLog.i("appUpdate: version parameter is null >> Auto change null to empty AppUpdate", true);
        }
        // Null versions are written straight into the fields of the object passed in, so the
        // caller's AppUpdate is changed, and toJSONObject then sees empty strings rather than
        // null.
        if(appUpdateProperties.getCurrVer() == null) {
            appUpdateProperties.currVer="";
            AbxLog.i("appUpdate: current version parameter is null >> Auto change null to empty string", true);
        }
        if(appUpdateProperties.getPrevVer() == null) {
            appUpdateProperties.prevVer="";
            AbxLog.i("appUpdate: previous version parameter is null >> Auto change null to empty string", true);
        }

        JSONObject customJson = JsonPropertyUtils.sanitize(appUpdateProperties.toJSONObject());
        if(customJson == null) { customJson = new JSONObject(); }
        try {
            SelveDexRm.postAbxEvent("app_update", CommonUtils.parseValueWithDataType(customJson, CommonUtils.FixType.PREFIX));
        } catch (Exception e) { AbxLog.e(e, true); }
    }
}
