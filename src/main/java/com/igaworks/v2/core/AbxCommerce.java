/*
 * Records commerce events by handing SelveDexRm a JSON attribute object and, for most events, a
 * list of CommerceProductModel items. For each event, the overloads that take one product wrap it
 * in a new one-element list, and those without an AttrModel pass null. All of them funnel into the
 * form that takes a list and an AttrModel. That form returns at once when
 * SelveDexRm.isSelvedexDisabled() is true, replaces null arguments with empty defaults, builds
 * attributes from AttrModel.toJSONObject after JsonPropertyUtils.sanitize, adds fixed abx: keys
 * and posts through postSameAbxEvent. Events that carry no products post through postAbxEvent
 * instead.
 */
package com.igaworks.v2.core;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;
import io.selvedex.sdk.utils.JsonPropertyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AbxCommerce {
    /**
     * Wraps the single product in a fresh one-element list. A null argument here becomes a list
     * holding one null element, which the null-list check in the full form does not replace
     * because the list itself is non-null.
     */
    public static void addToCart(SelveDexRm.CommerceProductModel _productModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        addToCart(productModelList, null);
    }
    public static void addToCart(SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        addToCart(productModelList, attrModel);
    }
    public static void addToCart(List<SelveDexRm.CommerceProductModel> productModelList) {
        addToCart(productModelList, null);
    }
    /**
     * Full form that every addToCart overload reaches. The disabled check comes first, so nothing
     * is built or logged while isSelvedexDisabled() is true.
     */
    public static void addToCart(List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        // The string argument passed to toJSONObject names this event's method. sanitize can yield
        // null, and the next line substitutes an empty object, so postSameAbxEvent never receives
        // a null attribute object.
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("addToCart"));
        if(customJson == null) { customJson = new JSONObject(); }

        // A null list is replaced by an empty one, so the event is still handed on with no
        // products rather than dropped here.
        if(productModelList == null){
            AbxLog.i("addToCart: product list is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }
        // The event name is the snake_case key, which is distinct from the camelCase string given
        // to toJSONObject above.
        SelveDexRm.postSameAbxEvent(productModelList, "add_to_cart", customJson);
    }

    public static void addToWishList(SelveDexRm.CommerceProductModel _productModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        addToWishList(productModelList, null);
    }
    public static void addToWishList(SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        addToWishList(productModelList, attrModel);
    }
    public static void addToWishList(List<SelveDexRm.CommerceProductModel> productModelList) {
        addToWishList(productModelList, null);
    }
    /**
     * Follows the addToCart flow step for step and posts under add_to_wishlist.
     */
    public static void addToWishList(List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("addToWishList"));
        if(customJson == null) { customJson = new JSONObject(); }

        if(productModelList == null){
            AbxLog.i("addToWishList: product list is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }
        SelveDexRm.postSameAbxEvent(productModelList, "add_to_wishlist", customJson);
    }

    public static void cartView(SelveDexRm.CommerceProductModel _productModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        cartView(productModelList, null);
    }
    public static void cartView(SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        cartView(productModelList, attrModel);
    }
    public static void cartView(List<SelveDexRm.CommerceProductModel> productModelList){
        cartView(productModelList, null);
    }
    /**
     * This method checks the product list before building attributes, the reverse of addToCart.
     * The order has no effect because the two steps touch separate values.
     */
    public static void cartView(List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel){
        if(SelveDexRm.isSelvedexDisabled()) { return; }

        if(productModelList == null) {
            AbxLog.i("cartView: products is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("cartView"));
        if(customJson == null) { customJson = new JSONObject(); }

        SelveDexRm.postSameAbxEvent(productModelList, "cart_view", customJson);
    }

    /**
     * Keeps the category model as given and only wraps the product, so a null category model is
     * handled by the full form.
     */
    public static void categoryView(SelveDexRm.CommerceCategoriesModel categoryModel, SelveDexRm.CommerceProductModel _productModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        categoryView(categoryModel, productModelList, null);
    }
    public static void categoryView(SelveDexRm.CommerceCategoriesModel categoryModel, SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        categoryView(categoryModel, productModelList, attrModel);
    }
    public static void categoryView(SelveDexRm.CommerceCategoriesModel _categoryModel, List<SelveDexRm.CommerceProductModel> productModelList) {
        categoryView(_categoryModel, productModelList, null);
    }
    /**
     * Full categoryView with products. Besides the AttrModel attributes, it writes exactly
     * MAX_COMMERCE_CATEGORY_NUMBER keys, abx:category1 upward, taken in list order from the
     * category model.
     */
    public static void categoryView(SelveDexRm.CommerceCategoriesModel _categoryModel, List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()) {return;}

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("categoryView"));
        if(customJson == null) { customJson = new JSONObject(); }

        // A null model is replaced by a new one, so the iteration below always has a model whose
        // list it can read.
        if(_categoryModel == null) {
            AbxLog.i("categoryView: categoryModel is null >> Auto change null to empty CommerceCategoriesModel", true);
            _categoryModel = new SelveDexRm.CommerceCategoriesModel();
        }

        if(productModelList == null) {
            AbxLog.i("categoryView: productModelList is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }

        // Always fills every category slot; missing categories become empty strings
        Iterator<String> categoryIterator = _categoryModel.categoriesLinkedList.iterator();
        // With the limit of 5, categories [Shoes, Men] give abx:category1=Shoes and
        // abx:category2=Men, and slots 3 to 5 are still filled. With seven categories, only the
        // first five are read and the rest are dropped.
        for (int i=1;i<=MAX_COMMERCE_CATEGORY_NUMBER;i++) {
            // The try sits inside the loop, so a failure on one slot is logged and the remaining
            // slots are still written.
            try {
                String category="";
                if (categoryIterator.hasNext()) {
                    category = categoryIterator.next();
                }
                // The index starts at 1 to match the key names abx:category1 to abx:category5.
                // Each value passes through CommonUtils.replaceWithJSONNull before the put.
                customJson.put("abx:category" + String.valueOf(i), CommonUtils.replaceWithJSONNull(category));
            } catch (Exception e){
                AbxLog.e(e, true);
            }
        }
        SelveDexRm.postSameAbxEvent(productModelList, "category_view", customJson);
    }

    public static void listView(SelveDexRm.CommerceProductModel _productModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        listView(productModelList, null);
    }
    public static void listView(SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        listView(productModelList, attrModel);
    }
    public static void listView(List<SelveDexRm.CommerceProductModel> productModelList){
        listView(productModelList, null);
    }
    /**
     * Same flow as cartView: the list is checked first, then the attributes are built, and the
     * event posts under list_view.
     */
    public static void listView(List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel){
        if(SelveDexRm.isSelvedexDisabled()) {return;}

        if(productModelList == null) {
            AbxLog.i("listView: products is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("listView"));
        if(customJson == null) { customJson = new JSONObject(); }

        SelveDexRm.postSameAbxEvent(productModelList, "list_view", customJson);
    }

    /**
     * Passes null so that the full form creates an empty AttrModel.
     */
    public static void paymentInfoAdded(){
        paymentInfoAdded(null);
    }
    /**
     * This event carries no products. The sanitized attributes are converted by
     * parseValueWithDataType with the PREFIX fix type, merged onto a null base by
     * JsonPropertyUtils.merge, and sent through postAbxEvent.
     */
    public static void paymentInfoAdded(SelveDexRm.AttrModel attrModel){
        if(SelveDexRm.isSelvedexDisabled()) {return;}

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("paymentInfoAdded"));

        SelveDexRm.postAbxEvent("paymentinfo_added", JsonPropertyUtils.merge(null, CommonUtils.parseValueWithDataType(customJson, CommonUtils.FixType.PREFIX)));
    }

    public static void productView(SelveDexRm.CommerceProductModel _productModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        productView(productModelList, null);
    }
    public static void productView(SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        productView(productModelList, attrModel);
    }
    public static void productView(List<SelveDexRm.CommerceProductModel> productModelList) {
        productView(productModelList, null);
    }
    /**
     * Same flow as addToCart, posted under product_view.
     */
    public static void productView(List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("productView"));
        if(customJson == null) { customJson = new JSONObject(); }

        if(productModelList == null){
            AbxLog.i("productView: product list is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }
        SelveDexRm.postSameAbxEvent(productModelList, "product_view", customJson);
    }

    public static void refund(String orderId, SelveDexRm.CommerceProductModel _productModel, double penaltyCharge) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        refund(orderId, productModelList, penaltyCharge, null);
    }
    /**
     * Wraps the product and keeps orderId and penaltyCharge unchanged for the full form.
     */
    public static void refund(String orderId, SelveDexRm.CommerceProductModel _productModel, double penaltyCharge, SelveDexRm.AttrModel attrModel) {
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        refund(orderId, productModelList, penaltyCharge, attrModel);
    }
    public static void refund(String orderId, List<SelveDexRm.CommerceProductModel> productModelList, double penaltyCharge) {
        refund(orderId, productModelList, penaltyCharge, null);
    }
    /**
     * Adds abx:order_id and abx:penalty_charge to the attributes, after replacing a null product
     * list with an empty one.
     */
    public static void refund(String orderId, List<SelveDexRm.CommerceProductModel> productModelList, double penaltyCharge, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        if(productModelList == null) {
            AbxLog.i("refund: product list is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("refund"));
        if(customJson == null) { customJson = new JSONObject(); }

        // org.json's put rejects a NaN or infinite double with JSONException. The catch logs it
        // and the event is still posted, so with penaltyCharge NaN the order id is present and the
        // penalty key is absent.
        try {
            customJson.put("abx:order_id", CommonUtils.replaceWithJSONNull(orderId));
            customJson.put("abx:penalty_charge", penaltyCharge);
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
        SelveDexRm.postSameAbxEvent(productModelList, "refund", customJson);
    }

    public static void reviewOrder(String orderId, SelveDexRm.CommerceProductModel _productModel, double discount, double deliveryCharge){
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        reviewOrder(orderId, productModelList, discount, deliveryCharge, null);
    }
    public static void reviewOrder(String orderId, SelveDexRm.CommerceProductModel _productModel, double discount, double deliveryCharge, SelveDexRm.AttrModel attrModel){
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        reviewOrder(orderId, productModelList, discount, deliveryCharge, attrModel);
    }
    public static void reviewOrder(String orderId, List<SelveDexRm.CommerceProductModel> productModelList, double discount, double deliveryCharge){
        reviewOrder(orderId, productModelList, discount, deliveryCharge, null);
    }
    /**
     * Full reviewOrder form. It adds the order id, discount and delivery charge to the AttrModel
     * attributes.
     */
    public static void reviewOrder(String orderId, List<SelveDexRm.CommerceProductModel> productModelList, double discount, double deliveryCharge, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){  return; }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("reviewOrder"));
        if(customJson == null) { customJson = new JSONObject(); }

        // The three puts share one try, so the first failure skips the rest. A NaN discount leaves
        // abx:order_id set but writes neither abx:discount nor abx:delivery_charge, and the event
        // is posted regardless.
        try {
            customJson.put("abx:order_id", CommonUtils.replaceWithJSONNull(orderId));
            customJson.put("abx:discount", discount);
            customJson.put("abx:delivery_charge", deliveryCharge);
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
        // The list check runs after the puts, so a null list never prevents the attributes from
        // being written.
        if(productModelList == null){
            AbxLog.i("reviewOrder: product list is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }
        SelveDexRm.postSameAbxEvent(productModelList, "review_order", customJson);
    }

    public static void search(String keyword, SelveDexRm.CommerceProductModel _productModel){
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        search(keyword, productModelList, null);
    }
    public static void search(String keyword, SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel){
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        search(keyword, productModelList, attrModel);
    }
    public static void search(String keyword, List<SelveDexRm.CommerceProductModel> productModelList){
        search(keyword, productModelList, null);
    }
    /**
     * Full search form. It adds abx:keyword to the attributes and posts with the products.
     */
    public static void search(String keyword, List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        // A null keyword becomes the empty string before it reaches replaceWithJSONNull, so
        // abx:keyword is written from a non-null string.
        if(keyword == null) {
            AbxLog.i("search: keyword is null >> Auto change null to empty String", true);
            keyword = "";
        }
        if(productModelList == null) {
            AbxLog.i("search: products is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("search"));
        if(customJson == null) { customJson = new JSONObject(); }

        try {
            customJson.put("abx:keyword", CommonUtils.replaceWithJSONNull(keyword));
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
        SelveDexRm.postSameAbxEvent(productModelList, "search", customJson);
    }

    public static void share(SelveDexRm.CommerceSharingChannel sharingChannel, SelveDexRm.CommerceProductModel _productModel){
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        share(sharingChannel, productModelList, null);
    }
    public static void share(SelveDexRm.CommerceSharingChannel sharingChannel, SelveDexRm.CommerceProductModel _productModel, SelveDexRm.AttrModel attrModel){
        List<SelveDexRm.CommerceProductModel> productModelList = new ArrayList<>();
        productModelList.add(_productModel);
        share(sharingChannel, productModelList, attrModel);
    }
    public static void share(SelveDexRm.CommerceSharingChannel sharingChannel, List<SelveDexRm.CommerceProductModel> productModelList){
        share(sharingChannel, productModelList, null);
    }
    /**
     * Full share form. It records the channel under abx:sharing_channel.
     */
    public static void share(SelveDexRm.CommerceSharingChannel sharingChannel, List<SelveDexRm.CommerceProductModel> productModelList, SelveDexRm.AttrModel attrModel) {
        if(SelveDexRm.isSelvedexDisabled()){ return; }

        // A null channel is replaced by CommerceSharingChannel(null), and the toString() result of
        // that object is what reaches abx:sharing_channel.
        if(sharingChannel == null) {
            AbxLog.i("share: sharingChannel is null >> Auto change null to empty CommerceSharingChannel", true);
            sharingChannel = new SelveDexRm.CommerceSharingChannel(null);
        }

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("share"));
        if(customJson == null) { customJson = new JSONObject(); }

        try {
            customJson.put("abx:sharing_channel", CommonUtils.replaceWithJSONNull(sharingChannel.toString()));
        } catch (JSONException e){
            AbxLog.e(e, true);
        }
        // A failed channel put is only logged, so the list check and the post below still run.
        if(productModelList == null) {
            AbxLog.i("share: product list is null >> Auto change null to empty CommerceProductModel list", true);
            productModelList = new ArrayList<>();
        }
        SelveDexRm.postSameAbxEvent(productModelList, "share", customJson);
    }

    /**
     * Passes null so that the full form creates an empty AttrModel.
     */
    public static void viewHome(){
        viewHome(null);
    }
    /**
     * Posted the same way as paymentInfoAdded: attributes only, no products, converted through
     * parseValueWithDataType with PREFIX and merged onto a null base.
     */
    public static void viewHome(SelveDexRm.AttrModel attrModel){
        if(SelveDexRm.isSelvedexDisabled()) {return;}

        if(attrModel == null) {attrModel = new SelveDexRm.AttrModel();}
        JSONObject customJson = JsonPropertyUtils.sanitize(attrModel.toJSONObject("viewHome"));

        SelveDexRm.postAbxEvent("view_home", JsonPropertyUtils.merge(null, CommonUtils.parseValueWithDataType(customJson, CommonUtils.FixType.PREFIX)));
    }

    /**
     * Category view without products. Unlike the list form, it writes one key per category
     * present, with no cap: seven categories give abx:category1 to abx:category7, and an empty
     * list writes none. The keys go into a new JSONObject with no AttrModel attributes.
     */
    public static void categoryView(SelveDexRm.CommerceCategoriesModel categoryModel) {
        if(SelveDexRm.isSelvedexDisabled()) {return;}
        JSONObject argProp = new JSONObject();
        int categoryNumber=0;

        if(categoryModel == null) {
            AbxLog.i("categoryView: categoryModel is null >> Auto change null to empty CommerceCategoriesModel", true);
            categoryModel = new SelveDexRm.CommerceCategoriesModel();
        }

        for(Iterator<String> categoryIterator = categoryModel.categoriesLinkedList.iterator(); categoryIterator.hasNext();){
            // The counter advances before next(), so numbering starts at 1 and a slot that fails
            // still uses up its number.
            categoryNumber++;
            try {
                String categoryTemp = categoryIterator.next();
                argProp.put("abx:category" + String.valueOf(categoryNumber), CommonUtils.replaceWithJSONNull(categoryTemp));
            } catch (Exception e) {
                AbxLog.e(e, true);
            }
        }
        // The conversion and post are wrapped, so any exception from them is logged rather than
        // thrown to the caller.
        try {
            SelveDexRm.postAbxEvent("category_view", JsonPropertyUtils.merge(null, CommonUtils.parseValueWithDataType(argProp, CommonUtils.FixType.PREFIX)));
        } catch (Exception e){
            AbxLog.e(e, true);
        }
    }

    /**
     * Sets how many abx:categoryN slots the list-taking categoryView writes. The field is static
     * and not final, so any change applies to every later call.
     */
    static int MAX_COMMERCE_CATEGORY_NUMBER = 5;

}
